/*
 * A bottom popup that shows one video's name and four actions. Comment, share and delete each post
 * an EventOpVideo with codes 1, 2 and 3 and the same row bean to the default EventBus; cancel only
 * dismisses. The three action buttons do not close the popup themselves, so with no registered
 * subscriber a tap changes nothing on screen.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mirotro.app.R;
import com.mirotro.app.event.EventOpVideo;
import com.mirotro.app.me.data.MyVideoDataBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的视频一行的操作菜单：评论管理(1)、分享(2)、删除(3)，以 EventOpVideo 交给 MyVideoMainActivity，
 * 由它关闭本菜单并执行；取消只关闭菜单。
 */
public class OpVideoPopup extends BottomPopupView {

    /**
     * May be null: the name then shows as empty, and every posted event carries the null bean.
     */
    private final MyVideoDataBean.DatasBean datasBean;

    public OpVideoPopup(@NonNull Context context, MyVideoDataBean.DatasBean datasBean) {
        super(context);
        this.datasBean = datasBean;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain all five view ids that onCreate looks up, or findViewById
        // returns null there.
        return R.layout.pop_op_video_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView nameTv = findViewById(R.id.op_video_name);
        nameTv.setText(datasBean != null ? datasBean.getName() : "");
        findViewById(R.id.op_video_comment).setOnClickListener(view ->
                EventBus.getDefault().post(new EventOpVideo(datasBean, 1)));
        findViewById(R.id.op_video_share).setOnClickListener(view ->
                EventBus.getDefault().post(new EventOpVideo(datasBean, 2)));
        findViewById(R.id.op_video_delete).setOnClickListener(view ->
                EventBus.getDefault().post(new EventOpVideo(datasBean, 3)));
        findViewById(R.id.op_video_cancel).setOnClickListener(view -> dismiss());
    }
}
