/*
 * Binds the attendance-confirmation layout to Java code. It holds typed references to 26 views of
 * that layout and one bindable AttendanceConfirmBean. The static inflate and bind factories pass
 * the layout id to the data binding library, which returns an instance of this type. The
 * subclass's setModel stores the bean and schedules a pass that writes its fields into the text
 * views. Callers inflate or bind first and then call setModel; until then getModel returns null.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.home.attendance.AttendanceConfirmBean;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Abstract so that the variable setter and the binding pass live in the subclass. The fields are
 * final and set once in the constructor, so the view references never change for the life of a
 * binding.
 */
public abstract class ActivityAttendanceConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAttendanceConfirm;
    @NonNull
    public final ConstraintLayout clyAttendance;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivAttendanceConfirm;
    @NonNull
    public final ImageView ivAttendanceHead;
    @NonNull
    public final LinearLayout llyBottom;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final NestedScrollView nestScrollView;
    @NonNull
    public final RecyclerView rvAttendance;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvAllAttendance;
    @NonNull
    public final TextView tvAttendanceActual;
    @NonNull
    public final TextView tvAttendanceConfirmDate;
    @NonNull
    public final TextView tvAttendanceDep;
    @NonNull
    public final TextView tvAttendanceDetail;
    @NonNull
    public final TextView tvAttendanceEmpty;
    @NonNull
    public final TextView tvAttendanceEntryDate;
    @NonNull
    public final TextView tvAttendanceHoliday;
    @NonNull
    public final TextView tvAttendanceMonth;
    @NonNull
    public final TextView tvAttendanceName;
    @NonNull
    public final TextView tvAttendanceSection;
    @NonNull
    public final TextView tvAttendanceShould;
    @NonNull
    public final TextView tvAttendanceTips;
    @NonNull
    public final TextView tvConfirmAttendance;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewLine;
    @Bindable
    protected AttendanceConfirmBean mModel;

    /**
     * Receives views the subclass has already located and stores each one as given.
     * localFieldCount is the number of observable fields the base class tracks, and the subclass
     * passes 0.
     */
    protected ActivityAttendanceConfirmationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnAttendanceConfirm, ConstraintLayout clyAttendance, ConstraintLayout constraintLayout, ImageView ivAttendanceConfirm, ImageView ivAttendanceHead, LinearLayout llyBottom, LoadingLayout loadingLayout, NestedScrollView nestScrollView, RecyclerView rvAttendance, TextView tv1, TextView tvAllAttendance, TextView tvAttendanceActual, TextView tvAttendanceConfirmDate, TextView tvAttendanceDep, TextView tvAttendanceDetail, TextView tvAttendanceEmpty, TextView tvAttendanceEntryDate, TextView tvAttendanceHoliday, TextView tvAttendanceMonth, TextView tvAttendanceName, TextView tvAttendanceSection, TextView tvAttendanceShould, TextView tvAttendanceTips, TextView tvConfirmAttendance, View viewBottom, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.btnAttendanceConfirm = btnAttendanceConfirm;
        this.clyAttendance = clyAttendance;
        this.constraintLayout = constraintLayout;
        this.ivAttendanceConfirm = ivAttendanceConfirm;
        this.ivAttendanceHead = ivAttendanceHead;
        this.llyBottom = llyBottom;
        this.loadingLayout = loadingLayout;
        this.nestScrollView = nestScrollView;
        this.rvAttendance = rvAttendance;
        this.tv1 = tv1;
        this.tvAllAttendance = tvAllAttendance;
        this.tvAttendanceActual = tvAttendanceActual;
        this.tvAttendanceConfirmDate = tvAttendanceConfirmDate;
        this.tvAttendanceDep = tvAttendanceDep;
        this.tvAttendanceDetail = tvAttendanceDetail;
        this.tvAttendanceEmpty = tvAttendanceEmpty;
        this.tvAttendanceEntryDate = tvAttendanceEntryDate;
        this.tvAttendanceHoliday = tvAttendanceHoliday;
        this.tvAttendanceMonth = tvAttendanceMonth;
        this.tvAttendanceName = tvAttendanceName;
        this.tvAttendanceSection = tvAttendanceSection;
        this.tvAttendanceShould = tvAttendanceShould;
        this.tvAttendanceTips = tvAttendanceTips;
        this.tvConfirmAttendance = tvConfirmAttendance;
        this.viewBottom = viewBottom;
        this.viewLine = viewLine;
    }

    @Nullable
    public AttendanceConfirmBean getModel() {
        return mModel;
    }

    /**
     * Implementations must store the bean and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable AttendanceConfirmBean model);

    /**
     * Uses the library's default binding component. With attachToRoot true the inflated layout is
     * added to root; otherwise root, if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivityAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout activity_attendance_confirmation and casts the result. The cast holds
     * because the library creates the binding registered for that layout id.
     */
    @NonNull
    public static ActivityAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAttendanceConfirmationBinding) DataBindingUtil.<ActivityAttendanceConfirmationBinding>inflate(inflater, R.layout.activity_attendance_confirmation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overloads above, with null as root and false as attachToRoot.
     */
    @NonNull
    public static ActivityAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent component) {
        return (ActivityAttendanceConfirmationBinding) DataBindingUtil.<ActivityAttendanceConfirmationBinding>inflate(inflater, R.layout.activity_attendance_confirmation, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating new views, using the
     * default component.
     */
    public static ActivityAttendanceConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_attendance_confirmation so the library can match it to
     * that layout id.
     */
    public static ActivityAttendanceConfirmationBinding bind(@NonNull View view, @Nullable
            DataBindingComponent component) {
        return (ActivityAttendanceConfirmationBinding) bind(component, view, R.layout.activity_attendance_confirmation);
    }
}
