/*
 * Shows the name of a CityInfoBean in a single text view. setData, or setVariable with id 3,
 * stores the bean in mData and sets bit 0x1. The rebind that follows runs executeBindings, which
 * reads the bean's name and writes it to tvCityName whenever that bit or the invalidation bit 0x2
 * is set. mDirtyFlags is shared between the setter and the rebind and is guarded by synchronizing
 * on the binding.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemReimburseCitySearchBindingImpl extends ItemReimburseCitySearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id-based slot, so mapBindings finds both views through their binding
        // tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemReimburseCitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots hold the root at index 0 and the city name view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemReimburseCitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[1]
        );
        // Both views were located by tag, so both tags are cleared.
        this.tvCityName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, kept apart from the data bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is routed to setData. Other ids return false, and a value of another type fails the
        // cast.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Example: a bean set before the first pass turns flags of 0x2 into 0x3, and a single
            // pass applies the name.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as null, so a null bean leads to null text, which leaves the view empty.
        java.lang.String dataName = null;
        com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean data = mData;

        // Both checks use the same mask, so the name is read only when it will also be written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name leaves the text view empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, dataName);
        }
    }
}
