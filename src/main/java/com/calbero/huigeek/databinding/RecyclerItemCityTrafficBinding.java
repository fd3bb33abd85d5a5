/*
 * Declares the views of one recycler_item_city_traffic row and its bindable CityTrafficItem
 * variable for the Android data binding library. The row has two images, an arrow and a delete
 * picture, and six texts for traffic and room details. setData is abstract: the concrete subclass
 * keeps the item in mData and refreshes the views from it on a later binding pass, and getData
 * returns what was last stored. The static inflate and bind overloads create the row through
 * DataBindingUtil with this layout id or wrap a view already inflated from it. Any overload
 * without a component uses the default one.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem;

/**
 * Abstract: how the item's values reach the six text views is decided by the subclass, not here.
 */
public abstract class RecyclerItemCityTrafficBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivArrowTraffic;
    @NonNull
    public final ImageView ivDeletePic;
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
    @Bindable
    protected CityTrafficItem mData;
    /**
     * The eight views are passed in alphabetical field order and stored unchanged; the base class
     * receives the root and the observable-field count.
     */
    protected RecyclerItemCityTrafficBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivArrowTraffic, ImageView ivDeletePic, TextView tvRoomCheckinDate,
        TextView tvRoomDays, TextView tvTrafficCost, TextView tvTrafficDepartureCity,
        TextView tvTrafficDepartureDate, TextView tvTrafficTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowTraffic = ivArrowTraffic;
        this.ivDeletePic = ivDeletePic;
        this.tvRoomCheckinDate = tvRoomCheckinDate;
        this.tvRoomDays = tvRoomDays;
        this.tvTrafficCost = tvTrafficCost;
        this.tvTrafficDepartureCity = tvTrafficDepartureCity;
        this.tvTrafficDepartureDate = tvTrafficDepartureDate;
        this.tvTrafficTools = tvTrafficTools;
    }
    /**
     * Accepts null; implementations store the item and request a rebind, so the views update on
     * the next binding pass.
     */
    public abstract void setData(@Nullable CityTrafficItem Data);
    @Nullable
    public CityTrafficItem getData() {
        return mData;
    }
    @NonNull
    public static RecyclerItemCityTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCityTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // For list rows pass attachToRoot false, because with true the row is added to root at
        // once, which a recycler list does not allow.
        return (RecyclerItemCityTrafficBinding)android.databinding.DataBindingUtil
            .<RecyclerItemCityTrafficBinding>inflate(inflater, R.layout.recycler_item_city_traffic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCityTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCityTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attaching, so the caller adds getRoot() to a container.
        return (RecyclerItemCityTrafficBinding)android.databinding.DataBindingUtil
            .<RecyclerItemCityTrafficBinding>inflate(inflater, R.layout.recycler_item_city_traffic, null, false, bindingComponent);
    }
    public static RecyclerItemCityTrafficBinding bind(@NonNull View view) {
        // Binds a row view inflated earlier from recycler_item_city_traffic, creating no new
        // views.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemCityTrafficBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library match the view to this layout's binding class.
        return (RecyclerItemCityTrafficBinding)bind(bindingComponent, view, R.layout.recycler_item_city_traffic);
    }
}
