/*
 * Holds typed references to the attachment list, the leave-reason row and eight text views of the
 * item_leave_info layout, with static factories to create or attach a binding. The inflate
 * overloads inflate R.layout.item_leave_info through DataBindingUtil, either into a given parent
 * or with none. The bind overloads wrap a view that already holds that layout. The protected
 * constructor stores views by parameter position, and no variables are declared, so the binding
 * carries only views.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout;

public abstract class ItemLeaveInfoBinding extends ViewDataBinding {
    @NonNull
    public final AttachmentRecyclerViewLayout attachmentLayout;

    @NonNull
    public final LinearLayout llLeaveReason;

    @NonNull
    public final TextView tvApprovalType;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvLeaveDays;

    @NonNull
    public final TextView tvLeaveReason;

    @NonNull
    public final TextView tvLeaveType;

    @NonNull
    public final TextView tvMonthDays;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvYearDays;

    /**
     * Each argument is stored unchanged in the field of the same name. Because many of the
     * parameters are TextViews, a caller that swaps two of them puts the wrong view in a field
     * with no error.
     */
    protected ItemLeaveInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          AttachmentRecyclerViewLayout attachmentLayout,
          LinearLayout llLeaveReason,
          TextView tvApprovalType,
          TextView tvEndTime,
          TextView tvLeaveDays,
          TextView tvLeaveReason,
          TextView tvLeaveType,
          TextView tvMonthDays,
          TextView tvStartTime,
          TextView tvYearDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentLayout = attachmentLayout;
        this.llLeaveReason = llLeaveReason;
        this.tvApprovalType = tvApprovalType;
        this.tvEndTime = tvEndTime;
        this.tvLeaveDays = tvLeaveDays;
        this.tvLeaveReason = tvLeaveReason;
        this.tvLeaveType = tvLeaveType;
        this.tvMonthDays = tvMonthDays;
        this.tvStartTime = tvStartTime;
        this.tvYearDays = tvYearDays;
    }

    @NonNull
    public static ItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // for layout parameters.
        return DataBindingUtil.<ItemLeaveInfoBinding>inflate(inflater, R.layout.item_leave_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component on to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLeaveInfoBinding>inflate(inflater, R.layout.item_leave_info, null, false, bindingComponent);
    }

    public static ItemLeaveInfoBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from item_leave_info instead of inflating a new
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLeaveInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind result is cast to this type.
        return (ItemLeaveInfoBinding)bind(bindingComponent, view, R.layout.item_leave_info);
    }
}
