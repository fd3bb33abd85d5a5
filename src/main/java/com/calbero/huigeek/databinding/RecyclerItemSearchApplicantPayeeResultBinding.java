/*
 * Gives typed access to the recycler_item_search_applicant_payee_result layout. Besides three text
 * views it exposes clyItemApplicantPayee, a ConstraintLayout inside the row. Static inflate
 * overloads build the row and bind overloads wrap an existing row view. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default to the fuller variant. The
 * ReimbursePersonBean to display goes in through setData, which a subclass implements, and getData
 * returns whatever was stored last.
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
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean;

public abstract class RecyclerItemSearchApplicantPayeeResultBinding extends ViewDataBinding {
    @Bindable
    protected ReimbursePersonBean mData;
    /**
     * Unlike the text fields, this is a layout container, so callers can reach the row's
     * ConstraintLayout directly.
     */
    @NonNull
    public final ConstraintLayout clyItemApplicantPayee;
    @NonNull
    public final TextView tvAttendanceNum;
    @NonNull
    public final TextView tvDepartmentPosition;
    @NonNull
    public final TextView tvUserName;

    /**
     * The three text views and the container are assigned as given, with no checks on them.
     */
    protected RecyclerItemSearchApplicantPayeeResultBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, ConstraintLayout clyItemApplicantPayee,
            TextView tvAttendanceNum, TextView tvDepartmentPosition, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clyItemApplicantPayee = clyItemApplicantPayee;
        this.tvAttendanceNum = tvAttendanceNum;
        this.tvDepartmentPosition = tvDepartmentPosition;
        this.tvUserName = tvUserName;
    }

    /**
     * The subclass decides how the bean's values reach the views. Null is allowed by the
     * annotation.
     */
    public abstract void setData(@Nullable ReimbursePersonBean data);

    @Nullable
    public ReimbursePersonBean getData() {
        return mData;
    }

    @NonNull
    public static RecyclerItemSearchApplicantPayeeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the new row is added to root right away; when it is false root
     * only shapes the layout parameters.
     */
    @NonNull
    public static RecyclerItemSearchApplicantPayeeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemSearchApplicantPayeeResultBinding)DataBindingUtil.<RecyclerItemSearchApplicantPayeeResultBinding>inflate(inflater, R.layout.recycler_item_search_applicant_payee_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemSearchApplicantPayeeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned row has no parent layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static RecyclerItemSearchApplicantPayeeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemSearchApplicantPayeeResultBinding)DataBindingUtil.<RecyclerItemSearchApplicantPayeeResultBinding>inflate(inflater, R.layout.recycler_item_search_applicant_payee_result, null, false, bindingComponent);
    }
    public static RecyclerItemSearchApplicantPayeeResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to come from recycler_item_search_applicant_payee_result, since the
     * found binding is cast to this type.
     */
    public static RecyclerItemSearchApplicantPayeeResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemSearchApplicantPayeeResultBinding)bind(bindingComponent, view, R.layout.recycler_item_search_applicant_payee_result);
    }
}
