/*
 * Routes events through one PublishSubject shared by the whole app. post pushes an object, and
 * toObservable or doSubscribe filter the stream by class, so a subscriber gets only matching
 * events posted after it subscribes. doSubscribe delivers on the Android main thread. Callers keep
 * the returned Disposables per owner with addSubscription and release them all together with
 * unSubscribe, which disposes that owner's group and removes its entry.
 */
package com.mirotro.app.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.IdentityHashMap;

/**
 * RxBus 事件管理器
 */

public final class RxBus {

    /**
     * Keyed by object identity rather than equals, and created lazily on the first
     * addSubscription.
     */
    private IdentityHashMap<Object, CompositeDisposable> mCompositeDisposableMap;
    private Subject<Object> mSubject;

    private static volatile RxBus mInstance;

    private RxBus() {
        // toSerialized keeps onNext calls from overlapping when post runs on several threads at
        // once.
        mSubject = PublishSubject.create().toSerialized();
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送一个事件对象
     *
     * @param o
     */
    public void post(Object o) {
        mSubject.onNext(o);
    }

    /**
     * 订阅消息，并获取一个 Observable 实例
     *
     * @param eventType
     * @param <T>
     * @return
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters by instanceof, so subscribing to a superclass also receives events of its
        // subclasses.
        return mSubject.ofType(eventType);
    }

    public boolean hasObservers() {
        return mSubject.hasObservers();
    }

    /**
     * 订阅消息，并获取一个 Disposable 实例
     *
     * @param eventType
     * @param next
     * @param error
     * @param <T>
     * @return
     */
    public <T> Disposable doSubscribe(Class<T> eventType, Consumer<T> next,
                                      Consumer<Throwable> error) {
        // observeOn moves delivery to the main thread whatever thread called post; the overload
        // below has no error consumer, so an error ends up in RxJava's global error handler.
        return toObservable(eventType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    public <T> Disposable doSubscribe(Class<T> eventType, Consumer<T> next) {
        return toObservable(eventType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    /**
     * 添加订阅者
     *
     * @param o
     * @param disposable
     */
    public void addSubscription(Object o, Disposable disposable) {
        if (mCompositeDisposableMap == null) {
            mCompositeDisposableMap = new IdentityHashMap<Object, CompositeDisposable>();
        }
        // One entry per subscriber instance, so unsubscribing one leaves others of its class alone.
        Object key = o;
        if (mCompositeDisposableMap.get(key) != null) {
            mCompositeDisposableMap.get(key).add(disposable);
        } else {
            CompositeDisposable cs = new CompositeDisposable();
            cs.add(disposable);
            mCompositeDisposableMap.put(key, cs);
        }

    }

    /**
     * 取消订阅
     *
     * @param o
     */
    public void unSubscribe(Object o) {
        if (mCompositeDisposableMap == null) {
            return;
        }
        Object key = o;
        if (!mCompositeDisposableMap.containsKey(key)) {
            return;
        }
        if (mCompositeDisposableMap.get(key) != null) {
            mCompositeDisposableMap.get(key).dispose();
        }

        // Removed after disposing because a disposed CompositeDisposable disposes anything added
        // later; removal lets a later addSubscription start a fresh group.
        mCompositeDisposableMap.remove(key);
    }
}
