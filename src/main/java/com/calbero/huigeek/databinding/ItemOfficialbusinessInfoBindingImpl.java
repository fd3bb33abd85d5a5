/*
 * Concrete binding for the official-business info item. It runs the library's view scan over the
 * inflated tree and passes the views it finds to the base class. There are no variables or
 * observed fields, so binding work reduces to a dirty flag that construction sets and
 * executeBindings clears.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class ItemOfficialbusinessInfoBindingImpl extends ItemOfficialbusinessInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are bindings array indexes. Slot 0 is reserved for the root, so the array
        // size is 10, as passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_approval_type, 1);
        sViewsWithIds.put(R.id.tv_office_type, 2);
        sViewsWithIds.put(R.id.ll_visit_customers, 3);
        sViewsWithIds.put(R.id.collapse_view, 4);
        sViewsWithIds.put(R.id.iv_collapse, 5);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.tv_start_time, 6);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.tv_end_time, 7);
        sViewsWithIds.put(R.id.tv_office_place, 8);
        sViewsWithIds.put(R.id.tv_office_reason, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOfficialbusinessInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOfficialbusinessInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot in the table. For example, collapse_view was put at
        // 4, so bindings[4] goes to the collapsible text view, the first view parameter of the
        // base constructor.
        super(bindingComponent, root, 0
            , (com.calbero.android.library.widget.CollapsibleTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the scan tag from the root LinearLayout now that its slot has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the initial rebind request; until executeBindings runs, hasPendingBindings returns
        // true.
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
        // The layout has no variables, so every ID is accepted and the value is dropped.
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
        synchronized(this) {
            // Reads and resets in one locked step, so a flag set by another thread between the
            // read and the clear is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
