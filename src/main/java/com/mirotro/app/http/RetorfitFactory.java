package com.mirotro.app.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <pre>
 *     desc   : Retrofit工厂类简单封装
 * </pre>
 */
public final class RetorfitFactory {

    /**
     * 单例
     */
    private static volatile RetorfitFactory INSTANCE;

    public static synchronized RetorfitFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (RetorfitFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetorfitFactory();
                }
            }
        }
        return INSTANCE;
    }

    private Retrofit.Builder mRetrofitBuilder;


    private RetorfitFactory() {
        // This takes the same builder that FlexibleLeader changes, but it is read only once here.
        OkHttpClient.Builder okHttpClient = OkHttpFactory.getInstance().getBuilder();

        // The client is frozen at this point: interceptors or timeouts added to the OkHttp builder
        // later do not reach this Retrofit.
        mRetrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.build());
    }

    /**
     * 获取retrofitBuilder
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return mRetrofitBuilder;
    }

    /***
     * 获取Retrofit
     */
    public Retrofit getRetrofit() {
        // A new Retrofit instance is built on every call, not cached.
        return mRetrofitBuilder.build();
    }

}
