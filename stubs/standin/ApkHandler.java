// Stand-in for the app's download server, which cannot be had: serves the update package that the
// version info's pkg_file names, a small dummy file (not an installable APK) under /apk/.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ApkHandler {
    public static final String PATH = "/apk/";

    /** The bytes every package URL answers with: a zip signature and a filler of 16 KiB. */
    public static byte[] content() {
        byte[] bytes = new byte[16 * 1024];
        byte[] head = "PK\u0003\u0004 stand-in update package".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) ('a' + i % 26);
        }
        return bytes;
    }

    public static void register(HttpServer server) {
        server.createContext(PATH, ApkHandler::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().endsWith(".apk")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = content();
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
