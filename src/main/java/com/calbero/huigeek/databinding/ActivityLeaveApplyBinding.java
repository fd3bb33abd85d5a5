/*
 * Declares the typed handle for the activity_leave_apply layout. Public final fields expose six of
 * its views and the included reason-input binding, and the protected mOnClick holds the click
 * listener. The static inflate and bind overloads either create an instance or attach one to an
 * existing view. Each path reaches DataBindingUtil or ViewDataBinding with
 * R.layout.activity_leave_apply and casts the result to this type, whose concrete subclass fills
 * the fields and implements setOnClick.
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
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout;
import com.weavey.loading.lib.LoadingLayout;

public abstract class ActivityLeaveApplyBinding extends ViewDataBinding {
    @NonNull
    public final ArrowItemView aivEndTime;
    @NonNull
    public final ArrowItemView aivLeaveType;
    @NonNull
    public final ArrowItemView aivStartTime;
    @NonNull
    public final AttachmentRecyclerViewLayout attachmentLayout;
    @NonNull
    public final InputItemView iivLeaveDay;
    @NonNull
    public final LayoutApplyReasonEtBinding includeLayout;
    @NonNull
    public final LoadingLayout loadingLayout;
    /**
     * Null until setOnClick stores a listener; getOnClick returns it as stored.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActivityLeaveApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        ArrowItemView aivEndTime, ArrowItemView aivLeaveType,
                                        ArrowItemView aivStartTime, AttachmentRecyclerViewLayout attachmentLayout,
                                        InputItemView iivLeaveDay, LayoutApplyReasonEtBinding includeLayout, LoadingLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivEndTime = aivEndTime;
        this.aivLeaveType = aivLeaveType;
        this.aivStartTime = aivStartTime;
        this.attachmentLayout = attachmentLayout;
        this.iivLeaveDay = iivLeaveDay;
        this.includeLayout = includeLayout;
        // Registers the included binding as contained in this one, so its rebind requests are
        // driven from this binding. The call reads the field, so it must follow the assignment.
        setContainedBinding(this.includeLayout);
        this.loadingLayout = loadingLayout;
    }

    /**
     * Implementations store the listener in mOnClick and schedule a rebind that hands it to the
     * views.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only if this layout produces a binding of this type. With attachToRoot
        // true the view is also added to root.
        return ((ActivityLeaveApplyBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_leave_apply, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the view is inflated detached and the caller must add
        // getRoot() itself.
        return ((ActivityLeaveApplyBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_leave_apply, null, false, component)));
    }

    public static ActivityLeaveApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityLeaveApplyBinding) bind(component, view, R.layout.activity_leave_apply);
    }
}
