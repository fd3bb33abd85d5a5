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
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout;
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView;

/**
 * Binding for activity_add_room. The final fields are the views found at inflation, and a subclass
 * implements setOnClick.
 */
public abstract class ActivityAddRoomBinding extends ViewDataBinding {
  @NonNull
  public final ArrowItemView aivRoomArrival;

  @NonNull
  public final ArrowItemView aivRoomCity;

  @NonNull
  public final ArrowItemView aivRoomDeparture;

  @NonNull
  public final AttachmentRecyclerViewLayout attachmentLayout;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ArrowItemView iivRoomCohabitDays;

  @NonNull
  public final ArrowItemView iivRoomDays;

  @NonNull
  public final MoneyInputItemView iivRoomHotelCost;

  @NonNull
  public final ArrowItemView iivRoomInvoiceType;

  @NonNull
  public final View llSummary;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rvCohabitPeople;

  @NonNull
  public final TextView tvAddCohabitPeople;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityAddRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowItemView aivRoomArrival, ArrowItemView aivRoomCity,
      ArrowItemView aivRoomDeparture, AttachmentRecyclerViewLayout attachmentLayout,
      EditText etReason, ArrowItemView iivRoomCohabitDays, ArrowItemView iivRoomDays,
      MoneyInputItemView iivRoomHotelCost, ArrowItemView iivRoomInvoiceType, View llSummary,
      NestedScrollView nestScrollView, RecyclerView rvCohabitPeople, TextView tvAddCohabitPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivRoomArrival = aivRoomArrival;
    this.aivRoomCity = aivRoomCity;
    this.aivRoomDeparture = aivRoomDeparture;
    this.attachmentLayout = attachmentLayout;
    this.etReason = etReason;
    this.iivRoomCohabitDays = iivRoomCohabitDays;
    this.iivRoomDays = iivRoomDays;
    this.iivRoomHotelCost = iivRoomHotelCost;
    this.iivRoomInvoiceType = iivRoomInvoiceType;
    this.llSummary = llSummary;
    this.nestScrollView = nestScrollView;
    this.rvCohabitPeople = rvCohabitPeople;
    this.tvAddCohabitPeople = tvAddCohabitPeople;
  }

  /**
   * Setting the listener only records it and asks for a rebind. Views receive it when pending
   * bindings run.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or root only provides layout
   * params.
   */
  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAddRoomBinding>inflate(inflater, R.layout.activity_add_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAddRoomBinding>inflate(inflater, R.layout.activity_add_room, null, false, component);
  }

  /**
   * The view must be the root of activity_add_room. The result is cast to this binding type.
   */
  public static ActivityAddRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAddRoomBinding)bind(component, view, R.layout.activity_add_room);
  }
}
