/*
 * Typed binding for activity_attendance_confirm_detail with no public view fields and one bindable
 * AttendanceConfirmBean model. The static inflate and bind overloads hand the layout id to
 * DataBindingUtil, using the default component when none is given. setModel is left to the
 * subclass, which stores the model and pushes it into the views.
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
import com.calbero.huigeek.home.attendance.AttendanceConfirmBean;

public abstract class ActivityAttendanceConfirmDetailBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setModel; getModel returns it as is, and it is null until a model is
     * set.
     */
    @Bindable
    protected AttendanceConfirmBean mModel;

    protected ActivityAttendanceConfirmDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable AttendanceConfirmBean model);

    @Nullable
    public AttendanceConfirmBean getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAttendanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttendanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAttendanceConfirmDetailBinding>inflate(inflater, R.layout.activity_attendance_confirm_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAttendanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttendanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller adds the returned root view.
        return DataBindingUtil.<ActivityAttendanceConfirmDetailBinding>inflate(inflater, R.layout.activity_attendance_confirm_detail, null, false, bindingComponent);
    }

    public static ActivityAttendanceConfirmDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttendanceConfirmDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from this layout for the cast to succeed.
        return (ActivityAttendanceConfirmDetailBinding)bind(bindingComponent, view, R.layout.activity_attendance_confirm_detail);
    }
}
