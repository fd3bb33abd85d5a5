/*
 * Holds typed references to the home screen's views and two bindable variables: a HomeDataBean
 * with the figures to show and a click listener. Static factories inflate the fragment_home layout
 * or bind an existing view through DataBindingUtil. A concrete subclass supplies the looked-up
 * views to the constructor and implements both setters. Each setter records its value and
 * schedules a rebind that copies it into the views. Callers usually get an instance from inflate
 * or bind, call setData whenever new figures arrive, and call setOnClick to wire the taps.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.home.HomeDataBean;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 主页
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCommonEntrance;
  @NonNull
  public final TextView commonEntrance;
  @NonNull
  public final TextView countBleave;
  @NonNull
  public final TextView countLeave;
  @NonNull
  public final TextView countOvertime;
  @NonNull
  public final TextView countTravel;
  @NonNull
  public final TextView dataStatistics;
  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final LoadingLayout layoutLoading;
  @NonNull
  public final View lineCommonEntrance;
  @NonNull
  public final View lineDataStatistics;
  @NonNull
  public final LinearLayout llCountBleave;
  @NonNull
  public final LinearLayout llCountLeave;
  @NonNull
  public final LinearLayout llCountOvertime;
  @NonNull
  public final LinearLayout llCountTravel;
  @NonNull
  public final LinearLayout llLookAttendance;
  @NonNull
  public final ConstraintLayout llWait;
  @NonNull
  public final NestedScrollView nsvHome;
  @NonNull
  public final FrameLayout rlTitlebar;
  @NonNull
  public final SwipeRefreshLayout srlHome;
  @NonNull
  public final TextView tvBleave;
  @NonNull
  public final TextView tvCountBleave;
  @NonNull
  public final TextView tvCountLeave;
  @NonNull
  public final TextView tvCountOvertime;
  @NonNull
  public final TextView tvCountTravel;
  @NonNull
  public final TextView tvLeave;
  @NonNull
  public final TextView tvPatchCard;
  @NonNull
  public final TextView tvReimburse;
  @NonNull
  public final View tvTitle;
  @NonNull
  public final TextView tvTravel;
  @NonNull
  public final TextView tvWait;
  @NonNull
  public final TextView tvYearDays;
  @NonNull
  public final TextView yearDays;
  /**
   * May be null; getData returns it as stored, and the subclass then leaves the count texts empty
   * and hides the task-count view.
   */
  @Bindable
  protected HomeDataBean mData;
  /**
   * One listener is shared by every clickable view on the screen, so it has to tell taps apart
   * itself, for example by the clicked view's id.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Each argument is stored once in a final field. The parameter order must match the order in
   * which the subclass passes its slots: many parameters share the type TextView, so a swapped
   * pair would still compile but point a field at the wrong view.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCommonEntrance, TextView commonEntrance,
      TextView countBleave, TextView countLeave, TextView countOvertime, TextView countTravel,
      TextView dataStatistics, ImageView ivHeader, LoadingLayout layoutLoading,
      View lineCommonEntrance, View lineDataStatistics, LinearLayout llCountBleave,
      LinearLayout llCountLeave, LinearLayout llCountOvertime, LinearLayout llCountTravel,
      LinearLayout llLookAttendance, ConstraintLayout llWait, NestedScrollView nsvHome,
      FrameLayout rlTitlebar, SwipeRefreshLayout srlHome, TextView tvBleave, TextView tvCountBleave,
      TextView tvCountLeave, TextView tvCountOvertime, TextView tvCountTravel, TextView tvLeave,
      TextView tvPatchCard, TextView tvReimburse, View tvTitle, TextView tvTravel, TextView tvWait,
      TextView tvYearDays, TextView yearDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommonEntrance = clCommonEntrance;
    this.commonEntrance = commonEntrance;
    this.countBleave = countBleave;
    this.countLeave = countLeave;
    this.countOvertime = countOvertime;
    this.countTravel = countTravel;
    this.dataStatistics = dataStatistics;
    this.ivHeader = ivHeader;
    this.layoutLoading = layoutLoading;
    this.lineCommonEntrance = lineCommonEntrance;
    this.lineDataStatistics = lineDataStatistics;
    this.llCountBleave = llCountBleave;
    this.llCountLeave = llCountLeave;
    this.llCountOvertime = llCountOvertime;
    this.llCountTravel = llCountTravel;
    this.llLookAttendance = llLookAttendance;
    this.llWait = llWait;
    this.nsvHome = nsvHome;
    this.rlTitlebar = rlTitlebar;
    this.srlHome = srlHome;
    this.tvBleave = tvBleave;
    this.tvCountBleave = tvCountBleave;
    this.tvCountLeave = tvCountLeave;
    this.tvCountOvertime = tvCountOvertime;
    this.tvCountTravel = tvCountTravel;
    this.tvLeave = tvLeave;
    this.tvPatchCard = tvPatchCard;
    this.tvReimburse = tvReimburse;
    this.tvTitle = tvTitle;
    this.tvTravel = tvTravel;
    this.tvWait = tvWait;
    this.tvYearDays = tvYearDays;
    this.yearDays = yearDays;
  }

  /**
   * Implementations store the bean and request a rebind; the views update on the next binding
   * pass, not inside this call.
   */
  public abstract void setData(@Nullable HomeDataBean Data);

  @Nullable
  public HomeDataBean getData() {
    return mData;
  }

  /**
   * Follows the same deferred pattern as setData: the listener reaches the views only when
   * bindings execute.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated hierarchy is
   * added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The untyped ViewDataBinding returned by DataBindingUtil is cast to this layout's binding
    // type.
    return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.calbero.huigeek.R.layout.fragment_home, root, attachToRoot, component);
  }
  /**
   * Inflates detached, with a null parent and attachment false, so the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.calbero.huigeek.R.layout.fragment_home, null, false, component);
  }
  /**
   * Binds a view already inflated from fragment_home rather than inflating a new one, using the
   * default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes the fragment_home layout id so the base class can create the binding that matches
    // this layout.
    return (FragmentHomeBinding)bind(component, view, com.calbero.huigeek.R.layout.fragment_home);
  }
}
