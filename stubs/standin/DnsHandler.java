// Stand-in for the DNSPod HTTP DNS service (119.29.29.29), which must not be called: answers
// /d?dn=<name>.&ttl=1 in its format "ip1;ip2,ttl" from a small table. Any name under "example"
// (and "localhost") resolves to 127.0.0.1; an unknown name gets an empty answer.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DnsHandler {
    public static final int TTL = 60;

    /** Exact names (lower case, no trailing dot) and their addresses. */
    public static final Map<String, String[]> TABLE = new ConcurrentHashMap<String, String[]>();

    private static final List<String> QUERIES = Collections.synchronizedList(new ArrayList<String>());

    static {
        TABLE.put("localhost", new String[]{"127.0.0.1"});
    }

    public static void register(HttpServer server) {
        server.createContext("/d", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = null;
                boolean withTtl = false;
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        int eq = pair.indexOf('=');
                        String key = eq < 0 ? pair : pair.substring(0, eq);
                        String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                        if ("dn".equals(key)) {
                            name = value;
                        } else if ("ttl".equals(key)) {
                            withTtl = "1".equals(value);
                        }
                    }
                }
                QUERIES.add(name == null ? "" : name);
                String[] ips = resolve(name);
                String answer = "";
                if (ips != null && ips.length > 0) {
                    answer = String.join(";", ips) + (withTtl ? "," + TTL : "");
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
    }

    /**
     * The addresses of a name (a trailing dot is ignored), or null.
     */
    public static String[] resolve(String name) {
        if (name == null) {
            return null;
        }
        String host = name.toLowerCase(Locale.US);
        while (host.endsWith(".")) {
            host = host.substring(0, host.length() - 1);
        }
        String[] ips = TABLE.get(host);
        if (ips != null) {
            return ips;
        }
        if (host.equals("example") || host.endsWith(".example")) {
            return new String[]{"127.0.0.1"};
        }
        return null;
    }

    /** Names asked for so far, oldest first. */
    public static List<String> queries() {
        synchronized (QUERIES) {
            return new ArrayList<String>(QUERIES);
        }
    }
}
