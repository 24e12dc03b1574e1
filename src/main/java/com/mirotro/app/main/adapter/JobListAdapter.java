/*
 * Lists a fixed set of job names, one text row per name. The constructor hands the static JOBS
 * array to the base adapter through setDataArray, and onBindViewHolder writes getItem(position)
 * into the row's job_name_text view; the item count and getItem come from BaseRecyclerViewAdapter.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;

/**
 * 岗位列表：内置的岗位名称，每行一个
 */
public class JobListAdapter extends BaseRecyclerViewAdapter<String, JobListAdapter.ViewHolder> {

    /**
     * 内置岗位（没有接口提供岗位数据）
     */
    private static final String[] JOBS = {
            "安全管理人员",
            "电工作业",
            "焊接与热切割作业",
            "高处作业",
            "起重机械作业",
            "危险化学品作业",
            "有限空间作业",
            "消防安全管理"
    };

    public JobListAdapter(Context context) {
        super(context);
        setDataArray(JOBS);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets its layout params, but without attaching,
        // because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.job_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameText.setText(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a row only sets its text.
            nameText = itemView.findViewById(R.id.job_name_text);
        }
    }
}
