/*
 * Declares the binding type for a contact-person row: it exposes the row's container, call icon,
 * avatar and two text views, and holds the ContactsPeopleBean shown. A concrete subclass
 * implements setData and the view updates. Callers get instances through the static inflate and
 * bind overloads, which fill in the default DataBindingComponent when none is given and cast the
 * library result to this type.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.message.ContactsPeopleBean;

public abstract class RecyclerItemContractPeopleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clyItemContactPeople;
    @NonNull
    public final ImageView ivCallPhone;
    @NonNull
    public final TextView tvDepartmentPosition;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView userImage;
    @Bindable
    protected ContactsPeopleBean mData;

    /**
     * Views arrive already resolved by the subclass in the parameter order shown; swapping two
     * arguments of the same type, such as the two text views, would compile but bind the wrong
     * view.
     */
    protected RecyclerItemContractPeopleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clyItemContactPeople, ImageView ivCallPhone, TextView tvDepartmentPosition,
        TextView tvUserName, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clyItemContactPeople = clyItemContactPeople;
        this.ivCallPhone = ivCallPhone;
        this.tvDepartmentPosition = tvDepartmentPosition;
        this.tvUserName = tvUserName;
        this.userImage = userImage;
    }
    /**
     * Implementations record the new item as dirty and schedule a rebind instead of touching the
     * views immediately.
     */
    public abstract void setData(@Nullable ContactsPeopleBean Data);
    @Nullable
    public ContactsPeopleBean getData() {
        return mData;
    }
    @NonNull
    public static RecyclerItemContractPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemContractPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemContractPeopleBinding)DataBindingUtil.<RecyclerItemContractPeopleBinding>inflate(inflater, R.layout.recycler_item_contract_people, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemContractPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemContractPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller adds the returned root to a container.
        return (RecyclerItemContractPeopleBinding)DataBindingUtil.<RecyclerItemContractPeopleBinding>inflate(inflater, R.layout.recycler_item_contract_people, null, false, bindingComponent);
    }
    public static RecyclerItemContractPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemContractPeopleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (RecyclerItemContractPeopleBinding)bind(bindingComponent, view, R.layout.recycler_item_contract_people);
    }
}
