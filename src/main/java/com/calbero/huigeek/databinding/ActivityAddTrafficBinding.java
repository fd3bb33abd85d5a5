/*
 * Declares the traffic-form binding: its view references, two bindable variables (a click listener
 * and a ReimburseTrafficBean), and static factories. The protected constructor receives the views
 * already cast by a subclass and stores each one once in a final field. The setters are abstract,
 * so a concrete subclass decides how setting a variable affects the views. The inflate overloads
 * create a new view tree from activity_add_traffic, while bind attaches to a tree that already
 * exists. Overloads without a DataBindingComponent pass DataBindingUtil's default component.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean;

public abstract class ActivityAddTrafficBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setOnClick and returned by getOnClick. It stays null until a
     * listener is set.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    /**
     * Written by the subclass's setData and returned by getData. It stays null until a bean is
     * set.
     */
    @Bindable
    protected ReimburseTrafficBean mData;

    /**
     * Parameters arrive in a fixed order. A subclass must pass the views in exactly this order,
     * because several share a type and a swap would not fail to compile.
     */
    protected ActivityAddTrafficBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.calbero.huigeek.module.ArrowItemView aivTrafficArrivalCity
        , com.calbero.huigeek.module.ArrowItemView aivTrafficArrivalDate
        , com.calbero.huigeek.module.ArrowItemView aivTrafficDepartureCity
        , com.calbero.huigeek.module.ArrowItemView aivTrafficDepartureDate
        , com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView aivTrafficInsuranceCost
        , com.calbero.huigeek.module.ArrowItemView aivTrafficTools
        , com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout attachmentLayout
        , android.widget.EditText etReason
        , com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView iivTrafficCost
        , com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView iivTrafficExpressCost
        , com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView iivTrafficOtherCost
        , com.calbero.huigeek.module.InputItemView iivTrafficToolsOther
        , android.view.View llSummary
        , android.support.v4.widget.NestedScrollView nestScrollView
    ) {
        // _localFieldCount tells the base class how many observable objects this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.aivTrafficArrivalCity = aivTrafficArrivalCity;
        this.aivTrafficArrivalDate = aivTrafficArrivalDate;
        this.aivTrafficDepartureCity = aivTrafficDepartureCity;
        this.aivTrafficDepartureDate = aivTrafficDepartureDate;
        this.aivTrafficInsuranceCost = aivTrafficInsuranceCost;
        this.aivTrafficTools = aivTrafficTools;
        this.attachmentLayout = attachmentLayout;
        this.etReason = etReason;
        this.iivTrafficCost = iivTrafficCost;
        this.iivTrafficExpressCost = iivTrafficExpressCost;
        this.iivTrafficOtherCost = iivTrafficOtherCost;
        this.iivTrafficToolsOther = iivTrafficToolsOther;
        this.llSummary = llSummary;
        this.nestScrollView = nestScrollView;
    }
    /**
     * Every view field is final and set once in the constructor, so the references stay the same
     * for the life of the binding.
     */
    @NonNull
    public final com.calbero.huigeek.module.ArrowItemView aivTrafficArrivalCity;
    @NonNull
    public final com.calbero.huigeek.module.ArrowItemView aivTrafficArrivalDate;
    @NonNull
    public final com.calbero.huigeek.module.ArrowItemView aivTrafficDepartureCity;
    @NonNull
    public final com.calbero.huigeek.module.ArrowItemView aivTrafficDepartureDate;
    @NonNull
    public final com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView aivTrafficInsuranceCost;
    @NonNull
    public final com.calbero.huigeek.module.ArrowItemView aivTrafficTools;
    @NonNull
    public final com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout attachmentLayout;
    @NonNull
    public final android.widget.EditText etReason;
    @NonNull
    public final com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView iivTrafficCost;
    @NonNull
    public final com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView iivTrafficExpressCost;
    @NonNull
    public final com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView iivTrafficOtherCost;
    @NonNull
    public final com.calbero.huigeek.module.InputItemView iivTrafficToolsOther;
    /**
     * llSummary is typed as a plain View, so its layout-specific methods need a cast.
     */
    @NonNull
    public final android.view.View llSummary;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestScrollView;
    /**
     * Set the click listener
     * @param OnClick click listener
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    /**
     * Returns the last listener passed to setOnClick, or null before the first call.
     */
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Set the data bean
     * @param Data the bean that holds all data of this view
     */
    public abstract void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean Data);
    /**
     * Returns the last bean passed to setData, or null before the first call.
     */
    @Nullable
    public com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean getData() {
        return mData;
    }

    @NonNull
    public static ActivityAddTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding object. The cast relies on
        // activity_add_traffic producing a binding of this type.
        return (ActivityAddTrafficBinding)android.databinding.DataBindingUtil.inflate(inflater, com.calbero.huigeek.R.layout.activity_add_traffic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddTrafficBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (ActivityAddTrafficBinding)android.databinding.DataBindingUtil.inflate(inflater, com.calbero.huigeek.R.layout.activity_add_traffic, null, false, bindingComponent);
    }
    public static ActivityAddTrafficBinding bind(@NonNull android.view.View view) {
        // For a view tree inflated elsewhere, this uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddTrafficBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calls the base class's static bind with this layout id, so the view must come from
        // activity_add_traffic.
        return (ActivityAddTrafficBinding)bind(bindingComponent, view, com.calbero.huigeek.R.layout.activity_add_traffic);
    }
}
