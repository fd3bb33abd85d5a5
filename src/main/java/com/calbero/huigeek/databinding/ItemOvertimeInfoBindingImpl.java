/*
 * Collects the twelve views of this item layout into an array and hands them to
 * ItemOvertimeInfoBinding, without binding any data. Every non-root view has an id in
 * sViewsWithIds, so mapBindings puts each at a fixed index. The constructor passes those indexes
 * in the order the superclass parameters expect, which differs from index order. With no
 * variables, the dirty flag only records the initial invalidation, which executeBindings clears.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ItemOvertimeInfoBindingImpl extends ItemOvertimeInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 12 are the slots read by the casts below; index 0 stays for the root.
        sViewsWithIds.put(R.id.tv_overtime_approval_type, 1);
        sViewsWithIds.put(R.id.tv_overtime_start_time, 2);
        sViewsWithIds.put(R.id.tv_overtime_end_time, 3);
        sViewsWithIds.put(R.id.tv_overtime_reason, 4);
        sViewsWithIds.put(R.id.ll_overtime_start_place, 5);
        sViewsWithIds.put(R.id.tv_overtime_start_place, 6);
        sViewsWithIds.put(R.id.ll_overtime_end_place, 7);
        sViewsWithIds.put(R.id.tv_overtime_end_place, 8);
        sViewsWithIds.put(R.id.ll_overtime_reimbursement, 9);
        sViewsWithIds.put(R.id.tv_overtime_reimbursement, 10);
        sViewsWithIds.put(R.id.ll_overtime_price, 11);
        sViewsWithIds.put(R.id.tv_overtime_price, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Only bit 0x1 is used. The all-bits start value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemOvertimeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold the root at index 0 plus the twelve listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemOvertimeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, starting with index 7 and ending with
        // index 2, so each index must stay paired with its parameter.
        super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[7]
              , (android.widget.LinearLayout) bindings[11]
              , (android.widget.LinearLayout) bindings[9]
              , (android.widget.LinearLayout) bindings[5]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared, because the other views are found by id, not by
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here and stands for a full rebind.
            mDirtyFlags = 0x1L;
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
        // No variable is stored, and true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // With nothing to evaluate, resetting the flags is all this pass does, and it makes
            // hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
