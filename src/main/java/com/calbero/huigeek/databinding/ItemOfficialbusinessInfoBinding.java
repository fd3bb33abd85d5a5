/*
 * Holds typed references to the views of the official-business info item layout. Static factories
 * either inflate that layout or attach to a view that is already inflated. Every factory ends in
 * the data binding library, which builds the subclass for this layout and hands the views to the
 * protected constructor. Overloads without a component argument use the library's default
 * component.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.CollapsibleTextView;
import com.calbero.huigeek.R;

public abstract class ItemOfficialbusinessInfoBinding extends ViewDataBinding {
    @NonNull
    public final CollapsibleTextView collapseView;
    @NonNull
    public final ImageView ivCollapse;
    @NonNull
    public final LinearLayout llVisitCustomers;
    @NonNull
    public final TextView tvApprovalType;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvOfficePlace;
    @NonNull
    public final TextView tvOfficeReason;
    @NonNull
    public final TextView tvOfficeType;
    @NonNull
    public final TextView tvStartTime;
    /**
     * A subclass must pass the views in exactly this order. Five parameters are TextViews, so a
     * swapped pair still compiles but points fields at the wrong views. _localFieldCount is the
     * number of observed data fields the subclass tracks.
     */
    protected ItemOfficialbusinessInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CollapsibleTextView collapseView, ImageView ivCollapse, LinearLayout llVisitCustomers, TextView tvApprovalType, TextView tvEndTime, TextView tvOfficePlace, TextView tvOfficeReason, TextView tvOfficeType, TextView tvStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseView = collapseView;
        this.ivCollapse = ivCollapse;
        this.llVisitCustomers = llVisitCustomers;
        this.tvApprovalType = tvApprovalType;
        this.tvEndTime = tvEndTime;
        this.tvOfficePlace = tvOfficePlace;
        this.tvOfficeReason = tvOfficeReason;
        this.tvOfficeType = tvOfficeType;
        this.tvStartTime = tvStartTime;
    }

    @NonNull
    public static ItemOfficialbusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so this form behaves like the four-argument one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficialbusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ItemOfficialbusinessInfoBinding)android.databinding.DataBindingUtil.<ItemOfficialbusinessInfoBinding>inflate(inflater, R.layout.item_officialbusiness_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOfficialbusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficialbusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates detached, with no parent and no attaching, so the caller adds the returned root
        // view itself.
        return (ItemOfficialbusinessInfoBinding)android.databinding.DataBindingUtil.<ItemOfficialbusinessInfoBinding>inflate(inflater, R.layout.item_officialbusiness_info, null, false, component);
    }
    public static ItemOfficialbusinessInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemOfficialbusinessInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Wraps an existing view that was inflated from this layout. The cast to this class relies
        // on the layout ID matching.
        return (ItemOfficialbusinessInfoBinding)bind(component, view, R.layout.item_officialbusiness_info);
    }
}
