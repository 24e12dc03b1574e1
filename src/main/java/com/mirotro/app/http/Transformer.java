/*
 * Provides a transformer for use with compose(). Subscription and upstream work run on the io
 * scheduler, and downstream callbacks, including onError, arrive on the Android main thread. Each
 * call returns a new transformer object.
 */
package com.mirotro.app.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 线程切换：请求在io线程执行，结果回到主线程
 * </pre>
 */
public final class Transformer {

    private Transformer() {
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
