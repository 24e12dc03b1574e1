/*
 * Shows up to five users from a FansDataBean list as name-and-avatar tiles that open that user's
 * home page. An entry whose type is 100 is drawn as "全部作者" (all authors) and opens
 * MyFriendActivity with type 1 instead. The list is held by reference, and setDatasBeans swaps it
 * and redraws every row.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.MyFriendActivity;
import com.mirotro.app.me.data.FansDataBean;

import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.ViewHolder> {

    private Context mContext;

    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<FansDataBean.DatasBean> datasBeans;

    public UserInfoAdapter(Context mContext, List<FansDataBean.DatasBean> datasBeans) {
        this.mContext = mContext;
        this.datasBeans = datasBeans;
    }

    public void setDatasBeans(List<FansDataBean.DatasBean> datasBeans) {
        this.datasBeans = datasBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.user_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final FansDataBean.DatasBean mBean = datasBeans.get(position);
        // Type 100 marks the all-authors entry, which uses a fixed icon instead of user data.
        if(mBean.getType() == 100) {
            holder.nameText.setText("全部作者");
            Glide.with(mContext).load(R.drawable.all_user_icon).into(holder.userImg);

        }else {
            holder.nameText.setText(mBean.getUserName());
            // The URL is passed to Glide as given, and the placeholder shows while it loads.
            Glide.with(mContext).load(mBean.getUserImgUrl()).placeholder(R.drawable.headimg_placeholder).into(holder.userImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBean.getType() == 100) {
                    Intent intent = new Intent(mContext, MyFriendActivity.class);
                    intent.putExtra("type",1);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, HomePageActivity.class);
                    // The whole bean goes to HomePageActivity under "data", the same key
                    // TrackMainAdapter uses.
                    intent.putExtra("data",mBean);
                    mContext.startActivity(intent);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is capped at five. A list of 8 shows positions 0 to 4, a list of 3 shows all
        // 3, and a null list shows none. Entries past the fifth are never bound.
        if(datasBeans != null)
        {
            if(datasBeans.size() > 5)
                return 5;
            return datasBeans != null ? datasBeans.size() : 0;
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView nameText;
        @BindView(R.id.user_img)
        ImageView userImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
