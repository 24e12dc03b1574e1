/*
 * Configures the app's shared networking stack through a fluent singleton: each setter changes
 * either the OkHttp builder held by OkHttpFactory or the Retrofit builder held by RetorfitFactory,
 * then returns the same instance for chaining. createApi builds a fresh Retrofit from those
 * builders, so configuration must run before the services that depend on it are created.
 */
package com.mirotro.app.http;

import android.util.Log;

import com.mirotro.app.network.interceptor.AutoLogoutInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Url;

/**
 * <pre>
 *     desc   : 网络请求配置
 * </pre>
 */
public final class FlexibleLeader {

    private static final String TAG = "网络请求日志";

    private FlexibleLeader(){}

    /**
     * 单例
     */
    private static volatile FlexibleLeader INSTANCE;

    /**
     * Lazily creates the one instance; because the whole method is synchronized, concurrent first
     * calls still share a single object.
     */
    public static synchronized FlexibleLeader getInstance() {
        if (INSTANCE == null) {
            synchronized (FlexibleLeader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FlexibleLeader();
                }
            }
        }
        return INSTANCE;
    }

    /***
     * 是否开启网络请求日志拦截器
     */
    public FlexibleLeader setLog(boolean isOpen){
        // The logging interceptor is added only when isOpen is true, but the auto-logout
        // interceptor below is appended on every call, so calling setLog twice registers it twice.
        if (isOpen){
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.e(TAG, message);
                }
            });
            // BODY level logs request and response lines, headers and bodies, and each line goes
            // to Log.e under TAG.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            getOkHttpClientBuilder().addInterceptor(loggingInterceptor);
        }
        //添加自动登出拦截器
        getOkHttpClientBuilder().addInterceptor(new AutoLogoutInterceptor());
        return this;
    }

    /***
     * 添加拦截器
     * @param interceptor 拦截器
     */
    public FlexibleLeader setInterceptor(Interceptor interceptor){
        // OkHttp runs application interceptors in the order they are added, so this one runs after
        // any added earlier, such as those from setLog.
        getOkHttpClientBuilder().addInterceptor(interceptor);
        return this;
    }

    /***
     * 缓存设置，当前无操作
     */
    public FlexibleLeader setCache(){
        return this;
    }

    /***
     * 持久化cookie设置，当前无操作
     */
    public FlexibleLeader setCookie(boolean isOpen){
        return this;
    }


    /***
     * 添加网络拦截器
     */
    public FlexibleLeader addNetworkInterceptor(Interceptor interceptor) {
        // Network interceptors sit closer to the wire than those from setInterceptor and also see
        // redirects and retries.
        getOkHttpClientBuilder().addNetworkInterceptor( interceptor);
        return this;
    }

    /**
     * 读取超时
     */
    public FlexibleLeader readTimeout(long timeout, TimeUnit unit) {
        // Setting a timeout changes only the shared OkHttp builder; it reaches the APIs created
        // after it, since each createApi builds its client from that builder.
        getOkHttpClientBuilder().readTimeout(timeout, unit);
        return this;
    }

    /**
     * 连接超时
     */
    public FlexibleLeader connectTimeout(long timeout, TimeUnit unit) {
        getOkHttpClientBuilder().connectTimeout(timeout, unit);
        return this;
    }

    /**
     * 写入超时
     */
    public FlexibleLeader writeTimeout(long timeout, TimeUnit unit) {
        getOkHttpClientBuilder().writeTimeout(timeout, unit);
        return this;
    }

    public FlexibleLeader addConverterFactory(Converter.Factory factory) {
        // Retrofit tries converter factories in the order they were added, and the Gson factory that
        // RetorfitFactory added takes every type, so a factory added here goes in before it.
        List<Converter.Factory> factories = getRetrofitBuilder().converterFactories();
        // Example: the list starts as [Gson], so index 0 gives [A, Gson]; a second call inserts at
        // index 1, giving [A, B, Gson].
        factories.add(factories.size() - 1, factory);
        return this;
    }

    public FlexibleLeader setBaseUrl(@Url String baseUrl) {
        // Retrofit refuses to build without a base URL, so this must be called before the first
        // createApi.
        getRetrofitBuilder().baseUrl(baseUrl);
        return this;
    }

    private static Retrofit getRetrofit() {
        return RetorfitFactory.getInstance().getRetrofit();
    }

    private Retrofit.Builder getRetrofitBuilder() {
        return RetorfitFactory.getInstance().getRetrofitBuilder();
    }

    private OkHttpClient.Builder getOkHttpClientBuilder() {
        return OkHttpFactory.getInstance().getBuilder();
    }

    /**
     * Each call builds a new Retrofit and OkHttpClient, so a service keeps the settings in force
     * when it was created.
     */
    public static <K> K createApi(Class<K> service) {
        return getRetrofit().create(service);
    }



}
