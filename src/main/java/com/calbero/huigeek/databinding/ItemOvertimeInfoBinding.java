/*
 * Typed handles for the overtime-info item layout: four LinearLayout rows and eight TextViews.
 * Static factories inflate that layout or attach to one that is already inflated. Each factory
 * passes the layout ID to the data binding library, which creates this layout's subclass; that
 * subclass locates the views and hands them to the protected constructor. Forms without a
 * component argument fill in the library's default component.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;

public abstract class ItemOvertimeInfoBinding extends ViewDataBinding {
    /**
     * These four containers have names matching four of the TextViews below, but nothing in this
     * class ties a row to its text field.
     */
    @NonNull
    public final LinearLayout llOvertimeEndPlace;
    @NonNull
    public final LinearLayout llOvertimePrice;
    @NonNull
    public final LinearLayout llOvertimeReimbursement;
    @NonNull
    public final LinearLayout llOvertimeStartPlace;
    @NonNull
    public final TextView tvOvertimeApprovalType;
    @NonNull
    public final TextView tvOvertimeEndPlace;
    @NonNull
    public final TextView tvOvertimeEndTime;
    @NonNull
    public final TextView tvOvertimePrice;
    @NonNull
    public final TextView tvOvertimeReason;
    @NonNull
    public final TextView tvOvertimeReimbursement;
    @NonNull
    public final TextView tvOvertimeStartPlace;
    @NonNull
    public final TextView tvOvertimeStartTime;
    /**
     * Parameters after _localFieldCount must arrive in this order: four LinearLayouts, then eight
     * TextViews. Swapping two of the same type compiles silently and mislabels views.
     */
    protected ItemOvertimeInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llOvertimeEndPlace, LinearLayout llOvertimePrice, LinearLayout llOvertimeReimbursement, LinearLayout llOvertimeStartPlace, TextView tvOvertimeApprovalType, TextView tvOvertimeEndPlace, TextView tvOvertimeEndTime, TextView tvOvertimePrice, TextView tvOvertimeReason, TextView tvOvertimeReimbursement, TextView tvOvertimeStartPlace, TextView tvOvertimeStartTime) {
        // The base class receives the root and the count of observed data fields before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llOvertimeEndPlace = llOvertimeEndPlace;
        this.llOvertimePrice = llOvertimePrice;
        this.llOvertimeReimbursement = llOvertimeReimbursement;
        this.llOvertimeStartPlace = llOvertimeStartPlace;
        this.tvOvertimeApprovalType = tvOvertimeApprovalType;
        this.tvOvertimeEndPlace = tvOvertimeEndPlace;
        this.tvOvertimeEndTime = tvOvertimeEndTime;
        this.tvOvertimePrice = tvOvertimePrice;
        this.tvOvertimeReason = tvOvertimeReason;
        this.tvOvertimeReimbursement = tvOvertimeReimbursement;
        this.tvOvertimeStartPlace = tvOvertimeStartPlace;
        this.tvOvertimeStartTime = tvOvertimeStartTime;
    }

    @NonNull
    public static ItemOvertimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both forms share one inflation path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOvertimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // When attachToRoot is false, root is used only for layout parameters. When it is true,
        // the inflated view is also added to root.
        return (ItemOvertimeInfoBinding)android.databinding.DataBindingUtil.<ItemOvertimeInfoBinding>inflate(inflater, R.layout.item_overtime_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOvertimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOvertimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent with no attaching gives a free-standing view that the caller must place.
        return (ItemOvertimeInfoBinding)android.databinding.DataBindingUtil.<ItemOvertimeInfoBinding>inflate(inflater, R.layout.item_overtime_info, null, false, component);
    }
    public static ItemOvertimeInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemOvertimeInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Wraps a view already inflated from item_overtime_info; the cast assumes the view came
        // from that layout.
        return (ItemOvertimeInfoBinding)bind(component, view, R.layout.item_overtime_info);
    }
}
