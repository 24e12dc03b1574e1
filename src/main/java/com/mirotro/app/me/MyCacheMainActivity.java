/*
 * Lists the videos that a download manager holds locally and lets the user pick and delete them.
 * initView reads the local list into mBeans and shows either the list with an edit button or an
 * empty view. The edit button switches every item between a selectable state and a plain one, and
 * select-all sets or clears the check flag on all items. Delete asks for confirmation, removes
 * each checked item through the manager and reloads the list. Each handler changes flags on the
 * items in mBeans and then passes the list to the adapter again, and an EventCache event can
 * replace mBeans from outside.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventCache;
import com.mirotro.app.main.data.PlayingCourwareBean;
import com.mirotro.app.me.adapter.MyCacheAdapter;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.DownloadManager;
import com.mirotro.app.utils.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCacheMainActivity extends BaseCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.edit_tv)
    TextView tvEdit;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @BindView(R.id.all_img)
    ImageView allImg;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private DownloadManager downloadManager;

    private MyCacheAdapter mAdapter;

    /**
     * Only OnClickAll flips this flag and its icon, so its value carries over when selection mode
     * is left and entered again.
     */
    private boolean allCheck = false;

    /**标记编辑模式*/
    private boolean isEdit = true;

    /**
     * These are the items the adapter shows; handlers change their state and check flags in place
     * and then hand the list back with setmDatas.
     */
    private List<PlayingCourwareBean> mBeans;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // Pairs with the unregister in onDestroy, so EventCache events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的缓存");
        downloadManager = DownloadManager.getInstance();
        // The result may be null or empty, and both cases take the empty-view branch below.
        mBeans = downloadManager.getLocalVideoList();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(mBeans != null && mBeans.size() > 0  ){
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The adapter is created only when at least one item exists; on an empty start
            // mAdapter stays null.
            mAdapter = new MyCacheAdapter(getActivity(),mBeans);
            mRecyclerView.setAdapter(mAdapter);
            tvEdit.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view){
        finish();
    }

    /**
     * 编辑/完成
     */
    @OnClick(R.id.edit_tv)
    void OnClickEdit(View view){
        // isEdit true means the list is in browse mode. The first tap sets every item to state 1
        // and clears its check flag, so selection always starts with nothing chosen.
        if(isEdit){ //切换到可选中
            isEdit=false;
            tvEdit.setText("完成");
            bottomLayout.setVisibility(View.VISIBLE);
            if(mBeans != null && mBeans.size() > 0  ){
                for(int i=0;i<mBeans.size();i++){
                    mBeans.get(i).setState(1);
                    mBeans.get(i).setCheck(0);//0：没有选中,1 选中
                }
            }
        }else{  //切换到完成
            // Leaving selection resets each state to 0 but leaves the check flags as they are; the
            // next entry clears them again.
            isEdit=true;
            tvEdit.setText("编辑");
            bottomLayout.setVisibility(View.GONE);
            if(mBeans != null && mBeans.size() > 0  ){
                for(int i=0;i<mBeans.size();i++){
                    mBeans.get(i).setState(0);
                }
            }
        }
        mAdapter.setmDatas(mBeans);
    }

    /**
     * 全选
     */
    @OnClick(R.id.select_all)
    void OnClickAll(View view){
        // Select-all ignores what was ticked by hand: with 1 of 3 items checked, a first tap
        // checks all 3 and the next tap unchecks all 3.
        if(!allCheck){ //被选中
            allCheck=true;
            allImg.setImageResource(R.drawable.select_icon);
            if(mBeans != null && mBeans.size() > 0  ){
                for(int i=0;i<mBeans.size();i++){
                    mBeans.get(i).setCheck(1);//0：没有选中,1 选中
                }
            }
        }else{ //没有被选中
            allCheck=false;
            allImg.setImageResource(R.drawable.normal);
            if(mBeans != null && mBeans.size() > 0  ){
                for(int i=0;i<mBeans.size();i++){
                    mBeans.get(i).setCheck(0);//0：没有选中,1 选中
                }
            }
        }
        mAdapter.setmDatas(mBeans);
    }

    /**
     * 删除
     */
    @OnClick(R.id.del_text)
    void OnClickDel(View view){
        // Stops at the first item whose check flag is 1. The dialog opens only if one is found;
        // otherwise a toast appears and nothing changes.
        boolean delCheck = false;
        if(mBeans != null && mBeans.size() > 0  ){
            for(int i=0;i<mBeans.size();i++){
                if(mBeans.get(i).getCheck() == 1){
                    delCheck = true;
                    break;
                }
            }
        }
        if(delCheck){
            delData();
        }else{
            ToastHelper.customToast("未选中删除对象", this);
        }
    }



    /**
     * 删除缓存的确认对话框
     */
    private void delData() {
        CustomDialog dialog=new CustomDialog(getActivity());
        dialog.setTitleIconVisibility(false);
        dialog.setMessage("确定删除此缓存吗？");
        dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every checked item by id, then reloads the list from the manager instead
                // of removing entries from mBeans, so the screen shows what the manager reports
                // after deletion.
                if(mBeans != null && mBeans.size() > 0  ){
                    for(int i=0;i<mBeans.size();i++){
                        if(mBeans.get(i).getCheck() == 1){
                            downloadManager.deleteVideo(mBeans.get(i).getId());
                        }
                    }
                }
                mBeans = downloadManager.getLocalVideoList();
                mAdapter.setmDatas(mBeans);
                // Both branches hide the bottom bar. Only the non-empty branch returns to browse
                // mode; with nothing left, the edit button and the list give way to the empty view.
                if(mBeans != null && mBeans.size() > 0){
                    bottomLayout.setVisibility(View.GONE);
                    isEdit=true;
                    tvEdit.setText("编辑");
                }else{
                    bottomLayout.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Runs on the main thread and only replaces mBeans; the adapter sees the new list the next
     * time a handler calls setmDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCache(EventCache cache){
        mBeans = cache.datasBean;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, the bus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.my_cache_activity;
    }
}
