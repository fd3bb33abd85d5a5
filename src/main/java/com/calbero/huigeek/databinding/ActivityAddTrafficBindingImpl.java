/*
 * Binds the traffic form's views and gives one click listener to its five ArrowItemView rows. The
 * view tree is mapped into a 15-slot array, and the slots are cast into the superclass
 * constructor. setOnClick stores the listener, sets bit 0x2 and requests a rebind. invalidateAll
 * sets bit 0x4. setData only stores the bean. executeBindings clears the flags under the lock and
 * applies the listener when 0x2 or 0x4 is set.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.release.R;

public class ActivityAddTrafficBindingImpl extends ActivityAddTrafficBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 6 to 14. The constructor reads slots 0 to 5 and clears their tags.
        sViewsWithIds.put(R.id.ll_summary, 6);
        sViewsWithIds.put(com.calbero.huigeek.R.id.nest_scroll_view, 7);
        sViewsWithIds.put(R.id.iiv_traffic_tools_other, 8);
        sViewsWithIds.put(R.id.iiv_traffic_cost, 9);
        sViewsWithIds.put(R.id.aiv_traffic_insurance_cost, 10);
        sViewsWithIds.put(R.id.iiv_traffic_express_cost, 11);
        sViewsWithIds.put(R.id.iiv_traffic_other_cost, 12);
        sViewsWithIds.put(R.id.attachment_layout, 13);
        sViewsWithIds.put(R.id.et_reason, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddTrafficBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 is the highest index used (14) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddTrafficBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Index order must match the superclass parameter order: for
        // example, slot 4 becomes aivTrafficArrivalCity and slot 1 becomes
        // aivTrafficDepartureDate.
        super(bindingComponent, root, 0
            , (com.calbero.huigeek.module.ArrowItemView) bindings[4]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[3]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView) bindings[10]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[5]
            , (com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView) bindings[9]
            , (com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView) bindings[11]
            , (com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView) bindings[12]
            , (com.calbero.huigeek.module.InputItemView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            );
        this.aivTrafficArrivalCity.setTag(null);
        this.aivTrafficArrivalDate.setTag(null);
        this.aivTrafficDepartureCity.setTag(null);
        this.aivTrafficDepartureDate.setTag(null);
        this.aivTrafficTools.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the first binding pass, which applies the current listener (null if none is set) to
        // the five rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing. The 0x6 mask in executeBindings still catches it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 maps to data and id 2 to onClick. Other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean) variable);
        }
        else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean Data) {
        // Only stores the bean for getData. No dirty bit is set and no rebind is requested, so the
        // views are not touched.
        this.mData = Data;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable uses for onClick.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock, so bits set while bindings run are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x6 covers onClick (0x2) and invalidate (0x4) but not data (0x1). For example,
        // flags of 0x1 alone give 0x1 & 0x6 = 0, and nothing is applied.
        if ((dirtyFlags & 0x6L) != 0) {
                this.aivTrafficArrivalCity.setOnClickListener(onClick);
                this.aivTrafficArrivalDate.setOnClickListener(onClick);
                this.aivTrafficDepartureCity.setOnClickListener(onClick);
                this.aivTrafficDepartureDate.setOnClickListener(onClick);
                this.aivTrafficTools.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
