/*
 * Lazily creates one process-wide OkHttpClient.Builder. Because getInstance is synchronized,
 * concurrent first calls get the same instance. Every caller shares that builder, so configuration
 * set through it applies to all clients built from it afterwards.
 */
package com.mirotro.app.http;

import okhttp3.OkHttpClient;

/**
 * <pre>
 *     desc   : OkHttpClient.Builder单例，FlexibleLeader在其上配置，RetorfitFactory由其生成客户端
 * </pre>
 */
public final class OkHttpFactory {

    private static volatile OkHttpFactory INSTANCE;

    private final OkHttpClient.Builder mBuilder;

    private OkHttpFactory() {
        mBuilder = new OkHttpClient.Builder();
    }

    public static synchronized OkHttpFactory getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OkHttpFactory();
        }
        return INSTANCE;
    }

    /**
     * 获取共享的OkHttpClient.Builder
     */
    public OkHttpClient.Builder getBuilder() {
        return mBuilder;
    }
}
