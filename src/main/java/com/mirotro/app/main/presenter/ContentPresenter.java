/*
 * Presenter that pairs an IContentView with a ContentModle. It calls the model's contents with the
 * activity it receives, its own listener and the string arguments.
 */
package com.mirotro.app.main.presenter;

import android.os.Handler;

import com.mirotro.app.main.Iview.IContentView;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.modle.content.ContentModle;
import com.mirotro.app.main.modle.content.IContentListaner;

public class ContentPresenter {
    private IContentView mView;

    private Handler mHandler = new Handler();
    private ContentModle mModel;

    public ContentPresenter(IContentView view) {
        // The view is stored, and a new ContentModle is created for each presenter.
        this.mView = view;
        mModel = new ContentModle();
    }

    public void coantnts(SafetyMainActivity baseCompatActivity, String s, String channelId, String nodeMoudelId, String token, String v, String id) {

        mModel.contents(baseCompatActivity, new IContentListaner() {
            @Override
            public void contents(Object chaneelDataBean) {
            }
        }, channelId, nodeMoudelId, token, v, id);
    }
}
