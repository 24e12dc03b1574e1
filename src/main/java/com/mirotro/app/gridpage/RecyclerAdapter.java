/*
 * RecyclerView adapter in which the layout resource id doubles as the view type. getItemViewType
 * asks the subclass for an item's layout, onCreateViewHolder inflates that id and hands the view
 * to the subclass's holder factory, and onBindViewHolder stores the item in the holder before
 * calling onBind. Click and long-click listeners are set once per holder and report whatever item
 * the holder holds at that moment, so recycled holders report the right data.
 */
package com.mirotro.app.gridpage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import butterknife.ButterKnife;

/**
 * <pre>
 *     desc   : 多布局列表适配器：每项的布局id即其viewType，由适配器加载
 * </pre>
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<T>> {

    private final List<T> mData;
    private final AdapterListener<T> mListener;

    /**
     * data 与调用方共用，修改后调用 notify 系列方法
     */
    public RecyclerAdapter(List<T> data, AdapterListener<T> listener) {
        this.mData = data;
        this.mListener = listener;
    }

    /**
     * 该项使用的布局id
     */
    public abstract int getItemLayout(T item, int position);

    /**
     * 用加载好的布局创建holder，viewType 即 getItemLayout 返回的布局id
     */
    public abstract ViewHolder<T> onCreateViewHolder(View root, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Items with equal layout ids share recycled holders; an id not seen before gets a newly
        // inflated view.
        return getItemLayout(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<T> holder = onCreateViewHolder(root, viewType);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.mData is null until the first bind, so a click before that is ignored.
                if (mListener != null && holder.mData != null) {
                    mListener.onItemClick(holder, holder.mData);
                }
            }
        });
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null && holder.mData != null) {
                    mListener.onItemLongClick(holder, holder.mData);
                    return true;
                }
                // Returning false leaves the long press unconsumed, so the view's default handling
                // still runs.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        T item = mData.get(position);
        // Set before onBind so the listeners, created once per holder, read the item at the
        // holder's current position.
        holder.mData = item;
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 列表项点击/长按
     */
    public interface AdapterListener<T> {
        void onItemClick(ViewHolder<T> holder, T data);

        void onItemLongClick(ViewHolder<T> holder, T data);
    }

    /**
     * 构造时用 ButterKnife 绑定子类的视图
     */
    public static abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

        /**
         * 当前绑定的数据，点击时交给监听
         */
        private T mData;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs inside the superclass constructor, before subclass field initialisers, so a
            // bound subclass field that also has an initialiser would be overwritten by it.
            ButterKnife.bind(this, itemView);
        }

        protected abstract void onBind(T data);
    }
}
