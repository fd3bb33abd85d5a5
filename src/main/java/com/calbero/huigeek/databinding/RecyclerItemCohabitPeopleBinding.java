/*
 * Declares the binding type for the cohabit-people row layout: it exposes the row's delete image
 * view and holds the CohabitPeople item shown, while a concrete subclass implements setData and
 * the view updates. The static inflate and bind overloads are the entry points. The overloads
 * without a DataBindingComponent fill in the default component and delegate, and each one casts
 * the library's result to this type.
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
import android.widget.ImageView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.CohabitPeople;

public abstract class RecyclerItemCohabitPeopleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDeletePic;
    @Bindable
    protected CohabitPeople mData;

    protected RecyclerItemCohabitPeopleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDeletePic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeletePic = ivDeletePic;
    }
    /**
     * Implementations store the item, mark it dirty and schedule a rebind rather than updating the
     * views at once.
     */
    public abstract void setData(@Nullable CohabitPeople Data);
    @Nullable
    public CohabitPeople getData() {
        return mData;
    }
    @NonNull
    public static RecyclerItemCohabitPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCohabitPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemCohabitPeopleBinding)DataBindingUtil.<RecyclerItemCohabitPeopleBinding>inflate(inflater, R.layout.recycler_item_cohabit_people, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCohabitPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCohabitPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (RecyclerItemCohabitPeopleBinding)DataBindingUtil.<RecyclerItemCohabitPeopleBinding>inflate(inflater, R.layout.recycler_item_cohabit_people, null, false, bindingComponent);
    }
    public static RecyclerItemCohabitPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemCohabitPeopleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (RecyclerItemCohabitPeopleBinding)bind(bindingComponent, view, R.layout.recycler_item_cohabit_people);
    }
}
