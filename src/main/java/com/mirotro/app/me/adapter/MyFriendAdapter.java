/*
 * Turns follower or friend records into rows with an avatar, name, remark and a follow icon.
 * onBindViewHolder fills the texts, loads the avatar through Glide or shows a placeholder, and
 * picks the icon from the record's own follow status. A tap on the row opens HomePageActivity with
 * the record. A tap on the icon posts the record on the default EventBus, choosing the event class
 * from sendType, and leaves the follow change and any refresh to subscribers.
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
import com.mirotro.app.event.EventFansData;
import com.mirotro.app.event.EventSerachFansData;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class MyFriendAdapter extends BaseRecyclerViewAdapter<FansDataBean.DatasBean, MyFriendAdapter.ViewHolder> {

    /**
     * Set once in the constructor: 1 selects EventSerachFansData on follow taps, and any other
     * value selects EventFansData.
     */
    private int sendType;
    public MyFriendAdapter(Context context,int type) {
        super(context);
        this.sendType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.my_friend_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FansDataBean.DatasBean mBean = getData().get(position);
        holder.nameText.setText(mBean.getUserName());
        holder.remarkText.setText(mBean.getUserRemark());
        // With an empty URL the row shows the placeholder, not the previous user's avatar.
        if (!TextUtils.isEmpty(mBean.getUserImgUrl())) {
            // The URL is wrapped in QNCacheGlideUrl before loading, and the placeholder shows
            // until the image arrives.
            Glide.with(getContext()).load(new QNCacheGlideUrl(mBean.getUserImgUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.headImg);
        } else {
            // Clearing cancels any request still pending on this recycled view, so a late load
            // cannot replace the placeholder.
            Glide.with(getContext()).clear(holder.headImg);
            holder.headImg.setImageResource(R.drawable.headimg_placeholder);
        }

        // The icon reflects the status as it was when bound. It changes only when the row is bound
        // again after the data is updated.
        if(mBean.isSelfAttentionStatus()){
            holder.floowImg.setImageResource(R.drawable.floow_s);
        }else{
            holder.floowImg.setImageResource(R.drawable.floow_n);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                // The whole record is passed as an extra, so FansDataBean.DatasBean must be
                // Serializable or Parcelable.
                intent.putExtra("data",mBean);
                getContext().startActivity(intent);
            }
        });

        holder.floowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(sendType == 1){ //搜索列表
                    EventBus.getDefault().post(new EventSerachFansData(mBean));
                }else{
                    EventBus.getDefault().post(new EventFansData(mBean));
                }
            }
        });


    }


    public static class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.img_head)
        CircleImageView headImg;
        @BindView(R.id.user_name)
        TextView nameText;
        @BindView(R.id.remar_text)
        TextView remarkText;
        @BindView(R.id.floow_img)
        ImageView floowImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
