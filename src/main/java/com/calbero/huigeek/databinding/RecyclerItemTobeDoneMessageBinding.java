/*
 * Gives typed access to the recycler_item_tobe_done_message layout. It exposes an icon, a
 * tvBeRejected text view and title and content text views, together with the ApplyInfoBean that
 * backs them. Static inflate overloads create the row and bind overloads attach to an existing
 * one. Overloads lacking a DataBindingComponent forward with DataBindingUtil's default. setData is
 * left to a subclass, and getData returns the last stored bean.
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
import com.calbero.huigeek.module.apply.ApplyInfoBean;

public abstract class RecyclerItemTobeDoneMessageBinding extends ViewDataBinding {
    @Bindable
    protected ApplyInfoBean mData;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvBeRejected;
    @NonNull
    public final TextView tvMessageContent;
    @NonNull
    public final TextView tvMessageTitle;

    /**
     * Fields are set from the arguments in order, and no view is checked or tagged here.
     */
    protected RecyclerItemTobeDoneMessageBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, ImageView ivIcon, TextView tvBeRejected,
            TextView tvMessageContent, TextView tvMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvBeRejected = tvBeRejected;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageTitle = tvMessageTitle;
    }

    /**
     * The annotation allows null; what a null bean shows depends on the implementing subclass.
     */
    public abstract void setData(@Nullable ApplyInfoBean data);

    @Nullable
    public ApplyInfoBean getData() {
        return mData;
    }

    @NonNull
    public static RecyclerItemTobeDoneMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the row to root at once; false leaves it detached with root's layout
     * parameters.
     */
    @NonNull
    public static RecyclerItemTobeDoneMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemTobeDoneMessageBinding)DataBindingUtil.<RecyclerItemTobeDoneMessageBinding>inflate(inflater, R.layout.recycler_item_tobe_done_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemTobeDoneMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, giving a free-standing row the caller must attach.
     */
    @NonNull
    public static RecyclerItemTobeDoneMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemTobeDoneMessageBinding)DataBindingUtil.<RecyclerItemTobeDoneMessageBinding>inflate(inflater, R.layout.recycler_item_tobe_done_message, null, false, bindingComponent);
    }
    public static RecyclerItemTobeDoneMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemTobeDoneMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view's binding was created for recycler_item_tobe_done_message.
        return (RecyclerItemTobeDoneMessageBinding)bind(bindingComponent, view, R.layout.recycler_item_tobe_done_message);
    }
}
