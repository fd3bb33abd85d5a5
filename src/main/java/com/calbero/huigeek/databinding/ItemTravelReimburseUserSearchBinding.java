/*
 * Declares the three text views and the ContactsPeopleBean slot for a user search result row of
 * the item_travel_reimburse_user_search layout. Every static inflate and bind method goes through
 * DataBindingUtil with that layout id, using the default component when none is passed. A subclass
 * implements setData to store the bean and update the views.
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
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.message.ContactsPeopleBean;

public abstract class ItemTravelReimburseUserSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSearchAttendanceNum;

    @NonNull
    public final TextView tvSearchDep;

    @NonNull
    public final TextView tvSearchUsername;

    /**
     * getData returns this field, and it stays null until a subclass's setData sets it.
     */
    @Bindable
    protected ContactsPeopleBean mData;

    /**
     * The views are passed in already resolved by the subclass, in this parameter order.
     */
    protected ItemTravelReimburseUserSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvSearchAttendanceNum
        , TextView tvSearchDep
        , TextView tvSearchUsername
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchAttendanceNum = tvSearchAttendanceNum;
        this.tvSearchDep = tvSearchDep;
        this.tvSearchUsername = tvSearchUsername;
    }

    /**
     * A null bean is allowed, as the annotation states.
     */
    public abstract void setData(@Nullable ContactsPeopleBean data);

    @Nullable
    public ContactsPeopleBean getData() {
        return mData;
    }

    @NonNull
    public static ItemTravelReimburseUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTravelReimburseUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root, which may be null.
        return DataBindingUtil.<ItemTravelReimburseUserSearchBinding>inflate(inflater, R.layout.item_travel_reimburse_user_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTravelReimburseUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTravelReimburseUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the view itself.
        return DataBindingUtil.<ItemTravelReimburseUserSearchBinding>inflate(inflater, R.layout.item_travel_reimburse_user_search, null, false, bindingComponent);
    }

    public static ItemTravelReimburseUserSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTravelReimburseUserSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of item_travel_reimburse_user_search for the cast to succeed.
        return (ItemTravelReimburseUserSearchBinding)bind(bindingComponent, view, R.layout.item_travel_reimburse_user_search);
    }
}
