package app.net.http.client;

import java.util.HashMap;

/**
 * Settings shared by every request of one client: the default request settings and the headers.
 */
public class ClientConfig {
    public DnsConfig dnsConfig;
    public HashMap<String, String> headers = new HashMap<String, String>();

    public static class Builder {
        public final ClientConfig config = new ClientConfig();

        public Builder setDnsConfig(DnsConfig dnsConfig) {
            config.dnsConfig = dnsConfig;
            return this;
        }

        public Builder setHeaders(HashMap<String, String> headers) {
            config.headers = headers;
            return this;
        }

        public ClientConfig build() {
            return config;
        }
    }

    /**
     * The builder under the name the DNS resolver uses.
     */
    public static class ClientConfigBuilder extends Builder {
    }
}
