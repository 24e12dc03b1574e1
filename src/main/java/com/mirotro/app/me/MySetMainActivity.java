/*
 * Runs the settings screen: it shows the title, cache size and app version, and opens the account,
 * notification and agreement screens, clears the cache, checks for updates and logs out.
 * initView runs after the layout from getLayoutId is bound, and it loads DownloadManager state
 * into downloadManager and mDatas, which the cache click later reads. The update check sends
 * appType and the version code through the network service, and handleCheckVersion turns the
 * result into a dialog or a toast. Logout asks for confirmation first, then calls saveToken and
 * saveUserInfo with null, posts EventLogOut and opens LoginActivity.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventLogOut;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.login.LoginActivity;
import com.mirotro.app.main.data.PlayingCourwareBean;
import com.mirotro.app.me.data.CheckVersionBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.DownloadManager;
import com.mirotro.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySetMainActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.version_tv)
    TextView versionTv;


    /**
     * Request parameters for checkupdate; the same map instance is reused on every check, so each
     * call overwrites the two keys.
     */
    public HashMap<String, Object> map = new HashMap<>();
    private DownloadManager downloadManager;
    /**
     * Snapshot of the local video list taken once in initView; OnClickCache deletes by the ids
     * in this list, so it covers only videos known when the screen opened.
     */
    private List<PlayingCourwareBean> mDatas;


    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }

    @OnClick(R.id.account_layout)
    void OnClickAccount(View v) {
        startActivity(new Intent(this, AccountInfoActivity.class));
    }

    @OnClick(R.id.notifi_layout)
    void OnClickNotifi(View v) {
        startActivity(new Intent(this, NotifiSWitchActivity.class));
    }

    @OnClick(R.id.user_agreement)
    void OnClickUserAgreeement(View v) {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

    @OnClick(R.id.out_btn)
    void OnClickOut(View v) {
        // The dialog is final so the cancel listener below can dismiss it.
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setTitleIconVisibility(false);
        dialog.setMessage("您确定要退出当前账号？");
        dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close, so the startActivity call after it
                // still launches LoginActivity from this context.
                saveToken(null);
                saveUserInfo(null);
                EventBus.getDefault().post(new EventLogOut());
                finish();
                startActivity(new Intent(MySetMainActivity.this, LoginActivity.class));
            }
        });
        //取消按钮
        dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @OnClick(R.id.check_layout)
    void OnClickSet(View v) {
        checkupdate();
    }


    @OnClick(R.id.cache_layout)
    void OnClickCache(View v) {
        // With three local videos, three getId values are collected and passed in one
        // deleteVideoList call; a null or empty list skips the delete, but the success toast and
        // the "0M" text are still shown.
        if (mDatas != null && mDatas.size() > 0) {
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                ids.add(mDatas.get(i).getId());
            }
            downloadManager.deleteVideoList(ids);
        }

        ToastHelper.customToastSucc("缓存清理成功", this);
        cacheTv.setText("0M");
    }


    private void checkupdate() {
        // appType goes out as the string "1", while currentVersion is the integer version code
        // from AppUtils.
        map.put("appType", "1");
        map.put("currentVersion", AppUtils.getAppVersionCode());
        NetServiceFactory.getInstance()
                .checkupdate(getLoginToken(), map)
                .compose(this.<BaseResponse<CheckVersionBean>>bindToLifecycle())
                .subscribe(
                        new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<CheckVersionBean>>() {
                            // onCompleted and onError take no action; only onNext changes the UI.
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<CheckVersionBean> response) {
                                // A successful response goes to handleCheckVersion, an
                                // unsuccessful one shows its statusMessage through the
                                // success-styled toast, and a null response is ignored.
                                if (response != null && response.success) {
                                    handleCheckVersion(response.data);
                                } else if (response != null) {
                                    ToastHelper.customToastSucc(response.statusMessage, MySetMainActivity.this);
                                }
                            }
                        })
                );
    }



    private void handleCheckVersion(CheckVersionBean bean) {
        // A null bean shows nothing.
        if (bean != null) {
            if (bean.isUpdate()) {
                CustomDialog updateDialog = new CustomDialog(getActivity());
                updateDialog.setTitleIconVisibility(false);
                updateDialog.setMessage(bean.getUpdateDescription());
                // The ok button opens the download URL with ACTION_VIEW, so any app that handles
                // the link takes it; an empty URL only closes the dialog.
                updateDialog.setOkBtn(R.string.str_try, v -> {
                    if (!TextUtils.isEmpty(bean.getAppDownloadUrl())) {
                        Uri uri = Uri.parse(bean.getAppDownloadUrl());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    updateDialog.dismiss();
                });
                // For a forced update the cancel button is hidden, which leaves ok as the only
                // button.
                if (bean.isForceUpdate()) {
                    updateDialog.setCancelBtnVisible(false);
                } else {
                    updateDialog.setCancelBtnVisible(true);
                    updateDialog.setCancelBtn(R.string.str_no_try, v -> {
                        updateDialog.dismiss();
                    });
                }
                updateDialog.show();
            } else {
                ToastHelper.customToastSucc("当前已是最新版本", this);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_set_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("我的设置");
        // downloadManager must be set here, before any cache click, because OnClickCache calls it
        // whenever mDatas is non-empty.
        downloadManager = DownloadManager.getInstance();
        mDatas = downloadManager.getLocalVideoList();
        // The cache text comes straight from getCacheSize and is replaced by "0M" after a clear.
        cacheTv.setText(downloadManager.getCacheSize());
        versionTv.setText(AppUtils.getAppVersionName());
    }


}
