/*
 * Shows a full-screen grid of app entries whose contents come from a server call, not local data.
 * In initView the screen sets its title, copies the local icon list, gives the RecyclerView a grid
 * layout and then requests the entry list with the login token. The request is bound to the
 * activity lifecycle. Only a successful response with non-null data installs a MorePageAdapter;
 * until then this class sets no adapter on the grid.
 */
package com.mirotro.app.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.common.LocalDataProvider;
import com.mirotro.app.entity.IconItem;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.data.MainItemBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MorePageActivity extends BaseCompatActivity {

    @BindView(R.id.activity_more_page_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView tvTitle;

    private List<IconItem> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_page;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("应用");
        mDatas=new ArrayList<>();
        mDatas.addAll(LocalDataProvider.providerIcons());
        // Four columns per row; the server items that arrive later flow into this grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(layoutManager);
        getMainItem();
    }

    private void getMainItem() {
        NetServiceFactory.getInstance()
                .mainItem(getLoginToken())
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<List<MainItemBean>>>(getActivity(), true, new Callback<BaseResponse<List<MainItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MainItemBean>> bean) {
                        // Failed responses, null data and errors all leave the grid empty, with no
                        // extra feedback from this callback.
                        if (bean.success) {
                            if (bean.data != null) {
                                recyclerView.setAdapter(new MorePageAdapter(bean.data,MorePageActivity.this));
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view){
        finish();
    }


}
