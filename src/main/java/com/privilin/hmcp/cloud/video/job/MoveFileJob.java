/*
 * Moves a finished temporary download into its destination folder and gives it its final name.
 * run() checks the cid and builds source and destination directories from the InnerCloudFile. It
 * checks that the temp file exists and that its length matches the cloud file size, then copies it
 * with FileChannel into the destination under the temp name, made unique if needed. It deletes the
 * source and renames the copy to the cloud file name, adding a timestamp on a collision. Each
 * failure ends the run with onMovedFail and a code: 1001 for a missing cid, 1002 for name
 * problems, 1003 for file or IO problems. Success records the downloaded name and calls
 * onMovedSuccess.
 */
package com.privilin.hmcp.cloud.video.job;

import android.text.TextUtils;
import android.util.Log;

import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;
import com.privilin.hmcp.listeners.InnerDownloadCallback;
import com.privilin.hmcp.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class MoveFileJob implements Runnable {
    public static final String TAG = "MoveFileJob";

    public final String cid;
    public final InnerCloudFile mInnerCloudFile;
    public InnerDownloadCallback mCallback;

    public MoveFileJob(String cid, InnerCloudFile innerCloudFile, InnerDownloadCallback callback) {
        this.mCallback = callback;
        this.mInnerCloudFile = innerCloudFile;
        this.cid = cid;
    }

    /**
     * Matches by substring, not equality: any entry whose name contains destName counts, so a.tmp
     * also matches xa.tmp. listFiles returns null for a path that is not a readable directory,
     * which yields false.
     */
    private boolean checkSameFileName(final String destName, File file) {
        LogUtils.d(TAG, "download-file:  checking exist file name = " + destName);
        File[] temp = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                return s.contains(destName);
            }
        });
        if (temp != null && temp.length > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (File tempFile : temp) {
                stringBuffer.append(tempFile.getName()).append(", ");
            }
            LogUtils.d(TAG, "download-file: same name files = " + stringBuffer);
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        LogUtils.d(TAG, "download-file: start temp file move job");

        // The cid is only checked for emptiness; the move does not otherwise use it.
        if (TextUtils.isEmpty(cid)) {
            if (mCallback != null) {
                mCallback.onMovedFail(mInnerCloudFile, 1001, "cid is null");
            }
            return;
        }

        String source = mInnerCloudFile.tempPath;
        // Both directories get a trailing separator so that file names can be joined by plain
        // string concatenation.
        if (!source.endsWith("/")) {
            source += File.separator;
        }

        String sourceName = mInnerCloudFile.tempFileName;

        String dest;
        // An empty cloud file path falls back to defaultPath.
        if (TextUtils.isEmpty(mInnerCloudFile.cloudFile.getPath())) {
            dest = mInnerCloudFile.defaultPath;
        } else {
            dest = mInnerCloudFile.cloudFile.getPath();
        }

        if (!dest.endsWith("/")) {
            dest += File.separator;
        }

        LogUtils.d(TAG, "download-file: move file job init: source file=" + source + sourceName + ", dest file=" + dest + sourceName);

        String destName = sourceName;

        File destParent = new File(dest);
        if (destParent.exists()) {
            if (checkSameFileName(sourceName, destParent)) {
                // E.g. video.tmp becomes video- followed by the current time in milliseconds and
                // .tmp; replace removes every ".tmp" occurrence, not only the suffix.
                destName = sourceName.replace(".tmp", "") + "-" + System.currentTimeMillis() + ".tmp";
                LogUtils.d(TAG, "download-file:  has same name file and rename: " + destName);
            }
        } else {
            // If the directory cannot be created, the later createNewFile call throws and the run
            // ends with 1003.
            destParent.mkdirs();
        }

        LogUtils.d(TAG, "download-file: ready move temp file");

        File sourceFile = new File(source + sourceName);

        if (!sourceFile.exists()) {
            String msg = sourceName + " is not exists when move tmp file";
            if (mCallback != null) {
                mCallback.onMovedFail(mInnerCloudFile, 1003, msg);
            }
            return;
        }

        // A temp file whose length differs from the cloud file size is not moved; e.g. a cloud
        // size of 1000 bytes and a temp file of 800 bytes ends with 1003.
        if (mInnerCloudFile.cloudFile.getSize() != sourceFile.length()) {
            String msg = sourceName + " length error, length = " + sourceFile.length();
            if (mCallback != null) {
                mCallback.onMovedFail(mInnerCloudFile, 1003, msg);
            }
            return;
        }

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        File destinationFile = new File(dest + destName);

        LogUtils.d(TAG, "download-file: move temp file, source=" + source + sourceName);
        LogUtils.d(TAG, "download-file: move temp file, dest=" + dest + destName);

        // An existing file of this name is reused; the FileOutputStream below truncates it before
        // the copy.
        if (!destinationFile.exists()) {
            try {
                LogUtils.d(TAG, "download-file: create dest file");
                destinationFile.createNewFile();
            } catch (IOException e) {
                String msg = "dest file create fail, cause: " + Log.getStackTraceString(e);
                if (mCallback != null) {
                    mCallback.onMovedFail(mInnerCloudFile, 1003, msg);
                }
                return;
            }
        }

        // A copy error is reported as 1003, the partial copy deleted and the source kept. Otherwise
        // execution goes on to delete the source and rename the copy.
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            outputChannel = new FileOutputStream(destinationFile).getChannel();
            // A single transferFrom call requests all inputChannel.size() bytes, written from
            // offset 0 of the destination.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            LogUtils.e(TAG, "download-file:  " + Log.getStackTraceString(e));
            destinationFile.delete();
            String msg = "move temp file fail, cause: " + Log.getStackTraceString(e);
            if (mCallback != null) {
                mCallback.onMovedFail(mInnerCloudFile, 1003, msg);
            }
            return;
        } finally {
            // Closing each channel also closes its underlying stream; close errors are only logged
            // and do not end the run.
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
                LogUtils.d(TAG, "download-file: move temp file success");
            } catch (IOException e) {
                LogUtils.e(TAG, "download-file:  " + Log.getStackTraceString(e));
            }
        }
        // The source is deleted before the rename, so a later 1002 or 1003 failure leaves only the
        // copy, under its temp name, in dest.
        sourceFile.delete();
        LogUtils.d(TAG, "download-file: delete source file: " + sourceName);
        String rename = mInnerCloudFile.cloudFile.getName();

        LogUtils.d(TAG, "download-file: ready rename to dest temp file, rename: " + rename);

        // Checks the final name for a collision with an existing file of exactly that name.
        if (new File(dest + rename).exists()) {
            LogUtils.d(TAG, "download-file: the " + rename + " has already exist");
            // Without a dot the name cannot be split into base and suffix, so the move fails with
            // 1002 instead of renaming.
            int lastPos = rename.lastIndexOf(".");
            if (lastPos == -1) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("file suffix error; ").append(mInnerCloudFile);
                if (mCallback != null) {
                    mCallback.onMovedFail(mInnerCloudFile, 1002, stringBuffer.toString());
                }
                return;
            }
            // Only the last dot splits the name: clip.mp4 becomes clip- plus the current
            // milliseconds plus .mp4, and a.b.mp4 keeps a.b as its base.
            String rightStr = rename.substring(lastPos);
            rename = rename.substring(0, lastPos);
            rename = rename + "-" + System.currentTimeMillis() + rightStr;
            LogUtils.d(TAG, "download-file: the new name: " + rename);
        }

        String realName = dest + rename;
        LogUtils.d(TAG, "download-file: the final path and name: " + realName);
        // Canonical paths resolve .. segments and links, so a cloud name such as ../x would land
        // outside destParent and is rejected with 1002.
        if (!isInsideFolder(destParent, new File(realName))) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("file name error; ").append(mInnerCloudFile);
            if (mCallback != null) {
                mCallback.onMovedFail(mInnerCloudFile, 1002, stringBuffer.toString());
            }
            return;
        }
        // renameTo returns false instead of throwing; the failure message records whether the copy
        // is still writable and present.
        boolean result = destinationFile.renameTo(new File(realName));

        if (result) {
            mInnerCloudFile.cloudFile.setDownloadedName(rename);
            if (mCallback != null) {
                mCallback.onMovedSuccess(mInnerCloudFile);
            }
        } else {
            LogUtils.d(TAG, "download-file: dest temp file rename fail");
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("rename fail; ")
                    .append(mInnerCloudFile).append("; ")
                    .append("destCanWrite=").append(destinationFile.canWrite()).append(", ")
                    .append("destExists=").append(destinationFile.exists());

            if (mCallback != null) {
                mCallback.onMovedFail(mInnerCloudFile, 1003, stringBuffer.toString());
            }
        }
    }

    /**
     * Appending the separator to the base keeps a sibling such as /data/dl2 from matching
     * /data/dl; an IOException during canonicalisation counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only the callback is cleared; a run already in progress still moves the file but reports
     * nothing.
     */
    public void cancel() {
        LogUtils.d(TAG, "download-file: cancel temp file move job");
        mCallback = null;
    }
}
