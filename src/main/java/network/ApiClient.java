/*
 * Base for API clients. Its constructor builds a single ApiConfig from the subclass's base URL, an
 * RxJava2 call adapter, the server-time interceptor and whatever configure adds. create2 then
 * turns that config into a Retrofit service.
 */
package network;

import lib.server.common.time.ServerTimeUtils;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 基础网络请求客户端
 *
 */
public  abstract  class ApiClient {

    private final ApiConfig config;

    /**
     * getBaseUrl and configure run from this constructor, before subclass field initializers, so
     * overrides must not depend on subclass fields.
     */
    protected ApiClient() {
        ApiConfig.Builder builder = new ApiConfig.Builder(getBaseUrl());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addInterceptor(ServerTimeUtils.INTERCEPTOR);
        configure(builder);
        ApiConfig config = builder.build();
        this.config = config;
    }

    protected abstract String getBaseUrl();

    protected abstract void configure(ApiConfig.Builder builder);

    public<T> T create2(Class<T> service){
        // Each call builds a new Retrofit and OkHttpClient from the same config.
        return RetrofitFactory.createRetrofit(config).create(service);
    }
}
