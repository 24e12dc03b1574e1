package com.mirotro.app.http;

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
        // The OkHttp client is built from the shared builder in getRetrofit, so interceptors and
        // timeouts that FlexibleLeader sets at any time before an API is created reach it.
        mRetrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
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
        // A new Retrofit instance is built on every call, not cached, with a client from the OkHttp
        // builder as it is now.
        return mRetrofitBuilder.client(OkHttpFactory.getInstance().getBuilder().build()).build();
    }

}
