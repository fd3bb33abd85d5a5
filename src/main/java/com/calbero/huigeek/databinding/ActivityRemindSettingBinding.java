/*
 * Holds typed, final references to the four check boxes of the remind-setting layout and a
 * bindable click listener, and provides static factories that inflate or attach that layout
 * through DataBindingUtil. Overloads without a DataBindingComponent delegate to those with one,
 * passing DataBindingUtil.getDefaultComponent(). Storing the listener and scheduling a rebind are
 * left to a concrete subclass through the abstract setOnClick, and getOnClick only reads the field
 * back.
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

import com.calbero.huigeek.R;

@SuppressWarnings("unchecked")
public abstract class ActivityRemindSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemindApplyCancel;

  @NonNull
  public final CheckBox cbRemindApprove;

  @NonNull
  public final CheckBox cbRemindApproveNot;

  @NonNull
  public final CheckBox cbRemindTodo;

  /**
   * Stays null until setOnClick runs, so getOnClick returns null before that.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityRemindSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRemindApplyCancel, CheckBox cbRemindApprove,
      CheckBox cbRemindApproveNot, CheckBox cbRemindTodo) {
    // The superclass is set up first, and then each final check-box field is assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemindApplyCancel = cbRemindApplyCancel;
    this.cbRemindApprove = cbRemindApprove;
    this.cbRemindApproveNot = cbRemindApproveNot;
    this.cbRemindTodo = cbRemindTodo;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root.
    return DataBindingUtil.<ActivityRemindSettingBinding>inflate(inflater, R.layout.activity_remind_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and nothing is attached, so the caller must place the returned root view
    // itself.
    return DataBindingUtil.<ActivityRemindSettingBinding>inflate(inflater, R.layout.activity_remind_setting, null, false, component);
  }

  public static ActivityRemindSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRemindSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from activity_remind_setting, since the cast
    // assumes this layout's binding.
    return (ActivityRemindSettingBinding)bind(component, view, R.layout.activity_remind_setting);
  }
}
