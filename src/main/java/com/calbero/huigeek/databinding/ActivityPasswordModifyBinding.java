/*
 * Holds typed handles to the commit button and to the new and original password fields of the
 * password change layout; it has no bindable variables or includes. The static inflate and bind
 * methods create it from the layout resource or from an existing view through DataBindingUtil, and
 * use the default component when none is passed.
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
import android.widget.Button;

import com.calbero.android.library.widget.CancelableEditText;
import com.calbero.huigeek.R;

public abstract class ActivityPasswordModifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CancelableEditText etNewPassword;

  @NonNull
  public final CancelableEditText etOriginalPassword;

  /**
   * The handles are stored as received and can then be read as public fields.
   */
  protected ActivityPasswordModifyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, CancelableEditText etNewPassword,
      CancelableEditText etOriginalPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etNewPassword = etNewPassword;
    this.etOriginalPassword = etOriginalPassword;
  }

  @NonNull
  public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is non-null and attachToRoot is true, the new view is also added to root.
    return (ActivityPasswordModifyBinding)DataBindingUtil.<ActivityPasswordModifyBinding>inflate(inflater, R.layout.activity_password_modify, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view is left detached and its layout params are not resolved
    // against a parent.
    return (ActivityPasswordModifyBinding)DataBindingUtil.<ActivityPasswordModifyBinding>inflate(inflater, R.layout.activity_password_modify, null, false, bindingComponent);
  }

  public static ActivityPasswordModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPasswordModifyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return (ActivityPasswordModifyBinding)bind(bindingComponent, view, R.layout.activity_password_modify);
  }
}
