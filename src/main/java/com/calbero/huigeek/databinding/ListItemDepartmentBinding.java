/*
 * Wraps the list_item_department layout, a row with a department name, a count text and an arrow
 * image, in a typed binding from the Android data binding library. The inflate overloads all
 * funnel into DataBindingUtil.inflate with that layout id. Each overload without a component
 * argument supplies the default one, and the overload without a parent inflates detached. The bind
 * overloads attach a binding to an existing view from that layout rather than inflating.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;

/**
 * Declares no binding variables, so callers fill tvCount and tvDepartment through the public
 * fields directly.
 */
public abstract class ListItemDepartmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivArrowInto;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDepartment;
    /**
     * Stores the looked-up views after the base class has taken the root and the observable-field
     * count.
     */
    protected ListItemDepartmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivArrowInto, TextView tvCount, TextView tvDepartment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowInto = ivArrowInto;
        this.tvCount = tvCount;
        this.tvDepartment = tvDepartment;
    }
    @NonNull
    public static ListItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component, which may be
        // null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new row is added to root at once; list adapters
        // normally pass false.
        return (ListItemDepartmentBinding)android.databinding.DataBindingUtil
            .<ListItemDepartmentBinding>inflate(inflater, R.layout.list_item_department, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result must be added to a container by the caller.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Parent null and attachToRoot false, so the returned root view stands alone.
        return (ListItemDepartmentBinding)android.databinding.DataBindingUtil
            .<ListItemDepartmentBinding>inflate(inflater, R.layout.list_item_department, null, false, bindingComponent);
    }
    /**
     * Binds a view that was inflated earlier from list_item_department, using the default
     * component.
     */
    public static ListItemDepartmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemDepartmentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to use for this view.
        return (ListItemDepartmentBinding)bind(bindingComponent, view, R.layout.list_item_department);
    }
}
