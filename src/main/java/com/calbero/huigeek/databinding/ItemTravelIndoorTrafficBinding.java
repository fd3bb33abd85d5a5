/*
 * Typed handles for the indoor-traffic item layout: a selection CheckBox, four TextViews and a
 * bindable traffic-item data field. Static factories inflate that layout or bind an existing view
 * through the data binding library, filling in the default component when none is given. The data
 * setter is abstract and left to the subclass; the getter only returns what is stored.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem;

public abstract class ItemTravelIndoorTrafficBinding extends ViewDataBinding {
    /**
     * Nothing in this class reads or stores the box's checked state.
     */
    @NonNull
    public final CheckBox cbItemSelected;
    @NonNull
    public final TextView tvMealsTrafficCity;
    @NonNull
    public final TextView tvMealsTrafficCost;
    @NonNull
    public final TextView tvMealsTrafficDate;
    @NonNull
    public final TextView tvMealsTrafficMeals;
    /**
     * Null until a value is assigned, so callers of getData must handle null.
     */
    @Bindable
    protected CityTrafficItem mData;
    /**
     * The subclass must pass the views in this order: the CheckBox, then four TextViews. The
     * TextViews share one type, so a swap among them would still compile.
     */
    protected ItemTravelIndoorTrafficBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbItemSelected, TextView tvMealsTrafficCity, TextView tvMealsTrafficCost, TextView tvMealsTrafficDate, TextView tvMealsTrafficMeals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbItemSelected = cbItemSelected;
        this.tvMealsTrafficCity = tvMealsTrafficCity;
        this.tvMealsTrafficCost = tvMealsTrafficCost;
        this.tvMealsTrafficDate = tvMealsTrafficDate;
        this.tvMealsTrafficMeals = tvMealsTrafficMeals;
    }
    //getters 
    @Nullable
    public CityTrafficItem getData() {
        return mData;
    }
    //setters
    public abstract void setData(@Nullable CityTrafficItem Data);
    @NonNull
    public static ItemTravelIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTravelIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Root may be null; if attachToRoot is true, the inflated view is also added to root.
        return (ItemTravelIndoorTrafficBinding)android.databinding.DataBindingUtil.<ItemTravelIndoorTrafficBinding>inflate(inflater, R.layout.item_travel_indoor_traffic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTravelIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTravelIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates without a parent and without attaching, so the caller must add the root view.
        return (ItemTravelIndoorTrafficBinding)android.databinding.DataBindingUtil.<ItemTravelIndoorTrafficBinding>inflate(inflater, R.layout.item_travel_indoor_traffic, null, false, component);
    }
    public static ItemTravelIndoorTrafficBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTravelIndoorTrafficBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Wraps a view already inflated from item_travel_indoor_traffic; the cast relies on that
        // layout ID.
        return (ItemTravelIndoorTrafficBinding)bind(component, view, R.layout.item_travel_indoor_traffic);
    }
}
