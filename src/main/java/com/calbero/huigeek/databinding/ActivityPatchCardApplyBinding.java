/*
 * Declares typed handles to the patch card application layout: the attendance time item, the patch
 * card type item and the included reason layout's binding. It also declares a bindable click
 * listener, whose setter a subclass implements to push the listener onto the views. The static
 * inflate and bind methods build the binding through DataBindingUtil from the layout resource, or
 * from a view already inflated from it, and cast the result to this type.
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

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;

public abstract class ActivityPatchCardApplyBinding extends ViewDataBinding {
  @NonNull
  public final ArrowItemView aivAttendanceTime;

  @NonNull
  public final ArrowItemView aivPatchCardType;

  /**
   * Nested binding for the reason layout; it is registered as a child in the constructor, so it
   * refreshes along with this one.
   */
  @NonNull
  public final LayoutApplyReasonEtBinding includeLayout;

  /**
   * Set only through the subclass's setOnClick; it is null until then, and getOnClick returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityPatchCardApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowItemView aivAttendanceTime, ArrowItemView aivPatchCardType,
      LayoutApplyReasonEtBinding includeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivAttendanceTime = aivAttendanceTime;
    this.aivPatchCardType = aivPatchCardType;
    this.includeLayout = includeLayout;
    // Makes the include a child of this binding, so the include's rebind requests go through this
    // binding.
    setContainedBinding(this.includeLayout);
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind that applies it
   * to both items.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityPatchCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one has been set application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPatchCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null and attachToRoot is true, the inflated view is also added to root.
    return (ActivityPatchCardApplyBinding)DataBindingUtil.<ActivityPatchCardApplyBinding>inflate(inflater, R.layout.activity_patch_card_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPatchCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPatchCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view is not attached and gets no parent-based layout
    // params.
    return (ActivityPatchCardApplyBinding)DataBindingUtil.<ActivityPatchCardApplyBinding>inflate(inflater, R.layout.activity_patch_card_apply, null, false, bindingComponent);
  }

  public static ActivityPatchCardApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPatchCardApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view tree that was already inflated from this layout.
    return (ActivityPatchCardApplyBinding)bind(bindingComponent, view, R.layout.activity_patch_card_apply);
  }
}
