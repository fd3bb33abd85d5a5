/*
 * Declares typed handles to the views of the overtime application layout, plus a bindable click
 * listener. It leaves setOnClick for a subclass to implement, and that subclass pushes the
 * listener onto the views. The static inflate and bind methods turn the layout resource into a
 * binding through DataBindingUtil, fall back to its default component when none is given, and cast
 * the result to this type.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;
import com.calbero.huigeek.module.InputItemView;
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView;

public abstract class ActivityOverTimeApplyBinding extends ViewDataBinding {
  @NonNull
  public final MoneyInputItemView afetFee;

  @NonNull
  public final ArrowItemView aivEndTime;

  @NonNull
  public final ArrowItemView aivStartTime;

  @NonNull
  public final CheckBox cbTranslateFee;

  @NonNull
  public final InputItemView iivEndPlace;

  @NonNull
  public final InputItemView iivStartPlace;

  /**
   * Binding of the included reason layout; it is attached to this one in the constructor, so both
   * are refreshed together.
   */
  @NonNull
  public final LayoutApplyReasonEtBinding includeLayout;

  @NonNull
  public final LinearLayout llPlace;

  /**
   * Written only by the subclass's setOnClick; getOnClick returns it as it stands, which is null
   * until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch, such
   * as the included binding.
   */
  protected ActivityOverTimeApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MoneyInputItemView afetFee, ArrowItemView aivEndTime,
      ArrowItemView aivStartTime, CheckBox cbTranslateFee, InputItemView iivEndPlace,
      InputItemView iivStartPlace, LayoutApplyReasonEtBinding includeLayout,
      LinearLayout llPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afetFee = afetFee;
    this.aivEndTime = aivEndTime;
    this.aivStartTime = aivStartTime;
    this.cbTranslateFee = cbTranslateFee;
    this.iivEndPlace = iivEndPlace;
    this.iivStartPlace = iivStartPlace;
    this.includeLayout = includeLayout;
    // Registers the include as a child of this binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.includeLayout);
    this.llPlace = llPlace;
  }

  /**
   * Implementations store the listener, flag it dirty and schedule a rebind that applies it to the
   * clickable items.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityOverTimeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set application-wide, which is null if
    // none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverTimeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root as well
    // as returned.
    return (ActivityOverTimeApplyBinding)DataBindingUtil.<ActivityOverTimeApplyBinding>inflate(inflater, R.layout.activity_over_time_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOverTimeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverTimeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout's root view is neither attached nor given
    // parent-based layout params.
    return (ActivityOverTimeApplyBinding)DataBindingUtil.<ActivityOverTimeApplyBinding>inflate(inflater, R.layout.activity_over_time_apply, null, false, bindingComponent);
  }

  public static ActivityOverTimeApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOverTimeApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from this layout rather than inflating a new one.
    return (ActivityOverTimeApplyBinding)bind(bindingComponent, view, R.layout.activity_over_time_apply);
  }
}
