/*
 * Binds the list_item_statistic_leave layout, a row of four statistic text views, through the
 * Android data binding library. Every inflate overload reaches DataBindingUtil.inflate with this
 * layout id. Overloads that omit the component use DataBindingUtil's default one, and those that
 * omit the parent inflate detached. bind wraps an already inflated view of the same layout, so a
 * caller can pick whichever fits its adapter.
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
 * Has no binding variables; the four text views are filled by the caller through the public
 * fields.
 */
public abstract class ListItemStatisticLeaveBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView tvStatisticData1;
    @NonNull
    public final TextView tvStatisticData2;
    @NonNull
    public final TextView tvStatisticData3;
    @NonNull
    public final TextView tvStatisticData4;
    /**
     * The four text views are passed in the order data1 to data4 and kept in fields of the same
     * names.
     */
    protected ListItemStatisticLeaveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView tvStatisticData1, TextView tvStatisticData2, TextView tvStatisticData3,
        TextView tvStatisticData4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatisticData1 = tvStatisticData1;
        this.tvStatisticData2 = tvStatisticData2;
        this.tvStatisticData3 = tvStatisticData3;
        this.tvStatisticData4 = tvStatisticData4;
    }
    @NonNull
    public static ListItemStatisticLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemStatisticLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added to root at once, which list adapters must
        // avoid because the list adds rows itself.
        return (ListItemStatisticLeaveBinding)android.databinding.DataBindingUtil
            .<ListItemStatisticLeaveBinding>inflate(inflater, R.layout.list_item_statistic_leave, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemStatisticLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with the default component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemStatisticLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so layout parameters come only from the layout's own root
        // attributes until the view is added.
        return (ListItemStatisticLeaveBinding)android.databinding.DataBindingUtil
            .<ListItemStatisticLeaveBinding>inflate(inflater, R.layout.list_item_statistic_leave, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from list_item_statistic_leave; no inflation happens.
     */
    public static ListItemStatisticLeaveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemStatisticLeaveBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library check the view and choose the binding class for it.
        return (ListItemStatisticLeaveBinding)bind(bindingComponent, view, R.layout.list_item_statistic_leave);
    }
}
