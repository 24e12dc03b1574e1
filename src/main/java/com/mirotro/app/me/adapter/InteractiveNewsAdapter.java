/*
 * Turns a list of personal-message items into rows of an interaction-news list, choosing each
 * row's texts, visible sections and click targets from the message's numeric type.
 * onBindViewHolder reads the item at the position from the base adapter's data and fills the
 * holder's views. It then installs three click listeners: the whole row opens a screen chosen by
 * type, the top area opens a channel page or a user's home page, and the follow icon posts an
 * EventMsgFloowData on the default EventBus. The holder's views are found through ButterKnife when
 * each ViewHolder is built.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.event.EventMsgFloowData;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.CommentDetailsActivity;
import com.mirotro.app.me.CommentManagementAvtivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.MsgNewsDataBean;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.QNCacheGlideUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * Types 1 to 5 each have their own branch when binding; any other value, including 0 or negative
 * numbers, falls to the comment branch.
 */
public class InteractiveNewsAdapter extends BaseRecyclerViewAdapter<MsgNewsDataBean.PersonalMessagesBean.DatasBean, InteractiveNewsAdapter.ViewHolder> {


    /**
     * The base adapter keeps the context, and getContext() supplies it for inflating rows, Glide
     * loads and starting activities.
     */
    public InteractiveNewsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public InteractiveNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InteractiveNewsAdapter.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.interactive_news_adapter, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The listeners below capture this item, so a click acts on the item bound here until the
        // holder is bound again.
        MsgNewsDataBean.PersonalMessagesBean.DatasBean mBean = getData().get(position);

        // With no avatar URL the row shows the placeholder, not the image of the row it was
        // recycled from.
        if (!TextUtils.isEmpty(mBean.getAuthorImgUrl())) {
            Glide.with(getContext()).load(new QNCacheGlideUrl(mBean.getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.userImg);
        } else {
            // clear cancels any pending Glide request for this view, so an earlier load cannot
            // finish later and replace the placeholder.
            Glide.with(getContext()).clear(holder.userImg);
            holder.userImg.setImageResource(R.drawable.headimg_placeholder);
        }
        holder.nameText.setText(mBean.getAuthorlName());
        holder.replyText.setText(mBean.getName());

        // Every branch sets remarkText and floowImg visibility, typeText and videoLayout
        // visibility, because recycled holders would otherwise keep the previous row's state. Type
        // 4 hides videoLayout and leaves videoNameText as it was.
        if (mBean.getMessageType() == 1) {//点赞
            holder.remarkText.setVisibility(View.GONE);
            holder.typeText.setText("点赞了你的视频");
            holder.videoNameText.setText("我的视频");
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.floowImg.setVisibility(View.GONE);
        } else if (mBean.getMessageType() == 3) {//发布视频
            holder.remarkText.setVisibility(View.GONE);
            // Types 2, 3 and 4 put the formatted creation time before the type text; types 1 and 5
            // and the fallback show no time.
            holder.typeText.setText( DateTimeUtils.formatDateXy(mBean.getCreateTime(),getContext()) + "发布");
            holder.videoNameText.setText("视频:");
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.floowImg.setVisibility(View.GONE);
        } else if (mBean.getMessageType() == 4) {//关注我的
            holder.remarkText.setVisibility(View.GONE);
            holder.typeText.setText(DateTimeUtils.formatDateXy(mBean.getCreateTime(),getContext()) + "关注了我");
            holder.videoLayout.setVisibility(View.GONE);
            holder.floowImg.setVisibility(View.VISIBLE);
            // Only type 4 makes the follow icon visible, so only these rows can post the follow
            // event below.
            if (mBean.isSelfAttentionStatus()) {
                holder.floowImg.setImageResource(R.drawable.floow_s);
            } else {
                holder.floowImg.setImageResource(R.drawable.floow_n);
            }
        }  else if(mBean.getMessageType()==2){//发布课件
            holder.remarkText.setVisibility(View.GONE);
            holder.typeText.setText(DateTimeUtils.formatDateXy(mBean.getCreateTime(),getContext()) + "发布");
            holder.videoNameText.setText("课件:");
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.floowImg.setVisibility(View.GONE);
        }else if (mBean.getMessageType() == 5) {//回复评论
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText(mBean.getMessageContent());
            holder.typeText.setText("回复了我");
            // Media type 0 gets the courseware label and every other value the video label, the
            // same labels used for types 2 and 3.
            if( mBean.getMediaType() == 0){
                holder.videoNameText.setText("课件:");
            }else{
                holder.videoNameText.setText("视频:");
            }
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.floowImg.setVisibility(View.GONE);
        } else {//评论我的
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText(mBean.getMessageContent());
            holder.typeText.setText("评论了我");
            holder.videoNameText.setText("我的视频:");
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.floowImg.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder never keeps a handler for its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2 and 3 open video details with the message id and mediaType, type 4
                // opens the sender's home page, and type 5 opens comment details with the attached
                // comment info. Any other type hands the whole message item to comment management.
                if (mBean.getMessageType() == 1 || mBean.getMessageType() == 2|| mBean.getMessageType()==3) {
                    Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                    intent.putExtra("dataId", mBean.getId());
                    intent.putExtra("mediaType",mBean.getMediaType());
                    getContext().startActivity(intent);
                } else if (mBean.getMessageType() == 4) {
                    Intent intent = new Intent(getContext(), HomePageActivity.class);
                    // The new fans item carries only the sender's id and name; its other fields
                    // stay at the bean's defaults.
                    FansDataBean.DatasBean mDataBean = new FansDataBean.DatasBean();
                    mDataBean.setUserId(mBean.getAuthorlId());
                    mDataBean.setUserName(mBean.getAuthorlName());
                    intent.putExtra("data", mDataBean);
                    getContext().startActivity(intent);
                } else if(mBean.getMessageType()==5) {
                    Intent intent = new Intent(getContext(), CommentDetailsActivity.class);
                    intent.putExtra("data", mBean.getCommentInfo());
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), CommentManagementAvtivity.class);
                    intent.putExtra("data", mBean);
                    getContext().startActivity(intent);
                }
            }
        });

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入首页

               if(mBean.getMessageType()==2||mBean.getMessageType()==3){
                   Intent intent = new Intent(getContext(), SafetyMainActivity.class);
                   intent.putExtra("name",mBean.getName());
                   intent.putExtra("channelId",mBean.getAuthorlId());
                   getContext().startActivity(intent);
               }else {
                   Intent intent = new Intent(getContext(), HomePageActivity.class);
                   FansDataBean.DatasBean mDataBean = new FansDataBean.DatasBean();
                   mDataBean.setUserId(mBean.getAuthorlId());
                   mDataBean.setUserName(mBean.getAuthorlName());
                   intent.putExtra("data", mDataBean);
                   getContext().startActivity(intent);
               }
            }
        });

        //点击关注
        holder.floowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change floowImg here; the icon only changes when the row is
                // bound again with a new isSelfAttentionStatus.
                EventBus.getDefault().post(new EventMsgFloowData(mBean));
            }
        });
    }

    /**
     * The fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills them before any onBindViewHolder call.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.user_img)
        ImageView userImg;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.remark_text)
        TextView remarkText;
        @BindView(R.id.reply_text)
        TextView replyText;
        @BindView(R.id.type_text)
        TextView typeText;
        @BindView(R.id.video_name_text)
        TextView videoNameText;
        @BindView(R.id.video_layout)
        LinearLayout videoLayout;
        @BindView(R.id.floow_img)
        ImageView floowImg;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The returned Unbinder is discarded, so the views stay bound for the holder's whole
            // lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
