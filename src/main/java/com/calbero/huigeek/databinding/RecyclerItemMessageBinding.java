/*
 * Gives typed access to the recycler_item_message layout. Static factories either inflate that
 * layout or attach to a view already inflated from it, and the result exposes the icon and four
 * text views as final fields. A subclass implements setData, which stores the MessageBean these
 * views show in mData, and getData returns that stored bean. Each overload without a
 * DataBindingComponent fills in DataBindingUtil's default component and forwards to the matching
 * overload that takes one.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.message.MessageBean;

public abstract class RecyclerItemMessageBinding extends ViewDataBinding {
    @Bindable
    protected MessageBean mData;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvMessageContent;
    @NonNull
    public final TextView tvMessageCount;
    @NonNull
    public final TextView tvMessageTime;
    @NonNull
    public final TextView tvMessageTitle;

    /**
     * Each view is stored exactly as passed, so the caller decides which inflated view lands in
     * which field.
     */
    protected RecyclerItemMessageBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, ImageView ivIcon, TextView tvMessageContent,
            TextView tvMessageCount, TextView tvMessageTime, TextView tvMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageCount = tvMessageCount;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTitle = tvMessageTitle;
    }

    /**
     * The subclass stores the bean and schedules a rebind. Null is accepted: the texts are then
     * set to null and the count reads "0" but is hidden.
     */
    public abstract void setData(@Nullable MessageBean data);

    @Nullable
    public MessageBean getData() {
        return mData;
    }

    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemMessageBinding)DataBindingUtil.<RecyclerItemMessageBinding>inflate(inflater, R.layout.recycler_item_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give a detached row with no parent layout parameters.
        return (RecyclerItemMessageBinding)DataBindingUtil.<RecyclerItemMessageBinding>inflate(inflater, R.layout.recycler_item_message, null, false, bindingComponent);
    }
    public static RecyclerItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a recycler_item_message layout, since the result is cast to
        // this type.
        return (RecyclerItemMessageBinding)bind(bindingComponent, view, R.layout.recycler_item_message);
    }
}
