/*
 * Exposes the checkbox and six text views of layout item_travel_reimburse_meals_traffic, plus a
 * bindable ReimburseMealsUrbanTrafficBean held in mData. setData is abstract:
 * ItemTravelReimburseMealsTrafficBindingImpl stores the bean, marks it dirty and schedules a
 * rebind. getData hands back whatever was stored last. The static inflate and bind methods create
 * or wrap the layout through DataBindingUtil. Overloads without a component use the default
 * component.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unused")
public abstract class ItemTravelReimburseMealsTrafficBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox cbItemSelected;
    @NonNull
    public final android.widget.TextView tvMealsTrafficCarfare;
    @NonNull
    public final android.widget.TextView tvMealsTrafficCity;
    @NonNull
    public final android.widget.TextView tvMealsTrafficCost;
    @NonNull
    public final android.widget.TextView tvMealsTrafficDate;
    @NonNull
    public final android.widget.TextView tvMealsTrafficDays;
    @NonNull
    public final android.widget.TextView tvMealsTrafficMeals;
    // variables
    @Bindable
    protected com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean mData;

    /**
     * The constructor stores the views mapped by the subclass, in this parameter order.
     * localFieldCount goes to ViewDataBinding, which uses it to track observable fields.
     */
    protected ItemTravelReimburseMealsTrafficBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox CbItemSelected
        , android.widget.TextView TvMealsTrafficCarfare
        , android.widget.TextView TvMealsTrafficCity
        , android.widget.TextView TvMealsTrafficCost
        , android.widget.TextView TvMealsTrafficDate
        , android.widget.TextView TvMealsTrafficDays
        , android.widget.TextView TvMealsTrafficMeals
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cbItemSelected = CbItemSelected;
        this.tvMealsTrafficCarfare = TvMealsTrafficCarfare;
        this.tvMealsTrafficCity = TvMealsTrafficCity;
        this.tvMealsTrafficCost = TvMealsTrafficCost;
        this.tvMealsTrafficDate = TvMealsTrafficDate;
        this.tvMealsTrafficDays = TvMealsTrafficDays;
        this.tvMealsTrafficMeals = TvMealsTrafficMeals;
    }
    /**
     * An implementation must store the bean and schedule a rebind. Passing null is allowed; the
     * Impl then blanks the texts, unchecks the box and hides it.
     */
    public abstract void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean Data);
    @Nullable
    public com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean getData() {
        // This returns the field as stored, which is null until setData has been called.
        return mData;
    }

    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // later.
        return (com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding)android.databinding.DataBindingUtil.<com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding>inflate(inflater, com.calbero.huigeek.R.layout.item_travel_reimburse_meals_traffic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This delegates to the detached inflate with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the caller must attach it and it gets no parent
        // layout params.
        return (com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding)android.databinding.DataBindingUtil.<com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding>inflate(inflater, com.calbero.huigeek.R.layout.item_travel_reimburse_meals_traffic, null, false, bindingComponent);
    }
    public static com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding bind(@NonNull android.view.View view) {
        // This wraps an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from item_travel_reimburse_meals_traffic, since that layout id is
        // what the base bind matches on.
        return (com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding)bind(bindingComponent, view, com.calbero.huigeek.R.layout.item_travel_reimburse_meals_traffic);
    }
}
