/*
 * Wraps the attendance info layout as a typed view holder. Each view that code needs is held in a
 * public final field, and the shown AttendanceBean is kept in mData. Static factories turn either
 * a LayoutInflater or an already inflated view into a binding through DataBindingUtil and the
 * layout_attendance_info resource. Subclasses supply setData, which stores the bean and schedules
 * the views to be refreshed from it; getData only reads back what was last stored.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.home.attendance.AttendanceBean;

public abstract class LayoutAttendanceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkIn;

  @NonNull
  public final TextView checkOut;

  @NonNull
  public final LinearLayout llGoOut;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llOvertime;

  @NonNull
  public final LinearLayout llPatchCard;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvCheckOutStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoOut;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvPatchCard;

  @NonNull
  public final TextView tvTravel;

  /**
   * Marked bindable so that notifyPropertyChanged on its variable id can report changes to
   * listeners; it stays null until setData is called, and getData returns null in that case.
   */
  @Bindable
  protected AttendanceBean mData;

  /**
   * The views arrive by position, so a subclass must pass them in exactly this parameter order;
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields.
   */
  protected LayoutAttendanceInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView checkIn, TextView checkOut, LinearLayout llGoOut,
      LinearLayout llLeave, LinearLayout llOvertime, LinearLayout llPatchCard,
      LinearLayout llTravel, TextView tvCheckIn, TextView tvCheckInStatus, TextView tvCheckOut,
      TextView tvCheckOutStatus, TextView tvDate, TextView tvDescription, TextView tvGoOut,
      TextView tvLeave, TextView tvOvertime, TextView tvPatchCard, TextView tvTravel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.llGoOut = llGoOut;
    this.llLeave = llLeave;
    this.llOvertime = llOvertime;
    this.llPatchCard = llPatchCard;
    this.llTravel = llTravel;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCheckOut = tvCheckOut;
    this.tvCheckOutStatus = tvCheckOutStatus;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGoOut = tvGoOut;
    this.tvLeave = tvLeave;
    this.tvOvertime = tvOvertime;
    this.tvPatchCard = tvPatchCard;
    this.tvTravel = tvTravel;
  }

  public abstract void setData(@Nullable AttendanceBean Data);

  @Nullable
  public AttendanceBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself; the returned binding is cast to this abstract type.
    return ((LayoutAttendanceInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_attendance_info, null, false, _bindingComponent));
  }

  @NonNull
  public static LayoutAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // With a non-null root, attachToRoot true adds the inflated view to root, while false only
    // uses root to build layout parameters for the new view.
    return ((LayoutAttendanceInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_attendance_info, root, attachToRoot, _bindingComponent));
  }

  public static LayoutAttendanceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAttendanceInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Binds a view that was already inflated from layout_attendance_info, passing the layout id so
    // that the binding class matching that layout is chosen.
    return (LayoutAttendanceInfoBinding)bind(_bindingComponent, view, R.layout.layout_attendance_info);
  }
}
