/*
 * Binds the attendance-record layout. It holds references to eight views, among them a calendar
 * MonthPager and a RecyclerView, and one bindable click listener. The static factories pass the
 * layout id to the data binding library, which returns an instance of this type. The subclass's
 * setOnClick stores the listener and schedules a pass that attaches it to the month text views, so
 * callers inflate or bind first and then call setOnClick.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.ldf.calendar.view.MonthPager;

public abstract class ActivityAttendanceRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnAttendanceConfirm;
    @NonNull
    public final CoordinatorLayout content;
    @NonNull
    public final RecyclerView rvAttendanceOfDay;
    @NonNull
    public final TextView tvLastMonth;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvNextMonth;
    @NonNull
    public final MonthPager viewCalendar;
    /**
     * Shared click listener, null until setOnClick is called. The subclass attaches this one
     * listener to several views, so it has to tell them apart by the clicked view.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Stores the views the subclass located. The subclass passes localFieldCount 0 because no
     * observable fields are bound.
     */
    protected ActivityAttendanceRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnApply, Button btnAttendanceConfirm, CoordinatorLayout content, RecyclerView rvAttendanceOfDay, TextView tvLastMonth, TextView tvMonth, TextView tvNextMonth, MonthPager viewCalendar) {
        super(bindingComponent, root, localFieldCount);
        this.btnApply = btnApply;
        this.btnAttendanceConfirm = btnAttendanceConfirm;
        this.content = content;
        this.rvAttendanceOfDay = rvAttendanceOfDay;
        this.tvLastMonth = tvLastMonth;
        this.tvMonth = tvMonth;
        this.tvNextMonth = tvNextMonth;
        this.viewCalendar = viewCalendar;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Implementations store the listener and schedule a rebind; null removes the listener on the
     * next pass.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    /**
     * Uses the default component; attachToRoot decides whether the inflated layout is added to
     * root.
     */
    @NonNull
    public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAttendanceRecordBinding) DataBindingUtil.<ActivityAttendanceRecordBinding>inflate(inflater, R.layout.activity_attendance_record, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment, so the caller adds the root view itself.
     */
    @NonNull
    public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent component) {
        return (ActivityAttendanceRecordBinding) DataBindingUtil.<ActivityAttendanceRecordBinding>inflate(inflater, R.layout.activity_attendance_record, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_attendance_record instead of creating new views;
     * the view must be that layout's root.
     */
    public static ActivityAttendanceRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttendanceRecordBinding bind(@NonNull View view, @Nullable
            DataBindingComponent component) {
        return (ActivityAttendanceRecordBinding) bind(component, view, R.layout.activity_attendance_record);
    }
}
