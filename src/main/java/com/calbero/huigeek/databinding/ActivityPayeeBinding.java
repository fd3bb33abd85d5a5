/*
 * Declares typed handles for the six item views of the payee layout and a click-listener slot. It
 * also offers static factories that inflate R.layout.activity_payee or bind to a view that already
 * holds it. Every factory funnels into DataBindingUtil.inflate or ViewDataBinding.bind and casts
 * the result to this type, so callers receive whatever binding subclass the library creates for
 * that layout. The views are fixed at construction, while the listener lives in mOnClick and is
 * written only through the abstract setOnClick.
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

@SuppressWarnings("unused")
public abstract class ActivityPayeeBinding extends ViewDataBinding {
    /**
     * The six item views are final and assigned only by the constructor, so each stays bound to
     * the one inflated layout for the binding's life.
     */
    @NonNull
    public final InputItemView aivPayeePayee;
    @NonNull
    public final InputItemView iivPayeeBank;
    @NonNull
    public final InputItemView iivPayeeBankAccount;
    @NonNull
    public final ArrowItemView iivPayeeBankCity;
    @NonNull
    public final InputItemView iivPayeeBankOpen;
    @NonNull
    public final ArrowItemView iivPayeeBankProvince;

    /**
     * getOnClick returns whatever a subclass last stored here, and null before any store.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Views arrive by position, and four share the InputItemView type, so swapping two arguments
     * still compiles but wires the wrong field.
     */
    protected ActivityPayeeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, InputItemView aivPayeePayee, InputItemView iivPayeeBank, InputItemView iivPayeeBankAccount, ArrowItemView iivPayeeBankCity, InputItemView iivPayeeBankOpen, ArrowItemView iivPayeeBankProvince) {
        super(bindingComponent, root, localFieldCount);
        this.aivPayeePayee = aivPayeePayee;
        this.iivPayeeBank = iivPayeeBank;
        this.iivPayeeBankAccount = iivPayeeBankAccount;
        this.iivPayeeBankCity = iivPayeeBankCity;
        this.iivPayeeBankOpen = iivPayeeBankOpen;
        this.iivPayeeBankProvince = iivPayeeBankProvince;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Uses the library's default binding component. With attachToRoot true, the inflated root is
     * added to the given parent.
     */
    @NonNull
    public static ActivityPayeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayeeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view comes back detached and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static ActivityPayeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayeeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payee, null, false, bindingComponent);
    }
    /**
     * The cast throws ClassCastException if the library returns a binding of another class for
     * this view.
     */
    public static ActivityPayeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayeeBinding)bind(bindingComponent, view, R.layout.activity_payee);
    }
}
