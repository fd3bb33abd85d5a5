/*
 * Exposes the loading layout of the resignation-apply screen and a bindable click listener, with
 * static factories that inflate activity_resignation_apply or bind an existing view through
 * DataBindingUtil. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the short inflate form uses no parent and
 * attachToRoot false. setOnClick is abstract, so assigning mOnClick and rebinding belong to a
 * concrete subclass, and getOnClick returns the field, which is null until then.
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
import com.weavey.loading.lib.LoadingLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityResignationApplyBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityResignationApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observer slots for observable
    // fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityResignationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResignationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Adds the inflated view to root only when attachToRoot is true and root is non-null.
    return DataBindingUtil.<ActivityResignationApplyBinding>inflate(inflater, R.layout.activity_resignation_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResignationApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResignationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityResignationApplyBinding>inflate(inflater, R.layout.activity_resignation_apply, null, false, component);
  }

  public static ActivityResignationApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResignationApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Valid only for a view inflated from activity_resignation_apply, because another layout's
    // root does not match the cast.
    return (ActivityResignationApplyBinding)bind(component, view, R.layout.activity_resignation_apply);
  }
}
