/*
 * Declares the view holder for the travel date layout: six item views and a bindable click
 * listener. The constructor only stores the views it is given, and subclasses supply setOnClick
 * and the binding logic. Each static inflate and bind method passes the activity_travel_date
 * layout to DataBindingUtil or ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default component.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;
import com.calbero.huigeek.module.InputItemView;

public abstract class ActivityTravelDateBinding extends ViewDataBinding {
  @NonNull
  public final ArrowItemView aivDateReason;

  @NonNull
  public final ArrowItemView aivDateStartDate;

  @NonNull
  public final InputItemView iivDateEndDate;

  @NonNull
  public final InputItemView iivDateFilloutDate;

  @NonNull
  public final ArrowItemView iivDateMonth;

  @NonNull
  public final InputItemView iivDateTravelDays;

  /**
   * Read by the layout's click expressions; it changes only through a subclass's setOnClick.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected ActivityTravelDateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowItemView aivDateReason, ArrowItemView aivDateStartDate,
      InputItemView iivDateEndDate, InputItemView iivDateFilloutDate,
      ArrowItemView iivDateMonth, InputItemView iivDateTravelDays) {
    // _localFieldCount tells the base class how many observable values the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aivDateReason = aivDateReason;
    this.aivDateStartDate = aivDateStartDate;
    this.iivDateEndDate = iivDateEndDate;
    this.iivDateFilloutDate = iivDateFilloutDate;
    this.iivDateMonth = iivDateMonth;
    this.iivDateTravelDays = iivDateTravelDays;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTravelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTravelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTravelDateBinding>inflate(inflater, R.layout.activity_travel_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTravelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root is left unattached and has no parent layout params.
    return DataBindingUtil.<ActivityTravelDateBinding>inflate(inflater, R.layout.activity_travel_date, null, false, component);
  }

  public static ActivityTravelDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTravelDateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_travel_date instead of inflating a new one.
    return (ActivityTravelDateBinding)bind(component, view, R.layout.activity_travel_date);
  }
}
