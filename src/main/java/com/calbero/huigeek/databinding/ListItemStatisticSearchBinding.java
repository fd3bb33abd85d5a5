/*
 * Gives typed handles to the list_item_statistic_search row, four statistic text views plus a
 * department text, via the Android data binding library. The inflate overloads differ only in what
 * they default: without a component they take DataBindingUtil's default one, and without a parent
 * they inflate detached and unattached. All of them reach DataBindingUtil.inflate with the same
 * layout id. bind wraps a view that was already inflated from this layout, so holders can create
 * or reuse rows with one type.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.huigeek.R;

/**
 * Carries no binding variables, so the five text views are set from code through these fields.
 */
public abstract class ListItemStatisticSearchBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView tvStatisticData1;
    @NonNull
    public final TextView tvStatisticData2;
    @NonNull
    public final TextView tvStatisticData3;
    @NonNull
    public final TextView tvStatisticData4;
    @NonNull
    public final TextView tvStatisticDepartment;
    /**
     * Beyond the base-class arguments, the views come in field order: data1 to data4, then the
     * department text.
     */
    protected ListItemStatisticSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView tvStatisticData1, TextView tvStatisticData2, TextView tvStatisticData3,
        TextView tvStatisticData4, TextView tvStatisticDepartment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatisticData1 = tvStatisticData1;
        this.tvStatisticData2 = tvStatisticData2;
        this.tvStatisticData3 = tvStatisticData3;
        this.tvStatisticData4 = tvStatisticData4;
        this.tvStatisticDepartment = tvStatisticDepartment;
    }
    @NonNull
    public static ListItemStatisticSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null if never set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemStatisticSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // root provides layout parameters; with attachToRoot true the new row is also added to it.
        return (ListItemStatisticSearchBinding)android.databinding.DataBindingUtil
            .<ListItemStatisticSearchBinding>inflate(inflater, R.layout.list_item_statistic_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemStatisticSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot() where it is needed.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemStatisticSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passing null for the parent means the root view's layout parameters are not generated
        // from a container.
        return (ListItemStatisticSearchBinding)android.databinding.DataBindingUtil
            .<ListItemStatisticSearchBinding>inflate(inflater, R.layout.list_item_statistic_search, null, false, bindingComponent);
    }
    /**
     * Binds an existing view of list_item_statistic_search with the default component.
     */
    public static ListItemStatisticSearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemStatisticSearchBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library select the binding class that belongs to this layout.
        return (ListItemStatisticSearchBinding)bind(bindingComponent, view, R.layout.list_item_statistic_search);
    }
}
