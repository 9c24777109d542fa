/*
 * Turns an ApiConfig into a Retrofit instance. It builds a new OkHttpClient with the config's
 * timeouts and interceptors, then a Retrofit.Builder with the base URL, that client, and the call
 * adapter and converter factories. Every call creates a fresh client and Retrofit, each list is
 * registered in its stored order, and null lists are skipped.
 */
package network;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitFactory {

    static Retrofit createRetrofit(ApiConfig apiConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Timeouts are stored in milliseconds and passed with TimeUnit.MILLISECONDS; for example,
        // 5000 becomes a 5-second connect timeout.
        builder.connectTimeout(apiConfig.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.readTimeout(apiConfig.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(apiConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);
        List<Interceptor> interceptors = apiConfig.getInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                // Application interceptors wrap the whole call and run in list order.
                builder.addInterceptor(interceptor);
            }
        }
        List<Interceptor> networkInterceptors = apiConfig.getNetworkInterceptors();
        if (networkInterceptors != null) {
            for (Interceptor networkInterceptor : networkInterceptors) {
                // Network interceptors run on each actual network request, closer to the wire.
                builder.addNetworkInterceptor(networkInterceptor);
            }
        }


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(apiConfig.getBaseUrl());
        retrofitBuilder.client(builder.build());
        List<CallAdapter.Factory> factories = apiConfig.getCallAdapterFactories();
        if (factories != null) {
            for (CallAdapter.Factory factory : factories) {
                retrofitBuilder.addCallAdapterFactory(factory);
            }
        }
        List<Converter.Factory> converterFactories = apiConfig.getConverterFactories();
        if (converterFactories != null) {
            for (Converter.Factory factory : converterFactories) {
                retrofitBuilder.addConverterFactory(factory);
            }
        }
        return retrofitBuilder.build();
    }
}
