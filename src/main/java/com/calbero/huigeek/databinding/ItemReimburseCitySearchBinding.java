/*
 * Typed access to the city-search item layout: one TextView and a bindable city-info data field.
 * Static factories inflate or bind the layout through the data binding library, with the default
 * component used when none is given. setData is abstract and supplied by the subclass; getData
 * only reads back the stored field.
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
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean;

public abstract class ItemReimburseCitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCityName;
    /**
     * Marked bindable so the data binding library can track it. It starts null, so getData returns
     * null before any value is set.
     */
    @Bindable
    protected CityInfoBean mData;
    protected ItemReimburseCitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvCityName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCityName = tvCityName;
    }
    //getters 
    @Nullable
    public CityInfoBean getData() {
        return mData;
    }
    //setters
    public abstract void setData(@Nullable CityInfoBean Data);
    @NonNull
    public static ItemReimburseCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so it matches the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReimburseCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ItemReimburseCitySearchBinding)android.databinding.DataBindingUtil.<ItemReimburseCitySearchBinding>inflate(inflater, R.layout.item_reimburse_city_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReimburseCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReimburseCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching; the caller places the root view.
        return (ItemReimburseCitySearchBinding)android.databinding.DataBindingUtil.<ItemReimburseCitySearchBinding>inflate(inflater, R.layout.item_reimburse_city_search, null, false, component);
    }
    public static ItemReimburseCitySearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemReimburseCitySearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Binds an existing view from item_reimburse_city_search; the cast depends on the view
        // coming from that layout.
        return (ItemReimburseCitySearchBinding)bind(component, view, R.layout.item_reimburse_city_search);
    }
}
