/*
 * Shows system messages as rows with the author's avatar, name, content, time and a read-state
 * icon. Taps do not change any data here: delete and read-state taps are posted on the default
 * EventBus as EventMsgOpe with the message id and an operation code, so the list changes only once
 * a subscriber updates it. Tapping a row whose message type is 2 opens the online exam screen for
 * the message's target exam.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.event.EventMsgOpe;
import com.mirotro.app.me.OnLineExamActivity;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.me.data.MsgDataBean;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.QNCacheGlideUrl;

import org.greenrobot.eventbus.EventBus;

public class NotifiMessageAdapter extends BaseRecyclerViewAdapter<MsgDataBean.DatasBean, NotifiMessageAdapter.ViewHolder> {

    public NotifiMessageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public NotifiMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.notifi_message_adapter, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final MsgDataBean.DatasBean mBean = getData().get(position);
        // An empty avatar URL loads nothing, so a reused holder keeps the previous row's avatar.
        if (!TextUtils.isEmpty(mBean.getAuthorImgUrl())) {
            Glide.with(getContext()).load(new QNCacheGlideUrl(mBean.getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).into(viewHolder.userImg);
        }
        viewHolder.nameText.setText(mBean.getAuthorlName());
        viewHolder.contentText.setText(mBean.getMessageContent());
        viewHolder.timeText.setText(DateTimeUtils.formatDateXy(mBean.getCreateTime(), getContext()));
        // The read icon is chosen on every bind so that a reused holder never shows another row's
        // read state.
        if (mBean.isRead()) {
            viewHolder.readImg.setImageResource(R.drawable.yidu_icon);
        } else {
            viewHolder.readImg.setImageResource(R.drawable.weidu_icon);
        }
        // The codes sent are "0" from the delete icon, and from the read icon "2" when the message
        // is read or "1" when it is not.
        viewHolder.delImg.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventMsgOpe(mBean.getSystemMessageId(), "0"));
        });
        viewHolder.readImg.setOnClickListener(v -> {
            if (mBean.isRead()) {
                EventBus.getDefault().post(new EventMsgOpe(mBean.getSystemMessageId(), "2"));
            } else
                EventBus.getDefault().post(new EventMsgOpe(mBean.getSystemMessageId(), "1"));
        });
        viewHolder.itemView.setOnClickListener(v -> {
            if (mBean.getMessageType() == 2) {//跳转到在线考试
                Intent intent = new Intent(getContext(), OnLineExamActivity.class);
                // Only the exam id, source type and source id are filled in on a fresh
                // ExamDataBean; passing it through putExtra requires it to be Serializable or
                // Parcelable.
                ExamDataBean.DatasBean bean = new ExamDataBean.DatasBean();
                bean.setExamId(mBean.getTargetId());
                bean.setExamSourceType(mBean.getExamSourceType());
                bean.setExamSourceId(mBean.getExamSourceId());
                intent.putExtra("data", bean);
                getContext().startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.user_img)
        ImageView userImg;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.read_img)
        ImageView readImg;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.del_img)
        ImageView delImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
