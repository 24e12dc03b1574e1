/*
 * Shows each past search keyword as a row of item_search_keyword. Tapping a row opens
 * CommunityTabActivity with that keyword as the "content" extra, the same extra SearchActivity
 * sends for typed text.
 */
package com.mirotro.app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.search.CommunityTabActivity;

/**
 * 历史搜索关键字，点击后按该关键字搜索
 */
public class SearchKeywordAdapter extends BaseRecyclerViewAdapter<String, SearchKeywordAdapter.ViewHolder> {

    public SearchKeywordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchKeywordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        return new SearchKeywordAdapter.ViewHolder(LayoutInflater.from(getContext()).
                inflate(R.layout.item_search_keyword, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchKeywordAdapter.ViewHolder holder, int position) {
        final String keyword = getItem(position);
        holder.keywordText.setText(keyword);
        // The listener is set again on every bind, so a recycled row opens the keyword it shows
        // now, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CommunityTabActivity.class);
                intent.putExtra("content", keyword);
                // Starts from the adapter's context. SearchActivity passes itself, so no new-task
                // flag is needed.
                getContext().startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        TextView keywordText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            keywordText = itemView.findViewById(R.id.keyword_text);
        }
    }
}
