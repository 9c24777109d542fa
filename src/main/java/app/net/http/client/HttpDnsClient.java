/*
 * Sends one HTTP request with HttpURLConnection and returns the response body as UTF-8 text.
 * request picks the settings and runs the retry loop, execute builds and sends one attempt,
 * encodeParams turns the params into a query or form body, and writeMultipart writes the upload
 * body when a file part is set. The ClientConfig is state shared by every call: its headers go on
 * each request, and its DnsConfig is used when a call passes none.
 */
package app.net.http.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.net.http.error.HttpException2;
import httpdns.response.HttpResponse;
import httpdns.util.QueryBuilder;
import httpdns.util.StreamUtils;

/**
 * Small HttpURLConnection client. GET sends the params as query, POST as a form body, or as a
 * multipart body when the request carries a file part. Returns the answer text.
 */
public class HttpDnsClient {
    /**
     * Starts with an empty config, so requests work before setConfig; a null config is also
     * tolerated, since every use checks for null.
     */
    public ClientConfig clientConfig = new ClientConfig.Builder().build();

    public void setConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public void setClientConfig(ClientConfig clientConfig) {
        setConfig(clientConfig);
    }

    public ClientConfig getConfig() {
        return clientConfig;
    }

    /**
     * Without a per-request config the client's default settings are used. A request that gets no
     * answer is sent again up to retryTimes times; an error status is not retried.
     */
    public String request(String url, DnsConfig dnsConfig) throws HttpException2 {
        // Settings fall back in order: the argument, then the client's DnsConfig, then fresh
        // defaults (GET, 10 s timeouts, no retries).
        DnsConfig config = dnsConfig;
        if (config == null && clientConfig != null) {
            config = clientConfig.dnsConfig;
        }
        if (config == null) {
            config = new DnsConfig();
        }
        IOException last = null;
        // Negative retry counts count as zero, and retryTimes 2 gives 3 attempts. Only IOException
        // is retried; an HttpException2 for an error status leaves the loop at once.
        int attempts = 1 + Math.max(0, config.retryTimes);
        for (int i = 0; i < attempts; i++) {
            try {
                return execute(url, config);
            } catch (IOException e) {
                last = e;
            }
        }
        // The last IOException becomes the cause, so the final network failure stays visible.
        throw new HttpException2("request failed: " + url, last);
    }

    public String execute(String url, DnsConfig config) throws IOException, HttpException2 {
        boolean post = config.requestMethod == DnsConfig.METHOD_POST;
        String query = encodeParams(config.params);
        String target = url;
        // Only GET puts the params in the URL. With a non-empty query Q, path p becomes p?Q, p?x=1
        // becomes p?x=1&Q, and p? or p?x=1& gets Q with no extra separator.
        if (!post && query.length() > 0) {
            target = url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setUseCaches(config.policy != 0);
            connection.setRequestMethod(post ? "POST" : "GET");
            // Client headers are set first, so the Content-Type set below for a POST replaces one
            // of the same name.
            if (clientConfig != null && clientConfig.headers != null) {
                for (Map.Entry<String, String> header : clientConfig.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (post) {
                connection.setDoOutput(true);
                if (config.debugStream) {
                    // Chunked mode has to be chosen before the output stream is opened; the body
                    // then goes out without a known length.
                    connection.setChunkedStreamingMode(8192);
                }
                if (config.filter != null) {
                    writeMultipart(connection, config.params, config.filter);
                } else {
                    byte[] body = query.getBytes("UTF-8");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            }
            // Reading the status sends the request; 400 and above throw with the status code kept,
            // and the finally block disconnects on every path.
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new HttpException2(code, "HTTP " + code + ": " + url);
            }
            return readText(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    public static String encodeParams(Map<String, String> params) {
        QueryBuilder query = new QueryBuilder(true);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty value rather than skipped.
                query.appendParam(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return query.toString();
    }

    public static void writeMultipart(HttpURLConnection connection, Map<String, String> params, HttpResponse part)
            throws IOException {
        String boundary = "----HttpDnsClient" + System.currentTimeMillis();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n").getBytes("UTF-8"));
                out.write((param.getValue() == null ? "" : param.getValue()).getBytes("UTF-8"));
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        // The file part always comes last, named file with filename file, after one text part per
        // param; its bytes are copied in 8 KB chunks and the input is closed even if copying
        // fails.
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"file\"\r\n"
                + "Content-Type: " + part.getContentType() + "\r\n\r\n").getBytes("UTF-8"));
        InputStream in = part.openStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StreamUtils.copyStream(in, bytes);
        // The bytes are decoded as UTF-8 whatever charset the server declares.
        return bytes.toString("UTF-8");
    }
}
