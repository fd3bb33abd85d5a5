/*
 * Binds a CohabitPeople item to a LinearLayout row whose single text view shows the person's user
 * name; the delete image is only looked up by id. setData and invalidateAll mark bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits, then
 * writes the name. The constructor's invalidateAll makes the first pass run before any item is
 * set.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class RecyclerItemCohabitPeopleBindingImpl extends RecyclerItemCohabitPeopleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The delete image carries no expression, so it is found by id and stored at slot 2, after
        // the root at 0 and the name view at 1.
        sViewsWithIds.put(R.id.iv_delete_pic, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public RecyclerItemCohabitPeopleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name text view and the delete image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerItemCohabitPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-invalidate bit 0x2, which alone makes
                // executeBindings rewrite the name.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 reaches setData; other ids return false and leave the row unchanged.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.CohabitPeople) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.CohabitPeople Data) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setData during the pass sets a new bit
            // and forces another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String dataUserName = null;
        com.calbero.huigeek.module.apply.travelreimburse.beans.CohabitPeople data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves dataUserName null, so the name view is cleared rather than
                // keeping its previous text.
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataUserName);
        }
    }
}
