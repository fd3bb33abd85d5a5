/*
 * Binds the leave-info item layout, whose root is a LinearLayout, to typed view references without
 * any data variables. A static ID table tells the library's view scan which array slot each view
 * belongs in, and the private constructor casts those slots into the base class's fields. A single
 * dirty flag tracks pending work: construction sets it and requests a rebind, and executeBindings
 * clears it, since there are no expressions to evaluate.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class ItemLeaveInfoBindingImpl extends ItemLeaveInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the
        // values run from 1 to 10 and the array size passed to mapBindings must be 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_approval_type, 1);
        sViewsWithIds.put(R.id.tv_leave_type, 2);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.tv_start_time, 3);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_leave_days, 5);
        sViewsWithIds.put(R.id.tv_month_days, 6);
        sViewsWithIds.put(R.id.tv_year_days, 7);
        sViewsWithIds.put(R.id.ll_leave_reason, 8);
        sViewsWithIds.put(R.id.tv_leave_reason, 9);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.attachment_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLeaveInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLeaveInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no data objects are observed, which is why onFieldChange returns
        // false. The casts must follow the base constructor's parameter order, so slot 10, the
        // attachment layout, comes first.
        super(bindingComponent, root, 0
            , (com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. An invalidateAll from another thread
        // either lands before and is cleared here, or lands after and leaves the binding pending
        // again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
