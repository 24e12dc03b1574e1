package com.mirotro.app.http.lisenter;

/**
 * <pre>
 *     desc   : 网络请求回调
 * </pre>
 */
public interface Callback<T> {

    void onNext(T t);

    void onCompleted();

    void onError(Throwable e);
}
