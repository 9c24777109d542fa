/*
 * Request configuration produced by its nested Builder. It holds a base URL, application and
 * network interceptors, call adapter and converter factories, and three timeouts in milliseconds.
 * ApiClient fills a Builder, and RetrofitFactory reads the finished ApiConfig to build an
 * OkHttpClient and a Retrofit instance.
 */
package network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * 请求配置
 *
 */
public class ApiConfig {

    /**
     * Each list stays null when nothing of that kind was added; RetrofitFactory checks for null
     * before iterating.
     */
    private List<Interceptor> interceptors;

    private List<Interceptor> networkInterceptors;

    private List<CallAdapter.Factory> callAdapterFactories;

    private List<Converter.Factory> converterFactories;

    private String baseUrl;

    /**
     * Default timeouts in milliseconds: 5000 for connect, 10000 for read, 60000 for write.
     */
    private long connectTimeout = 5 * 1000;
    private long readTimeout = 10 * 1000;
    private long writeTimeout = 60 * 1000;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ApiConfig(){

    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public List<CallAdapter.Factory> getCallAdapterFactories() {
        return callAdapterFactories;
    }

    public List<Converter.Factory> getConverterFactories() {
        return converterFactories;
    }

    public List<Interceptor> getNetworkInterceptors() {
        return networkInterceptors;
    }

    public static class Builder {
        private List<Interceptor> interceptors;
        private List<Interceptor> networkInterceptors;
        private List<CallAdapter.Factory> callAdapterFactories;
        private List<Converter.Factory> converterFactories;
        private String baseUrl;
        /**
         * Same defaults as the config; build copies them across unchanged.
         */
        private long connectTimeout = 5 * 1000;
        private long readTimeout = 10 * 1000;
        private long writeTimeout = 60 * 1000;

        /**
         * Package-private constructor, so the base URL is fixed when the builder is created.
         */
        Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * build copies list references, not list contents, so anything added to the builder after
         * build also appears in the built config's lists.
         */
        public ApiConfig build() {
            ApiConfig config = new ApiConfig();
            config.baseUrl = baseUrl;
            config.callAdapterFactories = callAdapterFactories;
            config.converterFactories = converterFactories;
            config.interceptors = interceptors;
            config.networkInterceptors = networkInterceptors;
            config.connectTimeout = connectTimeout;
            config.readTimeout = readTimeout;
            config.writeTimeout = writeTimeout;
            return config;
        }

        /**
         * Each add method creates its list on first use and appends in call order, which is the
         * order RetrofitFactory later registers them.
         */
        public void addInterceptor(Interceptor interceptor) {
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
        }

        public void addCallAdapterFactory(CallAdapter.Factory factory) {
            if (callAdapterFactories == null) {
                callAdapterFactories = new ArrayList<>();
            }
            callAdapterFactories.add(factory);
        }

        public void addConverterFactory(Converter.Factory factory) {
            if (converterFactories == null) {
                converterFactories = new ArrayList<>();
            }
            converterFactories.add(factory);
        }
    }
}
