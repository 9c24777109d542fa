package network;

import java.util.List;
import java.util.concurrent.TimeUnit;

import l.B;
import l.E;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitFactory {

    /**
     * All timeouts are passed as milliseconds; with the ApiConfig defaults that is 5000, 10000 and
     * 60000.
     */
    static Retrofit createRetrofit(ApiConfig apiConfig) {
        E.a_2 builder = new E.a_2();
        builder.a(apiConfig.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.b(apiConfig.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.c(apiConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);
        List<B> interceptors = apiConfig.getInterceptors();
        // A list the builder never touched stays null and is skipped, not treated as an error.
        if (interceptors != null) {
            for (B interceptor : interceptors) {
                builder.a(interceptor);
            }
        }
        List<B> networkInterceptors = apiConfig.getNetworkInterceptors();
        if (networkInterceptors != null) {
            for (B networkInterceptor : networkInterceptors) {
                builder.b(networkInterceptor);
            }
        }


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a null base URL, so getBaseUrl must return a value.
        retrofitBuilder.baseUrl(apiConfig.getBaseUrl());
        retrofitBuilder.client(builder.a());
        List<CallAdapter.Factory> factories = apiConfig.getCallAdapterFactories();
        if (factories != null) {
            for (CallAdapter.Factory factory : factories) {
                retrofitBuilder.addCallAdapterFactory(factory);
            }
        }
        List<Converter.Factory> converterFactories = apiConfig.getConverterFactories();
        if (converterFactories != null) {
            // Retrofit asks converter factories in list order and uses the first that handles a
            // type.
            for (Converter.Factory factory : converterFactories) {
                retrofitBuilder.addConverterFactory(factory);
            }
        }
        return retrofitBuilder.build();
    }
}
