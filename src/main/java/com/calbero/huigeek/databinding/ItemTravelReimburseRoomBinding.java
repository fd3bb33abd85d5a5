/*
 * Exposes the checkbox and eight text views of layout item_travel_reimburse_room, plus a bindable
 * ReimburseStayBean held in mData. setData is abstract and the concrete binding is expected to
 * store the bean and refresh the views. getData reads the stored bean back. Static inflate methods
 * create the layout through DataBindingUtil, and bind wraps a view already inflated from that
 * layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Unused-member warnings are suppressed because callers may use only some of the exposed views and
 * factories.
 */
@SuppressWarnings("unused")
public abstract class ItemTravelReimburseRoomBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox cbItemSelected;
    @NonNull
    public final android.widget.TextView tvLiveTogether;
    @NonNull
    public final android.widget.TextView tvRoomCheckinDate;
    @NonNull
    public final android.widget.TextView tvRoomCity;
    @NonNull
    public final android.widget.TextView tvRoomCost;
    @NonNull
    public final android.widget.TextView tvRoomDays;
    @NonNull
    public final android.widget.TextView tvRoomHotel;
    @NonNull
    public final android.widget.TextView tvRoomStandard;
    @NonNull
    public final android.widget.TextView tvUnitYuan;
    // variables
    @Bindable
    protected com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean mData;

    /**
     * The views arrive already cast, in this parameter order. localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ItemTravelReimburseRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox CbItemSelected
        , android.widget.TextView TvLiveTogether
        , android.widget.TextView TvRoomCheckinDate
        , android.widget.TextView TvRoomCity
        , android.widget.TextView TvRoomCost
        , android.widget.TextView TvRoomDays
        , android.widget.TextView TvRoomHotel
        , android.widget.TextView TvRoomStandard
        , android.widget.TextView TvUnitYuan
        ) {
        // The base constructor runs first, and then each view is stored in its public final field.
        super(bindingComponent, root, localFieldCount);
        this.cbItemSelected = CbItemSelected;
        this.tvLiveTogether = TvLiveTogether;
        this.tvRoomCheckinDate = TvRoomCheckinDate;
        this.tvRoomCity = TvRoomCity;
        this.tvRoomCost = TvRoomCost;
        this.tvRoomDays = TvRoomDays;
        this.tvRoomHotel = TvRoomHotel;
        this.tvRoomStandard = TvRoomStandard;
        this.tvUnitYuan = TvUnitYuan;
    }
    /**
     * An implementation stores the bean in mData and schedules a rebind. The parameter is
     * nullable.
     */
    public abstract void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean Data);
    @Nullable
    public com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean getData() {
        // This returns the stored bean, which is null until setData is called.
        return mData;
    }

    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is passed along, and it may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects item_travel_reimburse_room. attachToRoot true adds the view to
        // root; with false, root only lends layout params.
        return (com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding)android.databinding.DataBindingUtil.<com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding>inflate(inflater, com.calbero.huigeek.R.layout.item_travel_reimburse_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This delegates to the detached overload with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false give a detached view that the caller must add to a container.
        return (com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding)android.databinding.DataBindingUtil.<com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding>inflate(inflater, com.calbero.huigeek.R.layout.item_travel_reimburse_room, null, false, bindingComponent);
    }
    public static com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding bind(@NonNull android.view.View view) {
        // This wraps an existing view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from item_travel_reimburse_room, because that layout id is what the
        // base bind uses to pick the binding.
        return (com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding)bind(bindingComponent, view, com.calbero.huigeek.R.layout.item_travel_reimburse_room);
    }
}
