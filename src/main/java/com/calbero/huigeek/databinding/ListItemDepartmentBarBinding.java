/*
 * Gives typed access to the two views of the list_item_department_bar layout, an arrow image and a
 * department label, through the Android data binding library. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id. The shorter overloads fill in the default binding
 * component, and the one-argument form also uses no parent and does not attach. The bind overloads
 * wrap a view that was already inflated from the same layout instead of creating new views.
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
 * Abstract, so callers only ever hold a subclass instance returned by DataBindingUtil; this type
 * declares the view fields and the factory methods.
 */
public abstract class ListItemDepartmentBarBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvDepartment;
    /**
     * The views arrive already found by the caller, and _localFieldCount is handed to the base
     * class, which uses it to size its table of watched observable fields.
     */
    protected ListItemDepartmentBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivArrow, TextView tvDepartment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvDepartment = tvDepartment;
    }
    @NonNull
    public static ListItemDepartmentBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDepartmentBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // getRoot() to a parent itself.
        return (ListItemDepartmentBarBinding)android.databinding.DataBindingUtil
            .<ListItemDepartmentBarBinding>inflate(inflater, R.layout.list_item_department_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDepartmentBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDepartmentBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the inflated root gets no layout parameters from a container
        // until it is added somewhere.
        return (ListItemDepartmentBarBinding)android.databinding.DataBindingUtil
            .<ListItemDepartmentBarBinding>inflate(inflater, R.layout.list_item_department_bar, null, false, bindingComponent);
    }
    /**
     * Use this for a view already inflated from list_item_department_bar; no views are created.
     */
    public static ListItemDepartmentBarBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemDepartmentBarBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so the library can match the view to this layout's binding class.
        return (ListItemDepartmentBarBinding)bind(bindingComponent, view, R.layout.list_item_department_bar);
    }
}
