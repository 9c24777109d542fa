/*
 * Lazily creates one process-wide holder around an HttpDnsClient whose ClientConfig has no default
 * request settings and an empty header map, and passes each request straight to that client.
 */
package app.net.http;

import app.net.http.client.ClientConfig;
import app.net.http.client.DnsConfig;
import app.net.http.client.HttpDnsClient;
import app.net.http.error.HttpException2;

/**
 * Shared client with default settings and no extra headers.
 */
public class HttpRequester {
    public static volatile HttpRequester instance;

    public final HttpDnsClient client = new HttpDnsClient();

    public HttpRequester() {
        client.setConfig(new ClientConfig.Builder().build());
    }

    public static HttpRequester getInstance() {
        // Double-checked locking: the unlocked read skips the lock once the volatile field is set,
        // and the second check stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester();
                }
            }
        }
        return instance;
    }

    public String request(String url, DnsConfig dnsConfig) throws HttpException2 {
        return client.request(url, dnsConfig);
    }
}
