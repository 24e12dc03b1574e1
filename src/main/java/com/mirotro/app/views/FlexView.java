/*
 * Generic LinearLayout that inflates a layout holding one RecyclerView and shows a list of T in
 * wrapping rows through a FlexboxLayoutManager. Callers pass the data and a FlexHolderCreator to
 * setData. The FlexViewHolder it creates supplies the item layout id and the binding code, and
 * FlexAdapter hands every row to it.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mirotro.app.R;

import java.util.ArrayList;
import java.util.List;

public class FlexView<T> extends LinearLayout {
    @BindView(R.id.activity_flex_recyclerview)
    RecyclerView recyclerView;
    private List<T> mDatas = new ArrayList<>();
    private Context mContext;

    private View mRootView;
    private FlexView<T>.FlexAdapter<T> adapter;
    public FlexView(Context context) {
        super(context);
        init(context);
    }

    public FlexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each call builds a new adapter and layout manager, replacing any earlier ones. A single
     * FlexViewHolder instance from the creator binds every row.
     */
    public void setData(List<T> data, FlexView.FlexHolderCreator creator) {
        mDatas = data;
        FlexViewHolder flexViewHolder = (FlexViewHolder) creator.createViewHolder();
        adapter = new FlexView.FlexAdapter(flexViewHolder, mDatas);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout and returns this same view.
        // ButterKnife therefore binds recyclerView on FlexView itself through
        // FlexView_ViewBinding, and recyclerView can only be used after that bind.
        mRootView = LayoutInflater.from(context).inflate(R.layout.activity_flex_layout, this);
        ButterKnife.bind(mRootView);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
    }

    /**
     * The item layout id comes from the holder, and convert passes each row's helper and item to
     * the holder's onBind.
     */
    private class FlexAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        private FlexView.FlexViewHolder<T> viewHolder;

        public FlexAdapter(FlexView.FlexViewHolder<T> viewHolder, @Nullable List<T> data) {
            super(viewHolder.itemlayoutId(), data);
            this.viewHolder = viewHolder;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, T item) {
            viewHolder.onBind(helper, item);
        }
    }

    public interface FlexHolderCreator<VH extends FlexView.FlexViewHolder> {
        VH createViewHolder();
    }

    /**
     * Supplies the layout id for every item and fills one row's views from its item.
     */
    public interface FlexViewHolder<T> {
        int itemlayoutId();

        void onBind(BaseViewHolder helper, T item);
    }
}
