/*
 * Stores log lines in a private append-only file, replays them and removes the file, and also
 * opens or deletes an "lcpf" file under the external egame directory. writeCachedLog appends one
 * UTF-8 line per call. readCachedLog loads the whole file into memory, passes each line to a
 * LineCallback, and deletes the file only after every line has been handed over. If an exception
 * interrupts the replay, the file stays and its lines are delivered again on the next read.
 */
package egame.log;

import android.content.Context;

import app.net.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class LogFileStore {

	/**
	 * Closing the BufferedWriter flushes it and also closes fos, so a later close by the caller
	 * does nothing.
	 */
	public static void writeLine(FileOutputStream fos,String line) throws IOException {
		OutputStreamWriter outputWriter = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
		BufferedWriter writer = new BufferedWriter(outputWriter);
		writer.write(line);
		writer.newLine();
		writer.close();
	}

	public interface LineCallback {
		/**
		 * Called once for each stored line, without its line terminator; blank lines arrive as "".
		 */
		void onLine(String line);
	}


	public static void writeCachedLog(Context context,String log) {
			File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "egame_log_cached_file.log");
			if(!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					Logger.debug("EGAME_LOG", e.getLocalizedMessage());
				}

			}
			try {
				// MODE_APPEND keeps earlier lines, so each call adds exactly one line at the end.
				FileOutputStream outputStream = context.openFileOutput("egame_log_cached_file.log",Context.MODE_APPEND);
				try {
					LogFileStore.writeLine(outputStream,log);
				} finally {
					outputStream.close();
				}
			} catch (FileNotFoundException e) {
				Logger.debug("EGAME_LOG", e.getLocalizedMessage());
			} catch (IOException e) {
				Logger.debug("EGAME_LOG", e.getLocalizedMessage());
			}


	}

	public static void readCachedLog(Context context,LineCallback callback) {
		// Without a callback the file is left untouched, so no lines are lost.
		if(callback == null)
			return;

		File dir = context.getFilesDir();
		if(dir == null)
			return;

		File file = new File(dir.getAbsolutePath() + File.separator + "egame_log_cached_file.log");
		if(!file.exists())
			return;

		BufferedReader reader = null;

		try {
			FileInputStream fis = context.openFileInput("egame_log_cached_file.log");
			if(fis == null)
				return;

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			int nRead;
			byte[] data = new byte[8192];
			try {
				// The file is fully read and closed before any callback runs, so callbacks never
				// work against an open file handle.
				while ((nRead = fis.read(data)) != -1) {
					outputStream.write(data, 0, nRead);
				}
			} finally {
				fis.close();
			}

			byte[] bytes = outputStream.toByteArray();
			if(bytes == null) {
				outputStream.close();
				return;
			}

			outputStream.close();

			InputStream is = new ByteArrayInputStream(bytes);
			// Uses the default charset, which on Android is UTF-8, matching the charset used by
			// writeLine.
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = reader.readLine())!= null) {
				callback.onLine(line);
			}

			reader.close();

			// Only reached after the last line has been delivered without an exception.
			if(!file.delete()) {// 如果删除不了文件，就重命名文件，重新创建文件名称
				file.renameTo(new File(file.getAbsolutePath() + "_tmp"));
				file.delete();
			}
		} catch (FileNotFoundException e) {
			Logger.debug("EGAME_LOG", e.getLocalizedMessage());
		} catch (IOException e) {
			Logger.debug("EGAME_LOG", e.getLocalizedMessage());
		} catch (NullPointerException e){
			Logger.debug("EGAME_LOG", e.getLocalizedMessage());
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				Logger.debug("EGAME_LOG", e.getLocalizedMessage());
			}
		}

	}

	/**
	 * Throws FileNotFoundException when the file is absent; the caller owns and must close the
	 * stream.
	 */
	public static InputStream openLcpfStream() throws FileNotFoundException {
		File file = new File(StorageDir.egameDir + File.separator + "egame_lcpf.log");
		return new FileInputStream(file);
	}

	public static boolean deleteLcpfFile() {
		File file = new File(StorageDir.egameDir + File.separator + "egame_lcpf.log");
		// Returns false when the file does not exist or cannot be removed.
		return file.delete();
	}

}
