/*
 * Concrete binding for the reimburse-base layout. A static table gives each of seven view ids a
 * slot, mapBindings fills an eight-slot array from the root, and the constructor passes those
 * slots to the parent in its parameter order. mDirtyFlags, guarded by this object's lock, records
 * pending work: invalidateAll sets a bit and requests a rebind, and executeBindings reads and
 * clears it without changing any view. setVariable accepts one variable id, for the click
 * listener, which setOnClick keeps in mOnClick.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.calbero.huigeek.release.R;

public class ActivityReimburseBaseBindingImpl extends ActivityReimburseBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout, so the seven ids take slots 1 to 7 and mapBindings is
        // asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.rv_traffic, 2);
        sViewsWithIds.put(R.id.btn_travel_reimburse_add, 3);
        // This id is read from com.calbero.huigeek.R, while the others come from the imported
        // com.calbero.huigeek.release.R.
        sViewsWithIds.put(com.calbero.huigeek.R.id.cl_bottom, 4);
        sViewsWithIds.put(R.id.tv_traffic_total_cost, 5);
        sViewsWithIds.put(R.id.tv_traffic_coast_label, 6);
        sViewsWithIds.put(R.id.btn_traffic_delete, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityReimburseBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReimburseBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btn_traffic_delete has slot 7, and bindings[7] is the first view argument,
        // which becomes btnTrafficDelete. layout_loading's slot 1 goes fourth, into layoutLoading.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (com.weavey.loading.lib.LoadingLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root. invalidateAll
        // then queues the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with one bit, so hasPendingBindings stays
                // true until executeBindings clears it.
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
        // Only id 2 is handled, and other ids return false. A non-null value that is not an
        // OnClickListener makes the cast throw ClassCastException.
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no field is observed, so no change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock shared with invalidateAll keeps a mark set
        // during this pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
