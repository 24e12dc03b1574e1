package com.mirotro.app.main.fragment.modle.chaneel;

import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.ChannelFragment;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Model for the channel page: issues follow-list and follow requests and hands results to the
 * given listener.
 */
public class ChannelModel implements IChaneel {

    @Override
    public void attentions(String momentOrder, final IChannelListener iLoginListener, ChannelFragment fragment) {
        NetServiceFactory.getInstance().attentions(momentOrder)
                .compose(fragment.bindToLifecycle())
                .subscribe(new CommonSubscriber(fragment.getContext(), true, new Callback<BaseResponse<List<ChaneelDataBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ChaneelDataBean>> response) {
                        // response.data is passed on as is and may be null.
                        iLoginListener.attentionsSuccess(response.data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    @Override
    public void attentionto(String momentOrder, HashMap<String, Object> map, final IChannelFloowListener iLoginListener, ChannelFragment fragment) {
        NetServiceFactory.getInstance().attentionto(momentOrder, map)
                .compose(fragment.bindToLifecycle())
                .subscribe(new CommonSubscriber(fragment.getContext(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        iLoginListener.attentionto(response.data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
