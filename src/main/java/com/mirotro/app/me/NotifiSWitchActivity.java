/*
 * Shows five notification on/off switches as images and keeps them in step with the server.
 * initView loads the current settings through getNotification, whose onNext stores each
 * "on"/"off" string in a field and draws notifi_s for "on" and notifi_n for anything else. Each
 * image click flips one field and calls updateNotifi. updateNotifi puts all five fields into the
 * shared map and posts them, then on a reply calls getNotification again, so the images redraw
 * from what the server returns rather than from the local flip. Both requests are bound to the
 * activity lifecycle.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.data.NotifiDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;

public class NotifiSWitchActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.vedio_img)
    ImageView videoImg;
    @BindView(R.id.channel_img)
    ImageView channelImg;
    @BindView(R.id.attention_img)
    ImageView attentionlImg;
    @BindView(R.id.conment_img)
    ImageView conmentlImg;
    @BindView(R.id.apply_img)
    ImageView applyImg;
    /**
     * Holds the last value read from the server or set by a click, and is null until the first
     * load succeeds. A click on null sets it to "on", because only "on" turns into "off".
     */
    private String vedioPush;
    private String coursewarePush;
    private String allowAttention;
    private String allowComment;
    private String allowApply;
    /**
     * Reused for every update. All five keys are overwritten each time, so no older entry
     * survives, but a field that is still null is sent as null.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.notifi_switch_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("通知开关");
        // Runs once at start, so the images keep their layout drawables until the reply arrives.
        getNotification();
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View v){
       finish();
    }

    /**
     * 获取通知开关
     */
    private void getNotification(){
        NetServiceFactory.getInstance().notification(getLoginToken())
                .compose(this.<BaseResponse<NotifiDataBean>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<NotifiDataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<NotifiDataBean> bean) {
                        // A null reply or null data leaves both the fields and the images
                        // unchanged.
                        if (bean != null && bean.data != null){
                            NotifiDataBean dataBean = bean.data;
                            if (dataBean != null){
                                vedioPush = dataBean.getVedioPush();
                                coursewarePush = dataBean.getCoursewarePush();
                                allowAttention = dataBean.getAllowAttention();
                                allowComment = dataBean.getAllowComment();
                                allowApply = dataBean.getAllowApply();
                                // The comparison is exact and case-sensitive. For example, "ON" or
                                // null both show notifi_n.
                                if ("on".equals(dataBean.getVedioPush())){
                                    videoImg.setImageResource(R.drawable.notifi_s);
                                }else {
                                    videoImg.setImageResource(R.drawable.notifi_n);
                                }

                                if ("on".equals(dataBean.getCoursewarePush())){
                                    channelImg.setImageResource(R.drawable.notifi_s);
                                }else {
                                    channelImg.setImageResource(R.drawable.notifi_n);
                                }

                                if ("on".equals(dataBean.getAllowAttention())){
                                    attentionlImg.setImageResource(R.drawable.notifi_s);
                                }else {
                                    attentionlImg.setImageResource(R.drawable.notifi_n);
                                }

                                if ("on".equals(dataBean.getAllowComment())){
                                    conmentlImg.setImageResource(R.drawable.notifi_s);
                                }else {
                                    conmentlImg.setImageResource(R.drawable.notifi_n);
                                }

                                if ("on".equals(dataBean.getAllowApply())){
                                    applyImg.setImageResource(R.drawable.notifi_s);
                                }else {
                                    applyImg.setImageResource(R.drawable.notifi_n);
                                }

                            }

                        }
                    }
                }));
    }

    @OnClick(R.id.vedio_img)
    void videoImgClick(View v){
        // Toggle: "on" becomes "off", and "off", null or any other string becomes "on".
        if ("on".equals(vedioPush))
            vedioPush = "off";
        else
            vedioPush = "on";
        // The image is not changed here; it redraws only after updateNotifi's refresh returns. If
        // the request fails, the field keeps the flipped value, so the next click sends the
        // earlier value again.
        updateNotifi();
    }

    @OnClick(R.id.channel_img)
    void channelImgClick(View v){
        if ("on".equals(coursewarePush))
             coursewarePush = "off";
        else
            coursewarePush = "on";
        updateNotifi();
    }
    @OnClick(R.id.attention_img)
    void attentionlImgClick(View v){
        if ("on".equals(allowAttention))
            allowAttention = "off";
        else
            allowAttention = "on";
        updateNotifi();
    }
    @OnClick(R.id.conment_img)
    void conmentlImgClick(View v){
        if ("on".equals(allowComment))
           allowComment = "off";
        else
            allowComment = "on";
        updateNotifi();
    }
    @OnClick(R.id.apply_img)
    void applyImgClick(View v){
        if ("on".equals(allowApply))
            allowApply = "off";
        else
            allowApply = "on";
        updateNotifi();
    }

    /**
     * 更新通知开关
     */
    private void updateNotifi(){
        // All five switches are sent together, not just the one that was clicked.
        map.put("vedioPush",vedioPush);
        map.put("coursewarePush",coursewarePush);
        map.put("allowAttention", allowAttention);
        map.put("allowComment", allowComment);
        map.put("allowApply", allowApply);
        NetServiceFactory.getInstance().updNotification(getLoginToken(), map)
                .compose(this.<BaseResponse<NotifiDataBean>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<NotifiDataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<NotifiDataBean> bean) {
                        // Reloads from the server so the images show the stored state. Any emitted
                        // reply triggers this, whatever the bean contains.
                        getNotification();
                    }
                }));
    }


}
