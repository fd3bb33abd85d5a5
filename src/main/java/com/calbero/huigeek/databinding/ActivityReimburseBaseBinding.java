/*
 * Exposes the seven views of the reimburse-base layout: two buttons, a bottom ConstraintLayout, a
 * LoadingLayout, a RecyclerView and two TextViews. It also holds a bindable click listener. Static
 * factories either inflate R.layout.activity_reimburse_base or bind to an already inflated view,
 * and each casts the library's result to this type. The views are fixed at construction. The
 * listener is read by getOnClick and written only through the abstract setOnClick, leaving any
 * effect on the views to the subclass.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.weavey.loading.lib.LoadingLayout;

@SuppressWarnings("unused")
public abstract class ActivityReimburseBaseBinding extends ViewDataBinding {
    /**
     * All seven views are final and set once by the constructor.
     */
    @NonNull
    public final Button btnTrafficDelete;
    @NonNull
    public final Button btnTravelReimburseAdd;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final LoadingLayout layoutLoading;
    /**
     * Nothing here sets an adapter or layout manager on rvTraffic, so its owner must supply them
     * before it shows rows.
     */
    @NonNull
    public final RecyclerView rvTraffic;
    @NonNull
    public final TextView tvTrafficCoastLabel;
    @NonNull
    public final TextView tvTrafficTotalCost;

    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Parameters follow the alphabetical order of the field names. There are two Buttons and two
     * TextViews among them, so swapping a same-typed pair compiles but binds the wrong view.
     */
    protected ActivityReimburseBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnTrafficDelete, Button btnTravelReimburseAdd, ConstraintLayout clBottom, LoadingLayout layoutLoading, RecyclerView rvTraffic, TextView tvTrafficCoastLabel, TextView tvTrafficTotalCost) {
        super(bindingComponent, root, localFieldCount);
        this.btnTrafficDelete = btnTrafficDelete;
        this.btnTravelReimburseAdd = btnTravelReimburseAdd;
        this.clBottom = clBottom;
        this.layoutLoading = layoutLoading;
        this.rvTraffic = rvTraffic;
        this.tvTrafficCoastLabel = tvTrafficCoastLabel;
        this.tvTrafficTotalCost = tvTrafficTotalCost;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new root is added to
     * the given parent.
     */
    @NonNull
    public static ActivityReimburseBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReimburseBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReimburseBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reimburse_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReimburseBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller must place the
     * returned root itself.
     */
    @NonNull
    public static ActivityReimburseBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReimburseBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reimburse_base, null, false, bindingComponent);
    }
    /**
     * Throws ClassCastException if the library's binding for this view is of another class.
     */
    public static ActivityReimburseBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReimburseBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReimburseBaseBinding)bind(bindingComponent, view, R.layout.activity_reimburse_base);
    }
}
