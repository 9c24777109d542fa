// Stand-in for the egame log server (log.acme.example), which cannot be reached: answers the log
// agent's config, log and error-log endpoints and records every request it gets. It also takes the
// cloud-game SDK's Countly event batches when given <base>/countly as the address (POST
// /countly/i, answered {"result":"Success"}).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogHandler {
    public static final String CONFIG_PATH = "/api/v2/acme/log/config.json";
    public static final String LOG_PATH = "/api/v2/acme/log.json";
    public static final String ERROR_LOG_PATH = "/api/v2/acme/log_error.json";
    public static final String COUNTLY_PATH = "/countly/i";

    /**
     * One request the server got: path, query, body text and, for form bodies, its fields.
     */
    public static class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final Map<String, String> form;

        public Received(String method, String path, String query, String body, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.form = form;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static final List<Received> RECEIVED = Collections.synchronizedList(new ArrayList<Received>());

    /** log_switch_status the config answers with (1 on, 0 off). */
    public static volatile int logSwitchStatus = 1;

    public static void register(HttpServer server) {
        server.createContext(CONFIG_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                record(exchange);
                // The log_url always points back at this server's own log endpoint, built from the
                // address the request came in on, so whatever the agent sends next stays on this
                // machine.
                String self = "http://" + exchange.getLocalAddress().getAddress().getHostAddress() + ":"
                        + exchange.getLocalAddress().getPort() + LOG_PATH;
                answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"ext\":{\"log_switch_status\":" + logSwitchStatus
                        + ",\"log_url\":\"" + self + "\"}}");
            }
        });
        HttpHandler logHandler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // A request with the wrong method is still recorded before it gets the 405.
                if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                    record(exchange);
                    answer(exchange, 405, "{\"code\":405,\"msg\":\"POST only\"}");
                    return;
                }
                record(exchange);
                // Any POST body is accepted with code 0, and nothing in it is checked.
                answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
            }
        };
        server.createContext(LOG_PATH, logHandler);
        server.createContext(ERROR_LOG_PATH, logHandler);
        server.createContext(COUNTLY_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                record(exchange);
                // Countly batches get Success whatever they hold.
                answer(exchange, 200, "{\"result\":\"Success\"}");
            }
        });
    }

    /**
     * A copy of the requests received so far, oldest first.
     */
    public static List<Received> received() {
        synchronized (RECEIVED) {
            return new ArrayList<Received>(RECEIVED);
        }
    }

    public static void clear() {
        RECEIVED.clear();
    }

    private static void record(HttpExchange exchange) throws IOException {
        String body = readBody(exchange.getRequestBody());
        Map<String, String> form = new LinkedHashMap<String, String>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Only form bodies are split into fields; any other body leaves form empty.
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        RECEIVED.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), body, form));
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
