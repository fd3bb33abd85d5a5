/*
 * Binds a CityTrafficItem to a row of six text views inside a ConstraintLayout, plus two image
 * views that are only looked up by id. The constructor maps the inflated views into a nine-slot
 * array, hands them to the parent binding and calls invalidateAll, so the first executeBindings
 * fills every text. setData and invalidateAll record pending work in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears those flags and copies the item's
 * strings into the views.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class RecyclerItemCityTrafficBindingImpl extends RecyclerItemCityTrafficBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These two image views carry no binding expression, so they are found by id and stored at
        // slots 7 and 8, after the root at slot 0 and the six bound text views at slots 1 to 6.
        sViewsWithIds.put(R.id.iv_arrow_traffic, 7);
        sViewsWithIds.put(R.id.iv_delete_pic, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public RecyclerItemCityTrafficBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the six text views and the two id-only image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerItemCityTrafficBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRoomCheckinDate.setTag(null);
        this.tvRoomDays.setTag(null);
        this.tvTrafficCost.setTag(null);
        this.tvTrafficDepartureCity.setTag(null);
        this.tvTrafficDepartureDate.setTag(null);
        this.tvTrafficTools.setTag(null);
        setRootTag(root);
        // Starting from the full-invalidate bit makes the first pass run even before setData, so
        // with no item every text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 alone already makes executeBindings
                // refresh everything, so any pending bits can be replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setData or 0x2 from invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setData, whose cast throws
        // ClassCastException for an object of another type; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setData arriving during the pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTrafficTool = null;
        java.lang.String dataFromAddress = null;
        java.lang.String dataStartTime = null;
        java.lang.String dataToAddress = null;
        java.lang.String dataTrafficCost = null;
        java.lang.String dataEndTime = null;
        com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem data = mData;

        // The 0x3 mask covers both the data bit and the full-invalidate bit, so either one reloads
        // all six values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, so after setData(null) each text view
                // is cleared.
                if (data != null) {
                    // read data.trafficTool
                    dataTrafficTool = data.getTrafficTool();
                    // read data.fromAddress
                    dataFromAddress = data.getFromAddress();
                    // read data.startTime
                    dataStartTime = data.getStartTime();
                    // read data.toAddress
                    dataToAddress = data.getToAddress();
                    // read data.trafficCost()
                    dataTrafficCost = data.trafficCost();
                    // read data.endTime
                    dataEndTime = data.getEndTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values map by field, not by view name: the end time goes to tvRoomCheckinDate and
            // the destination address to tvRoomDays.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomCheckinDate, dataEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomDays, dataToAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficCost, dataTrafficCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficDepartureCity, dataFromAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficDepartureDate, dataStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficTools, dataTrafficTool);
        }
    }
}
