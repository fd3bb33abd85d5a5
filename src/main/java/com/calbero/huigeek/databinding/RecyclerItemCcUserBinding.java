/*
 * Declares the views of the recycler_item_cc_user row (container layout, checkbox, two texts and
 * an image) and its one bindable variable, a User. setData is abstract; the subclass stores the
 * user in mData and schedules the views to be refreshed from it, while getData reads the stored
 * value back. The inflate and bind overloads create or wrap the row through DataBindingUtil with
 * this layout id, filling in the default component and a detached parent when they are omitted.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.ui.cc.User;

/**
 * Abstract: the concrete subclass holds the dirty-flag state and the code that copies User fields
 * into the views.
 */
public abstract class RecyclerItemCcUserBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout clyItemContactPeople;
    @NonNull
    public final CheckBox ivCheck;
    @NonNull
    public final TextView tvDepartmentPosition;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView userImage;
    @Bindable
    protected User mData;
    /**
     * The five views are the ones this row exposes; any other views the subclass binds stay
     * private to it.
     */
    protected RecyclerItemCcUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clyItemContactPeople, CheckBox ivCheck, TextView tvDepartmentPosition,
        TextView tvUserName, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clyItemContactPeople = clyItemContactPeople;
        this.ivCheck = ivCheck;
        this.tvDepartmentPosition = tvDepartmentPosition;
        this.tvUserName = tvUserName;
        this.userImage = userImage;
    }
    /**
     * Implementations store the user and ask for a rebind, so the views change on a later binding
     * pass, not during this call.
     */
    public abstract void setData(@Nullable User Data);
    @Nullable
    public User getData() {
        return mData;
    }
    @NonNull
    public static RecyclerItemCcUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCcUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates recycler_item_cc_user; with attachToRoot false, as adapters normally pass, root
        // only supplies layout parameters.
        return (RecyclerItemCcUserBinding)android.databinding.DataBindingUtil
            .<RecyclerItemCcUserBinding>inflate(inflater, R.layout.recycler_item_cc_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCcUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less, unattached inflation with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCcUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Neither parent nor attaching, so the caller places getRoot() itself.
        return (RecyclerItemCcUserBinding)android.databinding.DataBindingUtil
            .<RecyclerItemCcUserBinding>inflate(inflater, R.layout.recycler_item_cc_user, null, false, bindingComponent);
    }
    /**
     * Wraps a row view that was already inflated from this layout.
     */
    public static RecyclerItemCcUserBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemCcUserBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library choose the matching binding class for the view.
        return (RecyclerItemCcUserBinding)bind(bindingComponent, view, R.layout.recycler_item_cc_user);
    }
}
