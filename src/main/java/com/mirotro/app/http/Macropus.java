/*
 * Entry point for networking: config hands out the FlexibleLeader singleton for fluent setup, and
 * createApi delegates to FlexibleLeader, so each service is backed by a newly built Retrofit.
 */
package com.mirotro.app.http;

/**
 * <pre>
 *     desc   : 网络请求入口
 * </pre>
 */
public final class Macropus {

    private Macropus(){}

    /**
     * 单例
     */
    private static volatile Macropus INSTANCE;

    public static synchronized Macropus getInstance() {
        if (INSTANCE == null) {
            synchronized (Macropus.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Macropus();
                }
            }
        }
        return INSTANCE;
    }

    /***
     * 配置网络请求函数
     */
    public FlexibleLeader config(){
        return FlexibleLeader.getInstance();
    }


    /**
     * api接口
     */
    public <K> K createApi(Class<K> service){
        return FlexibleLeader.createApi(service);
    }
}
