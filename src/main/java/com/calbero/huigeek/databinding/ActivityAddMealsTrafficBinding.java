package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;
import com.calbero.huigeek.module.InputItemView;

/**
 * Binding for activity_add_meals_traffic. The final fields are the views found at inflation, and
 * the subclass implements setOnClick.
 */
public abstract class ActivityAddMealsTrafficBinding extends ViewDataBinding {
  @NonNull
  public final ArrowItemView aivMealsCity;

  @NonNull
  public final ArrowItemView aivMealsEndDate;

  @NonNull
  public final ArrowItemView aivMealsStartDate;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ArrowItemView iivMealsDays;

  @NonNull
  public final InputItemView iivTrafficInvoiceCount;

  @NonNull
  public final View llSummary;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rvIndoorTraffic;

  @NonNull
  public final RecyclerView rvMeals;

  @NonNull
  public final TextView tvAddIndoorTraffic;

  @NonNull
  public final TextView tvAddMeals;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityAddMealsTrafficBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowItemView aivMealsCity, ArrowItemView aivMealsEndDate,
      ArrowItemView aivMealsStartDate, EditText etReason, ArrowItemView iivMealsDays,
      InputItemView iivTrafficInvoiceCount, View llSummary, NestedScrollView nestScrollView,
      RecyclerView rvIndoorTraffic, RecyclerView rvMeals, TextView tvAddIndoorTraffic,
      TextView tvAddMeals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivMealsCity = aivMealsCity;
    this.aivMealsEndDate = aivMealsEndDate;
    this.aivMealsStartDate = aivMealsStartDate;
    this.etReason = etReason;
    this.iivMealsDays = iivMealsDays;
    this.iivTrafficInvoiceCount = iivTrafficInvoiceCount;
    this.llSummary = llSummary;
    this.nestScrollView = nestScrollView;
    this.rvIndoorTraffic = rvIndoorTraffic;
    this.rvMeals = rvMeals;
    this.tvAddIndoorTraffic = tvAddIndoorTraffic;
    this.tvAddMeals = tvAddMeals;
  }

  /**
   * The listener is stored and a rebind is scheduled. The views only get it at the next
   * executeBindings, not inside this call.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With it false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityAddMealsTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMealsTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAddMealsTrafficBinding>inflate(inflater, R.layout.activity_add_meals_traffic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMealsTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMealsTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAddMealsTrafficBinding>inflate(inflater, R.layout.activity_add_meals_traffic, null, false, component);
  }

  /**
   * The view must be the root of activity_add_meals_traffic. The result is cast to this binding
   * type.
   */
  public static ActivityAddMealsTrafficBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddMealsTrafficBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAddMealsTrafficBinding)bind(component, view, R.layout.activity_add_meals_traffic);
  }
}
