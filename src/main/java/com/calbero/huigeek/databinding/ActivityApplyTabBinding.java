/*
 * Typed binding for the activity_apply_tab layout, exposing nine TextViews as public final fields
 * and holding one bindable click listener. Every static inflate and bind overload hands the layout
 * id to DataBindingUtil, which returns the binding for that layout; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setOnClick is abstract, so storing the
 * listener and applying it to the views is left to the subclass, while getOnClick only reads the
 * field.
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

public abstract class ActivityApplyTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLeave;

    @NonNull
    public final TextView tvMyApply;

    @NonNull
    public final TextView tvMyDone;

    @NonNull
    public final TextView tvOfficeBusiness;

    @NonNull
    public final TextView tvOvertime;

    @NonNull
    public final TextView tvPatchCard;

    @NonNull
    public final TextView tvRegularization;

    @NonNull
    public final TextView tvResignation;

    @NonNull
    public final TextView tvTravel;

    /**
     * Written by the subclass's setOnClick and returned by getOnClick; it is null until a listener
     * is set.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * The subclass passes in the views it looked up in the inflated hierarchy, in this parameter
     * order.
     */
    protected ActivityApplyTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          TextView tvLeave,
          TextView tvMyApply,
          TextView tvMyDone,
          TextView tvOfficeBusiness,
          TextView tvOvertime,
          TextView tvPatchCard,
          TextView tvRegularization,
          TextView tvResignation,
          TextView tvTravel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeave = tvLeave;
        this.tvMyApply = tvMyApply;
        this.tvMyDone = tvMyDone;
        this.tvOfficeBusiness = tvOfficeBusiness;
        this.tvOvertime = tvOvertime;
        this.tvPatchCard = tvPatchCard;
        this.tvRegularization = tvRegularization;
        this.tvResignation = tvResignation;
        this.tvTravel = tvTravel;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityApplyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityApplyTabBinding>inflate(inflater, R.layout.activity_apply_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyTabBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.<ActivityApplyTabBinding>inflate(inflater, R.layout.activity_apply_tab, null, false, bindingComponent);
    }

    public static ActivityApplyTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one. The view must come
        // from activity_apply_tab for the cast to hold.
        return (ActivityApplyTabBinding)bind(bindingComponent, view, R.layout.activity_apply_tab);
    }
}
