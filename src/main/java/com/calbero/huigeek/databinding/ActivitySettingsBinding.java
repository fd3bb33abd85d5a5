/*
 * Holds final references to the settings screen's views, from the push and meeting check boxes to
 * the agreement and update text views, plus three bindable variables: two RemindBean values and a
 * click listener. Static factories inflate activity_settings or bind an existing view through
 * DataBindingUtil, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so storing the values and
 * scheduling a rebind happen in a concrete subclass. Each getter only returns its field, which is
 * null until the matching setter runs.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.me.settings.RemindBean;
import com.weavey.loading.lib.LoadingLayout;

@SuppressWarnings("unchecked")
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPush;

  @NonNull
  public final TextView btnAppUpdate;

  @NonNull
  public final CheckBox cbAllPush;

  @NonNull
  public final CheckBox cbRemindMeeting;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final LoadingLayout layoutLoading;

  @NonNull
  public final LinearLayout llRemindApply;

  @NonNull
  public final TextView remindApply;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTravel;

  /**
   * Push and meeting settings are held as two separate RemindBean values, each with its own setter
   * and getter.
   */
  @Bindable
  protected RemindBean mPushData;

  @Bindable
  protected RemindBean mMeetingData;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * View arguments arrive in the alphabetical order of their field names and must be passed in
   * that same order. Several share a type, so a swapped argument would still compile.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView allPush, TextView btnAppUpdate, CheckBox cbAllPush,
      CheckBox cbRemindMeeting, ConstraintLayout clRemind, LoadingLayout layoutLoading,
      LinearLayout llRemindApply, TextView remindApply, TextView tvBottom, TextView tvLeave,
      TextView tvOvertime, TextView tvServiceAgreement, TextView tvTravel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPush = allPush;
    this.btnAppUpdate = btnAppUpdate;
    this.cbAllPush = cbAllPush;
    this.cbRemindMeeting = cbRemindMeeting;
    this.clRemind = clRemind;
    this.layoutLoading = layoutLoading;
    this.llRemindApply = llRemindApply;
    this.remindApply = remindApply;
    this.tvBottom = tvBottom;
    this.tvLeave = tvLeave;
    this.tvOvertime = tvOvertime;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTravel = tvTravel;
  }

  /**
   * Abstract, so a concrete subclass decides how the value is stored and applied.
   */
  public abstract void setPushData(@Nullable RemindBean PushData);

  @Nullable
  public RemindBean getPushData() {
    return mPushData;
  }

  public abstract void setMeetingData(@Nullable RemindBean MeetingData);

  @Nullable
  public RemindBean getMeetingData() {
    return mMeetingData;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root.
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and no attach, so the caller must place the returned root view.
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from activity_settings for the cast to this binding type to hold.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
