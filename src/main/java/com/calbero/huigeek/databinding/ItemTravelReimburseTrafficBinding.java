/*
 * Declares the view fields and the ReimburseTrafficBean slot for a traffic list row of the
 * item_travel_reimburse_traffic layout. Every static inflate and bind method ends in
 * DataBindingUtil with that layout id, using the default component when none is passed.
 * ItemTravelReimburseTrafficBindingImpl extends this type and implements setData, which fills
 * mData and schedules the view update.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean;

public abstract class ItemTravelReimburseTrafficBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbItemSelected;

    @NonNull
    public final ImageView ivArrowTraffic;

    @NonNull
    public final TextView tvRoomCheckinDate;

    @NonNull
    public final TextView tvRoomDays;

    @NonNull
    public final TextView tvTrafficCost;

    @NonNull
    public final TextView tvTrafficDepartureCity;

    @NonNull
    public final TextView tvTrafficDepartureDate;

    @NonNull
    public final TextView tvTrafficTools;

    /**
     * Read through getData and written only by the subclass's setData, so it is null until a bean
     * is set.
     */
    @Bindable
    protected ReimburseTrafficBean mData;

    /**
     * The subclass passes the views already cast from its mapped array, in exactly this parameter
     * order.
     */
    protected ItemTravelReimburseTrafficBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbItemSelected
        , ImageView ivArrowTraffic
        , TextView tvRoomCheckinDate
        , TextView tvRoomDays
        , TextView tvTrafficCost
        , TextView tvTrafficDepartureCity
        , TextView tvTrafficDepartureDate
        , TextView tvTrafficTools
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbItemSelected = cbItemSelected;
        this.ivArrowTraffic = ivArrowTraffic;
        this.tvRoomCheckinDate = tvRoomCheckinDate;
        this.tvRoomDays = tvRoomDays;
        this.tvTrafficCost = tvTrafficCost;
        this.tvTrafficDepartureCity = tvTrafficDepartureCity;
        this.tvTrafficDepartureDate = tvTrafficDepartureDate;
        this.tvTrafficTools = tvTrafficTools;
    }

    /**
     * Implementations store the bean and request a rebind. Null is accepted and blanks the row.
     */
    public abstract void setData(@Nullable ReimburseTrafficBean data);

    @Nullable
    public ReimburseTrafficBean getData() {
        return mData;
    }

    @NonNull
    public static ItemTravelReimburseTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTravelReimburseTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root. Root may be null, in which case no
        // parent layout params apply.
        return DataBindingUtil.<ItemTravelReimburseTrafficBinding>inflate(inflater, R.layout.item_travel_reimburse_traffic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTravelReimburseTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTravelReimburseTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.<ItemTravelReimburseTrafficBinding>inflate(inflater, R.layout.item_travel_reimburse_traffic, null, false, bindingComponent);
    }

    public static ItemTravelReimburseTrafficBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTravelReimburseTrafficBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of item_travel_reimburse_traffic, because the result is cast
        // to this type.
        return (ItemTravelReimburseTrafficBinding)bind(bindingComponent, view, R.layout.item_travel_reimburse_traffic);
    }
}
