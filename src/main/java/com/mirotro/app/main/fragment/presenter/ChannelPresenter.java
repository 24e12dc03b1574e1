/*
 * Presenter for the channel screen. It owns a ChannelModel and passes each call's token and
 * fragment straight to it. The channel list from the attentions request is relayed to the
 * IChannelView given at construction, through attentionsSuccess.
 */
package com.mirotro.app.main.fragment.presenter;

import android.os.Handler;

import com.mirotro.app.main.fragment.ChannelFragment;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.main.fragment.modle.chaneel.ChannelModel;
import com.mirotro.app.main.fragment.modle.chaneel.IChannelFloowListener;
import com.mirotro.app.main.fragment.modle.chaneel.IChannelListener;
import com.mirotro.app.main.fragment.view.IChannelView;

import java.util.HashMap;
import java.util.List;

public class ChannelPresenter {
    private IChannelView mView;

    private Handler mHandler = new Handler();
    private ChannelModel mModel;

    /**
     * Each presenter creates its own ChannelModel, which holds no state of its own.
     */
    public ChannelPresenter(IChannelView view) {
        this.mView = view;
        mModel = new ChannelModel();
    }

    public void attentions(String token, ChannelFragment fragment) {

        mModel.attentions(token, new IChannelListener() {
            @Override
            public void attentionsSuccess(List<ChaneelDataBean> chaneelDataBean) {
                // Runs once the model's request delivers a response, passing the list to the view
                // unchanged.
                mView.attentionsSuccess(chaneelDataBean);
            }
        }, fragment);
    }

    public void attentionto(String token, HashMap<String, Object> map, ChannelFragment fragment) {

        // The map is forwarded as the follow request body, bound to the same fragment as the other
        // calls.
        mModel.attentionto(token, map, new IChannelFloowListener() {
            @Override
            public void attentionto(Object data) {

            }
        }, fragment);
    }
}
