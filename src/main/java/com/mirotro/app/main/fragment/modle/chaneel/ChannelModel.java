/*
 * Model for the channel screen that sends two requests through NetServiceFactory: one fetches a
 * list of ChaneelDataBean for a token, and the other posts a parameter map to attentionto. Each
 * request is tied to the given fragment's lifecycle and subscribed with a CommonSubscriber built
 * on the fragment's context. When a response arrives, response.data goes to the listener passed
 * in. Completion and errors are not forwarded, so a listener is called only when a response is
 * delivered.
 */
package com.mirotro.app.main.fragment.modle.chaneel;

import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.ChannelFragment;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class ChannelModel implements IChaneel {

    @Override
    public void attentions(String token, final IChannelListener listener, ChannelFragment fragment) {
        // compose(bindToLifecycle()) ties the request to the passed fragment, and that fragment's
        // context is handed to CommonSubscriber.
        NetServiceFactory.getInstance().attentions(token)
                .compose(fragment.bindToLifecycle())
                .subscribe(new CommonSubscriber(fragment.getContext(), true, new Callback<BaseResponse<List<ChaneelDataBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ChaneelDataBean>> response) {
                        // response.data is passed on without any check, so the listener must
                        // accept whatever the server returns, null included.
                        listener.attentionsSuccess(response.data);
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
    public void attentionto(String token, HashMap<String, Object> map, final IChannelFloowListener listener, ChannelFragment fragment) {
        // Follows the same pattern as attentions, with the map sent as the request parameters.
        NetServiceFactory.getInstance().attentionto(token, map)
                .compose(fragment.bindToLifecycle())
                .subscribe(new CommonSubscriber(fragment.getContext(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        listener.attentionto(response.data);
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
