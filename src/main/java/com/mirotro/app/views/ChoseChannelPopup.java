/*
 * Bottom popup that shows the channel beans passed to its constructor in a vertical RecyclerView,
 * using the pop_chose_channel layout. The list reference is fixed at construction, and the popup
 * framework builds the view when it calls onCreate.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mirotro.app.R;
import com.mirotro.app.main.adapter.ChanelPopupAdapter;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

import java.util.List;

public class ChoseChannelPopup extends BottomPopupView{
    private RecyclerView mRecyclerView;
    private List<ChaneelDataBean> chaneelDataBeans;
    private ChanelPopupAdapter popupAdapter;
    private Context context;
    public ChoseChannelPopup(@NonNull Context context,List<ChaneelDataBean> chaneelDataBeans) {
        super(context);
        this.chaneelDataBeans=chaneelDataBeans;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // On the first onCreate the adapter is built over the stored list. If one already exists,
        // it is only told to redraw from that same list rather than being replaced.
        if (popupAdapter==null) {
            popupAdapter=new ChanelPopupAdapter(getContext(),chaneelDataBeans);
        }else {
            popupAdapter.notifyDataSetChanged();
        }
        mRecyclerView.setAdapter(popupAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_chose_channel;
    }
}
