/*
 * Holds references to the eight text views of layout item_travel_info and declares no bindable
 * variable, so callers reach the views through its public fields. Static inflate methods create
 * the layout through DataBindingUtil. The bind methods wrap a view that has already been inflated
 * from that same layout. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Unused-member warnings are suppressed because callers may touch only some of the view fields and
 * factories.
 */
@SuppressWarnings("unused")
public abstract class ItemTravelInfoBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView tvApprovalType;
    @NonNull
    public final android.widget.TextView tvDestinationPlace;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvOringinPlace;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvTravelDays;
    @NonNull
    public final android.widget.TextView tvTravelReason;
    @NonNull
    public final android.widget.TextView tvVehicle;

    /**
     * localFieldCount is handed to ViewDataBinding and tells it how many observable fields the
     * concrete binding tracks. The constructor itself only stores the views it is given.
     */
    protected ItemTravelInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView TvApprovalType
        , android.widget.TextView TvDestinationPlace
        , android.widget.TextView TvEndTime
        , android.widget.TextView TvOringinPlace
        , android.widget.TextView TvStartTime
        , android.widget.TextView TvTravelDays
        , android.widget.TextView TvTravelReason
        , android.widget.TextView TvVehicle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvApprovalType = TvApprovalType;
        this.tvDestinationPlace = TvDestinationPlace;
        this.tvEndTime = TvEndTime;
        this.tvOringinPlace = TvOringinPlace;
        this.tvStartTime = TvStartTime;
        this.tvTravelDays = TvTravelDays;
        this.tvTravelReason = TvTravelReason;
        this.tvVehicle = TvVehicle;
    }

    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is used here, and it may be null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id item_travel_info selects what is inflated. With attachToRoot true the new
        // view is added to root; otherwise root, if given, only supplies layout params.
        return (com.calbero.huigeek.databinding.ItemTravelInfoBinding)android.databinding.DataBindingUtil.<com.calbero.huigeek.databinding.ItemTravelInfoBinding>inflate(inflater, com.calbero.huigeek.R.layout.item_travel_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This delegates to the detached overload, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent and false leaves the new view detached and without parent layout
        // params, so the caller must add it to a container.
        return (com.calbero.huigeek.databinding.ItemTravelInfoBinding)android.databinding.DataBindingUtil.<com.calbero.huigeek.databinding.ItemTravelInfoBinding>inflate(inflater, com.calbero.huigeek.R.layout.item_travel_info, null, false, bindingComponent);
    }
    public static com.calbero.huigeek.databinding.ItemTravelInfoBinding bind(@NonNull android.view.View view) {
        // This wraps an existing view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.calbero.huigeek.databinding.ItemTravelInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from item_travel_info, because the layout id is passed
        // to the base bind to look up the matching binding.
        return (com.calbero.huigeek.databinding.ItemTravelInfoBinding)bind(bindingComponent, view, com.calbero.huigeek.R.layout.item_travel_info);
    }
}
