/*
 * Copies one stream into another in 8 KB chunks and then closes both streams, whether or not the
 * copy succeeded.
 */
package httpdns.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    public static void copyStream(InputStream inputStream,OutputStream outputStream) throws IOException {
        // A null stream is reported as an IOException, not a NullPointerException.
        if (null == inputStream || null == outputStream) {
            throw new IOException("The stream obj is null.");
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.flush();
        } catch (IOException e) {
            throw e;
        } finally {
            outputStream.close();
            inputStream.close();
        }
    }
}
