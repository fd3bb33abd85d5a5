/*
 * Declares typed handles for the views of the visit-customer search layout and one bindable click
 * listener. Its static factories inflate that layout, or bind a view already inflated from it,
 * through DataBindingUtil. A concrete subclass receives the looked-up views in the constructor and
 * implements setOnClick, which decides when the listener reaches the views. Callers normally get
 * an instance from inflate or bind rather than constructing it, then assign a listener and let the
 * rebind pass apply it.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.calbero.android.library.widget.ClearEditText;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 拜访客户 搜索界面
 */
public abstract class ActivityVisitCustomerSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCcConfirm;
  @NonNull
  public final ClearEditText etSearch;
  @NonNull
  public final FrameLayout flyConfirm;
  @NonNull
  public final LoadingLayout layoutLoading;
  @NonNull
  public final LinearLayout llSearchBar;
  @NonNull
  public final RecyclerView rvResult;
  @NonNull
  public final CheckBox tvFilterSelected;
  @NonNull
  public final XRefreshView xrvResult;
  /**
   * Listener for the layout's click bindings; only subclasses write it, and getOnClick returns it
   * as stored, which is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Each view reference is assigned once here and never changes, so the public fields stay fixed
   * for the life of the binding; _localFieldCount goes straight to the base class.
   */
  protected ActivityVisitCustomerSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCcConfirm, ClearEditText etSearch,
      FrameLayout flyConfirm, LoadingLayout layoutLoading, LinearLayout llSearchBar,
      RecyclerView rvResult, CheckBox tvFilterSelected, XRefreshView xrvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCcConfirm = btnCcConfirm;
    this.etSearch = etSearch;
    this.flyConfirm = flyConfirm;
    this.layoutLoading = layoutLoading;
    this.llSearchBar = llSearchBar;
    this.rvResult = rvResult;
    this.tvFilterSelected = tvFilterSelected;
    this.xrvResult = xrvResult;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the views pick it up when
   * bindings execute, not during this call.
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
  public static ActivityVisitCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityVisitCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil returns an untyped ViewDataBinding, so the result is cast down to this
    // layout's binding type.
    return (ActivityVisitCustomerSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.calbero.huigeek.R.layout.activity_visit_customer_search, root, attachToRoot, component);
  }
  /**
   * Inflates detached: the two-argument form passes a null parent and false for attachment, so the
   * caller must add the root view itself.
   */
  @NonNull
  public static ActivityVisitCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityVisitCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityVisitCustomerSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.calbero.huigeek.R.layout.activity_visit_customer_search, null, false, component);
  }
  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityVisitCustomerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityVisitCustomerSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityVisitCustomerSearchBinding)bind(component, view, com.calbero.huigeek.R.layout.activity_visit_customer_search);
  }
}
