/*
 * Declares the statistics screen's binding: a loading wrapper, a search bar, three RecyclerViews,
 * an empty-state TextView and an included header binding. The constructor stores each reference
 * once and registers the header as a binding contained in this one. The inflate overloads build a
 * tree from activity_apply_statistic, while bind attaches to a tree that already exists. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.weavey.loading.lib.LoadingLayout;

public abstract class ActivityApplyStatisticBinding extends ViewDataBinding {

  /**
   * This is a separate binding for the included header layout, not a plain view. It has its own
   * dirty state and pending bindings.
   */
  @NonNull
  public final LayoutStatisticListHeaderBinding layoutHeader;

  @NonNull
  public final LoadingLayout layoutLoading;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvDepartmentBar;

  @NonNull
  public final RecyclerView rvStatistics;

  @NonNull
  public final TextView tvEmpty;

  protected ActivityApplyStatisticBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutStatisticListHeaderBinding layoutHeader,
      LoadingLayout layoutLoading, LinearLayout llSearch, RecyclerView rvDepartment,
      RecyclerView rvDepartmentBar, RecyclerView rvStatistics, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    // Makes this binding the container of the header binding. Rebinds and lifecycle calls can then
    // be forwarded to it.
    setContainedBinding(this.layoutHeader);
    this.layoutLoading = layoutLoading;
    this.llSearch = llSearch;
    this.rvDepartment = rvDepartment;
    this.rvDepartmentBar = rvDepartmentBar;
    this.rvStatistics = rvStatistics;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityApplyStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_apply_statistic producing a binding of this type.
    return (ActivityApplyStatisticBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return (ActivityApplyStatisticBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_statistic, null, false, component);
  }

  public static ActivityApplyStatisticBinding bind(@NonNull View view) {
    // For an existing view tree, this uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApplyStatisticBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from activity_apply_statistic.
    return (ActivityApplyStatisticBinding)bind(component, view, R.layout.activity_apply_statistic);
  }
}
