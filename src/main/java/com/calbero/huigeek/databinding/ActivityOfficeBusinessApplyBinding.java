/*
 * Declares the typed handle for the activity_office_business_apply layout. Four arrow items, one
 * input item and the included reason-input binding are exposed as public final fields, with a
 * @Bindable click listener that a subclass applies in setOnClick. The included binding is linked
 * to this one in the constructor. The static inflate and bind overloads create or attach an
 * instance through DataBindingUtil or ViewDataBinding using this layout id.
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

public abstract class ActivityOfficeBusinessApplyBinding extends ViewDataBinding {
    @NonNull
    public final ArrowItemView aivEndTime;
    @NonNull
    public final ArrowItemView aivOfficeBizType;
    @NonNull
    public final ArrowItemView aivStartTime;
    @NonNull
    public final ArrowItemView aivVisitCustomer;
    @NonNull
    public final InputItemView iivBusinessPlace;
    @NonNull
    public final LayoutApplyReasonEtBinding includeLayout;
    /**
     * Null until setOnClick stores a listener.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActivityOfficeBusinessApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 ArrowItemView aivEndTime, ArrowItemView aivOfficeBizType,
                                                 ArrowItemView aivStartTime, ArrowItemView aivVisitCustomer,
                                                 InputItemView iivBusinessPlace, LayoutApplyReasonEtBinding includeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivEndTime = aivEndTime;
        this.aivOfficeBizType = aivOfficeBizType;
        this.aivStartTime = aivStartTime;
        this.aivVisitCustomer = aivVisitCustomer;
        this.iivBusinessPlace = iivBusinessPlace;
        this.includeLayout = includeLayout;
        // Marks the included binding as contained by this one, so its rebinds are driven from
        // here. The call reads the field, so it must come after the assignment.
        setContainedBinding(this.includeLayout);
    }

    /**
     * Implementations store the listener and schedule a rebind to apply it.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityOfficeBusinessApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeBusinessApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only if the layout produces a binding of this type. With attachToRoot
        // true the view is also added to root.
        return ((ActivityOfficeBusinessApplyBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_office_business_apply, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityOfficeBusinessApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeBusinessApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, so the caller places the root view.
        return ((ActivityOfficeBusinessApplyBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_office_business_apply, null, false, component)));
    }

    public static ActivityOfficeBusinessApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfficeBusinessApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches to a view already inflated from this layout rather than creating one.
        return (ActivityOfficeBusinessApplyBinding) bind(component, view, R.layout.activity_office_business_apply);
    }
}
