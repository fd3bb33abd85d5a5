package com.calbero.android.library.adapter.recyclerview.bindingadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 数据绑定适配器：条目类型为布局id，绑定时把数据项设给布局的 variableId 变量
 */
public abstract class BindingAdapter<T extends BindingAdapterItem, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder<? extends ViewDataBinding>> {

    public List<T> mItems;

    @SuppressWarnings("unchecked")
    public BindingAdapter(List<? extends T> items) {
        mItems = (List<T>) items;
    }

    public List<T> getMItems() {
        return mItems;
    }

    public void setMItems(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getViewTyp();
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindingViewHolder<? extends ViewDataBinding> holder, int position) {
        T item = mItems.get(position);
        holder.getDataBinding().setVariable(item.getVariableId(), item);
        holder.getDataBinding().executePendingBindings();
        onViewHolderBindOk((B) holder.getDataBinding(), position);
    }

    public abstract void onViewHolderBindOk(B binding, int position);

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private final B mDataBinding;

        public BindingViewHolder(B dataBinding) {
            super(dataBinding.getRoot());
            mDataBinding = dataBinding;
        }

        public B getDataBinding() {
            return mDataBinding;
        }
    }
}
