/*
 * Shows the logged-in user's channel list and lets the user toggle following a channel. Every
 * onResume requests the list with the login token. On success it builds the ChanelTabAdapter once
 * and afterwards hands it the new data together with updIndex. An EventChannel posted on the bus
 * carries a channel and its row index: the index is stored in updIndex, a follow request is sent,
 * and a successful reply triggers the same list reload, which is how the index reaches the
 * adapter. The bus registration made in initView is removed in onDestroy.
 */
package com.mirotro.app.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatFragment;
import com.mirotro.app.event.EventChannel;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.ChanelTabAdapter;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.main.fragment.presenter.ChannelPresenter;
import com.mirotro.app.main.fragment.view.IChannelView;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelFragment extends BaseCompatFragment implements IChannelView {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private ChannelPresenter mPresenter;


    /**
     * Request parameters for the follow call; the same map is reused, so each request overwrites
     * the three keys the previous one set.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Row index from the last EventChannel; it keeps its last value (0 before any event) and is
     * passed on every later reload, not only the one the event caused.
     */
    private int updIndex;

    public static ChannelFragment newInstance() {
        Bundle args = new Bundle();
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mPresenter = new ChannelPresenter(this);

        // Guarded because initView can run again for the same instance, and registering twice
        // makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off change animations makes a row update from a change notification rebind in
        // place instead of cross-fading.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }


    public void onResume() {
        super.onResume();
        getMainItem();
    }

    private ChanelTabAdapter chanelTabAdapter;

    private void getMainItem() {
        // bindToLifecycle ties the subscription to this fragment's lifecycle, so the request is
        // unsubscribed when the fragment reaches the matching lifecycle event.
        NetServiceFactory.getInstance().channelList(getLoginToken()).compose(this.<BaseResponse>bindToLifecycle()).subscribe(new CommonSubscriber(getActivity(), false, new Callback<BaseResponse<List<ChaneelDataBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<ChaneelDataBean>> response) {
                if (response != null) {
                    if (response.success && response.data != null) {
                        // A failed or empty response leaves the current adapter and rows
                        // untouched; the first success builds the adapter, and later ones refresh
                        // its data with updIndex.
                        if (chanelTabAdapter == null) {
                            chanelTabAdapter = new ChanelTabAdapter(getContext(), response.data);
                        } else {
                            chanelTabAdapter.setmDatas(response.data, updIndex);
                        }
                        // Called on every successful load, including when the adapter already
                        // exists; swapping keeps the shown rows, so the list stays where it was.
                        mRecyclerView.swapAdapter(chanelTabAdapter, false);
                    }
                }
            }

        }));
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so the follow request and the later
     * view updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventChannel(EventChannel eventChannel) {
        if (eventChannel != null) {
            updIndex = eventChannel.index;
            attentionto(eventChannel.chaneelDataBean);
        }
    }


    private void attentionto(ChaneelDataBean chaneelDataBean) {
        if (chaneelDataBean == null)
            return;

        map.put("attentionId", chaneelDataBean.getId());
        // Toggles the current state: a channel already followed (isSelfAttentionStatus true) sends
        // type 0, otherwise type 1.
        map.put("type", chaneelDataBean.isSelfAttentionStatus() ? 0 : 1);
        map.put("targetType", "channel");
        NetServiceFactory.getInstance().attentionto(getLoginToken(), map).compose(this.<BaseResponse>bindToLifecycle()).subscribe(new CommonSubscriber(getContext(), true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response != null) {
                    // Reloading the whole list takes the new follow state from the server rather
                    // than flipping it locally; a rejected call shows the server's message
                    // instead.
                    if (response.success) {
                        getMainItem();

                    } else {
                        ToastHelper.customToast(response.statusMessage, getContext());
                    }
                }
            }
        }));
    }

    @Override
    public void attentionsSuccess(List<ChaneelDataBean> list) {
    }

    /**
     * IChannelView callback: hands an empty string and this view to the presenter; the data
     * argument is not used.
     */
    @Override
    public void attentionto(Object data) {
        mPresenter.attentions("", this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus drops its reference to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);

    }
}
