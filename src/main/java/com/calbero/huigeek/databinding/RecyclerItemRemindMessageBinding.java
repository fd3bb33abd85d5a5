/*
 * Gives typed access to the recycler_item_remind_message layout. It holds an image view and three
 * text views, plus the RemindMessageBean they display. Static inflate overloads create the row,
 * and bind overloads attach to one already inflated. Overloads without a DataBindingComponent fill
 * in DataBindingUtil's default and delegate. A subclass implements setData, while getData just
 * returns the stored bean.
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
import com.calbero.huigeek.message.remind.RemindMessageBean;

public abstract class RecyclerItemRemindMessageBinding extends ViewDataBinding {
    @Bindable
    protected RemindMessageBean mData;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvMessageContent;
    @NonNull
    public final TextView tvMessageTime;
    @NonNull
    public final TextView tvMessageTitle;

    /**
     * The four views are kept in the order given, and the caller is responsible for matching each
     * one to its layout view.
     */
    protected RecyclerItemRemindMessageBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, ImageView ivImage, TextView tvMessageContent,
            TextView tvMessageTime, TextView tvMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTitle = tvMessageTitle;
    }

    /**
     * The subclass stores the bean, flags it dirty and requests a rebind. A null bean leaves all
     * three texts empty.
     */
    public abstract void setData(@Nullable RemindMessageBean data);

    @Nullable
    public RemindMessageBean getData() {
        return mData;
    }

    @NonNull
    public static RecyclerItemRemindMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false the row is not added to root, which then only supplies layout
     * parameters.
     */
    @NonNull
    public static RecyclerItemRemindMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemRemindMessageBinding)DataBindingUtil.<RecyclerItemRemindMessageBinding>inflate(inflater, R.layout.recycler_item_remind_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRemindMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRemindMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent, so the row must be added to a container by the caller.
        return (RecyclerItemRemindMessageBinding)DataBindingUtil.<RecyclerItemRemindMessageBinding>inflate(inflater, R.layout.recycler_item_remind_message, null, false, bindingComponent);
    }
    public static RecyclerItemRemindMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemRemindMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view whose layout is recycler_item_remind_message, because of the cast.
        return (RecyclerItemRemindMessageBinding)bind(bindingComponent, view, R.layout.recycler_item_remind_message);
    }
}
