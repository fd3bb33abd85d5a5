/*
 * Declares view handles for the person-info layout and two bindable inputs: a ContactsPeopleBean
 * and a click listener. The views form thirteen groups of three, one group per attribute such as
 * department, email or mobile. Each group has a tv-prefixed TextView, an unprefixed TextView and a
 * line-prefixed plain View. Both inputs have public getters, but their setters are abstract, so
 * how a new bean or listener reaches the views is left to the subclass. Static factories inflate
 * or bind R.layout.activity_person_info and cast the library's result to this type.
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

@SuppressWarnings("unused")
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
    /**
     * Each unprefixed TextView, such as department, pairs by name with a tv-prefixed TextView and
     * a line-prefixed View further down. All of them are final and set once by the constructor.
     */
    @NonNull
    public final TextView department;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView employeeId;
    @NonNull
    public final TextView hiredate;
    @NonNull
    public final TextView leader;
    /**
     * The thirteen line-prefixed fields are typed as plain View, so only View-level calls such as
     * setVisibility work on them without a cast.
     */
    @NonNull
    public final View lineDepartment;
    @NonNull
    public final View lineEmail;
    @NonNull
    public final View lineEmployeeId;
    @NonNull
    public final View lineHiredate;
    @NonNull
    public final View lineLeader;
    @NonNull
    public final View lineMaritalStatus;
    @NonNull
    public final View lineMobile;
    @NonNull
    public final View lineName;
    @NonNull
    public final View lineOfficeLocation;
    @NonNull
    public final View linePost;
    @NonNull
    public final View lineTrialPeriod;
    @NonNull
    public final View lineWechat;
    @NonNull
    public final View lineWorkingStartDate;
    @NonNull
    public final TextView maritalStatus;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView officeLocation;
    @NonNull
    public final TextView post;
    @NonNull
    public final TextView trialPeriod;
    /**
     * There are thirteen tv-prefixed TextViews, one matching each unprefixed TextView above by
     * suffix.
     */
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvEmployeeId;
    @NonNull
    public final TextView tvHiredate;
    @NonNull
    public final TextView tvLeader;
    @NonNull
    public final TextView tvMaritalStatus;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOfficeLocation;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final TextView tvTrialPeriod;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final TextView tvWorkingStartDate;
    @NonNull
    public final TextView wechat;
    @NonNull
    public final TextView workingStartDate;

    /**
     * getData returns whatever bean was last stored here, and null before any store. The bean is
     * not copied, so changes to it made elsewhere are seen by any reader.
     */
    @Bindable
    protected ContactsPeopleBean mData;
    /**
     * This listener slot is read through getOnClick and written only through the abstract
     * setOnClick.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Parameters follow the alphabetical order of the field names, not the screen order. All 39
     * arguments share just two types, so swapping two compiles silently and binds the wrong view
     * to a field.
     */
    protected ActivityPersonInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView department, TextView email, TextView employeeId, TextView hiredate, TextView leader, View lineDepartment, View lineEmail, View lineEmployeeId, View lineHiredate, View lineLeader, View lineMaritalStatus, View lineMobile, View lineName, View lineOfficeLocation, View linePost, View lineTrialPeriod, View lineWechat, View lineWorkingStartDate, TextView maritalStatus, TextView mobile, TextView name, TextView officeLocation, TextView post, TextView trialPeriod, TextView tvDepartment, TextView tvEmail, TextView tvEmployeeId, TextView tvHiredate, TextView tvLeader, TextView tvMaritalStatus, TextView tvMobile, TextView tvName, TextView tvOfficeLocation, TextView tvPost, TextView tvTrialPeriod, TextView tvWechat, TextView tvWorkingStartDate, TextView wechat, TextView workingStartDate) {
        super(bindingComponent, root, localFieldCount);
        this.department = department;
        this.email = email;
        this.employeeId = employeeId;
        this.hiredate = hiredate;
        this.leader = leader;
        this.lineDepartment = lineDepartment;
        this.lineEmail = lineEmail;
        this.lineEmployeeId = lineEmployeeId;
        this.lineHiredate = lineHiredate;
        this.lineLeader = lineLeader;
        this.lineMaritalStatus = lineMaritalStatus;
        this.lineMobile = lineMobile;
        this.lineName = lineName;
        this.lineOfficeLocation = lineOfficeLocation;
        this.linePost = linePost;
        this.lineTrialPeriod = lineTrialPeriod;
        this.lineWechat = lineWechat;
        this.lineWorkingStartDate = lineWorkingStartDate;
        this.maritalStatus = maritalStatus;
        this.mobile = mobile;
        this.name = name;
        this.officeLocation = officeLocation;
        this.post = post;
        this.trialPeriod = trialPeriod;
        this.tvDepartment = tvDepartment;
        this.tvEmail = tvEmail;
        this.tvEmployeeId = tvEmployeeId;
        this.tvHiredate = tvHiredate;
        this.tvLeader = tvLeader;
        this.tvMaritalStatus = tvMaritalStatus;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvOfficeLocation = tvOfficeLocation;
        this.tvPost = tvPost;
        this.tvTrialPeriod = tvTrialPeriod;
        this.tvWechat = tvWechat;
        this.tvWorkingStartDate = tvWorkingStartDate;
        this.wechat = wechat;
        this.workingStartDate = workingStartDate;
    }

    /**
     * Abstract: the subclass decides whether storing a new bean also schedules a rebind of the
     * views.
     */
    public abstract void setData(@Nullable ContactsPeopleBean data);
    @Nullable
    public ContactsPeopleBean getData() {
        return mData;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Inflates with the library's default component. With attachToRoot true, the new root is added
     * to the given parent.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_info, null, false, bindingComponent);
    }
    /**
     * Binds to a view that already holds the inflated layout. The cast throws ClassCastException
     * if the library returns a different binding class.
     */
    public static ActivityPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonInfoBinding)bind(bindingComponent, view, R.layout.activity_person_info);
    }
}
