/*
 * Declares the view holder for the travel apply layout: six item views, the binding of an included
 * reason layout, and a bindable click listener. The constructor only stores the views it is given,
 * and subclasses supply setOnClick and the update logic. Each static inflate and bind method
 * passes the activity_travel_apply layout to DataBindingUtil or ViewDataBinding.bind. The
 * overloads without a component fall back to DataBindingUtil's default component.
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

public abstract class ActivityTravelApplyBinding extends ViewDataBinding {
  @NonNull
  public final ArrowItemView aivEndTime;

  @NonNull
  public final ArrowItemView aivStartTime;

  @NonNull
  public final ArrowItemView aivTranslateWay;

  @NonNull
  public final InputItemView iivEndPlace;

  @NonNull
  public final InputItemView iivStartPlace;

  @NonNull
  public final InputItemView iivTravelTime;

  /**
   * Binding of the included reason layout, which is updated together with this binding rather than
   * on its own.
   */
  @NonNull
  public final LayoutApplyReasonEtBinding includeLayout;

  /**
   * Listener read by the layout's click expressions; subclasses change it through setOnClick.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected ActivityTravelApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowItemView aivEndTime, ArrowItemView aivStartTime,
      ArrowItemView aivTranslateWay, InputItemView iivEndPlace, InputItemView iivStartPlace,
      InputItemView iivTravelTime, LayoutApplyReasonEtBinding includeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivEndTime = aivEndTime;
    this.aivStartTime = aivStartTime;
    this.aivTranslateWay = aivTranslateWay;
    this.iivEndPlace = iivEndPlace;
    this.iivStartPlace = iivStartPlace;
    this.iivTravelTime = iivTravelTime;
    this.includeLayout = includeLayout;
    // Registering the child sets this binding as its container, so the child's rebind requests are
    // routed through the parent.
    setContainedBinding(this.includeLayout);
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTravelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTravelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTravelApplyBinding>inflate(inflater, R.layout.activity_travel_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTravelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the inflated root is left unattached and has no parent layout params.
    return DataBindingUtil.<ActivityTravelApplyBinding>inflate(inflater, R.layout.activity_travel_apply, null, false, component);
  }

  public static ActivityTravelApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTravelApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_travel_apply instead of inflating a new one.
    return (ActivityTravelApplyBinding)bind(component, view, R.layout.activity_travel_apply);
  }
}
