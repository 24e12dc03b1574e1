/*
 * RxJava Observer that wraps a Callback. On subscribe it may show a loading dialog, and it passes
 * each item on. On either error or completion it dismisses the dialog and calls the callback's
 * onCompleted. On error it first shows a toast with the text from MacropusException.parserError,
 * then calls the callback's onError.
 */
package com.mirotro.app.http.observer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.mirotro.app.http.excption.MacropusException;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.utils.DialogTools;
import com.mirotro.app.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 通用订阅者：可选的加载框，错误提示，结果交给Callback
 * </pre>
 */
public class CommonSubscriber<T> implements Observer<T> {

    private final Context mContext;
    private final boolean isShowLoading;
    private final Callback<T> mCallback;
    private Dialog mLoadingDialog;

    public CommonSubscriber(Context context, boolean isShowLoading, Callback<T> callback) {
        this.mContext = context;
        this.isShowLoading = isShowLoading;
        this.mCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is shown only for an Activity that is not finishing. An Application context
        // skips it even when isShowLoading is true.
        if (isShowLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mLoadingDialog = DialogTools.createLoadingDialog(mContext);
            mLoadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        mCallback.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        if (mContext != null) {
            // Without a context the toast is skipped, but the callback is still notified.
            ToastHelper.customToast(MacropusException.parserError(e), mContext);
        }
        mCallback.onError(e);
        // 出错也结束：界面在onCompleted里收起刷新/加载状态
        mCallback.onCompleted();
    }

    @Override
    public void onComplete() {
        dismissLoading();
        mCallback.onCompleted();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a second call does nothing.
        mLoadingDialog = null;
    }
}
