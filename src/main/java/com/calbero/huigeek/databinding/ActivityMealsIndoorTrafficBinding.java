/*
 * Declares the typed handle for the activity_meals_indoor_traffic layout. It exposes three arrow
 * items and one input item as public final fields, plus a @Bindable click listener that a subclass
 * applies through setOnClick. The static inflate and bind overloads reach DataBindingUtil or
 * ViewDataBinding with this layout id and cast the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;
import com.calbero.huigeek.module.InputItemView;

public abstract class ActivityMealsIndoorTrafficBinding extends ViewDataBinding {
    @NonNull
    public final ArrowItemView aivMealsCity;
    @NonNull
    public final ArrowItemView aivMealsEndMeals;
    @NonNull
    public final ArrowItemView aivMealsStartDate;
    @NonNull
    public final InputItemView iivMealsDays;
    /**
     * Null until setOnClick stores a listener; getOnClick returns it as stored.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActivityMealsIndoorTrafficBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                ArrowItemView aivMealsCity, ArrowItemView aivMealsEndMeals,
                                                ArrowItemView aivMealsStartDate, InputItemView iivMealsDays) {
        // Fields are assigned after the base constructor, which receives the local field count the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.aivMealsCity = aivMealsCity;
        this.aivMealsEndMeals = aivMealsEndMeals;
        this.aivMealsStartDate = aivMealsStartDate;
        this.iivMealsDays = iivMealsDays;
    }

    /**
     * Implementations store the listener and request a rebind so it reaches the views.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityMealsIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMealsIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ((ActivityMealsIndoorTrafficBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_meals_indoor_traffic, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityMealsIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMealsIndoorTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, so the caller adds the root view itself.
        return ((ActivityMealsIndoorTrafficBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_meals_indoor_traffic, null, false, component)));
    }

    public static ActivityMealsIndoorTrafficBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMealsIndoorTrafficBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ActivityMealsIndoorTrafficBinding) bind(component, view, R.layout.activity_meals_indoor_traffic);
    }
}
