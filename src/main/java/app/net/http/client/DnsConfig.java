package app.net.http.client;

import java.util.HashMap;

import httpdns.response.HttpResponse;

/**
 * Settings of one request: method (0 GET, 1 POST), timeouts, retries, form parameters and an
 * optional body part to upload.
 */
public class DnsConfig {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public int requestMethod = METHOD_GET;
    /**
     * 0 bypasses the HTTP cache; any other value lets the connection use it.
     */
    public int policy = 0;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    /**
     * Extra attempts after a request that got no answer.
     */
    public int retryTimes = 0;
    public HashMap<String, String> params;
    /**
     * Body sent as a file part of a multipart POST, next to the params.
     */
    public HttpResponse filter;
    /**
     * Streams the body in chunks instead of buffering it first.
     */
    public boolean debugStream = false;

    public int getRequestMethod() {
        return requestMethod;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class Builder {
        public final DnsConfig config = new DnsConfig();

        public Builder setRequestMethod(int method) {
            config.requestMethod = method;
            return this;
        }

        public Builder setMethod(int method) {
            return setRequestMethod(method);
        }

        public Builder setPolicy(int policy) {
            config.policy = policy;
            return this;
        }

        /**
         * Sets the connect and the read timeout.
         */
        public Builder setTimeout(int timeoutMillis) {
            config.connectTimeout = timeoutMillis;
            config.readTimeout = timeoutMillis;
            return this;
        }

        public Builder setConnectTimeout(int timeoutMillis) {
            config.connectTimeout = timeoutMillis;
            return this;
        }

        public Builder setReadTimeout(int timeoutMillis) {
            config.readTimeout = timeoutMillis;
            return this;
        }

        public Builder setReadTimeoutMillis(int timeoutMillis) {
            return setReadTimeout(timeoutMillis);
        }

        public Builder setRetryTimes(int retryTimes) {
            config.retryTimes = retryTimes;
            return this;
        }

        /**
         * Number of times a request that got no response is sent again.
         */
        public Builder setOnResponse(int retryTimes) {
            return setRetryTimes(retryTimes);
        }

        public Builder setParams(HashMap<String, String> params) {
            config.params = params;
            return this;
        }

        public Builder setFilter(HttpResponse body) {
            config.filter = body;
            return this;
        }

        public Builder setDebugStream(boolean debugStream) {
            config.debugStream = debugStream;
            return this;
        }

        public DnsConfig build() {
            return config;
        }
    }

    /**
     * The builder under the name the log service and the DNS resolver use.
     */
    public static class DnsConfigBuilder extends Builder {
    }
}
