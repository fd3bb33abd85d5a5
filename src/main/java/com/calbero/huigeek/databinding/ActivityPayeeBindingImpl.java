/*
 * Concrete binding for the payee layout. A static table gives each view id a slot, mapBindings
 * fills a seven-slot array from the root, and the constructor passes those slots to the parent in
 * its parameter order. Pending work is tracked in mDirtyFlags under this object's lock:
 * invalidateAll sets a bit and requests a rebind, and executeBindings takes and clears the bits
 * without touching any view. setVariable accepts only the click listener, which setOnClick stores
 * in mOnClick.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calbero.huigeek.release.R;

public class ActivityPayeeBindingImpl extends ActivityPayeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings. Slot 0 is the root, so the six ids
        // take slots 1 to 6 and the array length passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiv_payee_payee, 1);
        sViewsWithIds.put(R.id.iiv_payee_bank, 2);
        sViewsWithIds.put(R.id.iiv_payee_bank_account, 3);
        sViewsWithIds.put(R.id.iiv_payee_bank_open, 4);
        sViewsWithIds.put(R.id.iiv_payee_bank_province, 5);
        sViewsWithIds.put(R.id.iiv_payee_bank_city, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPayeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPayeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.iiv_payee_bank_city was given slot 6, and bindings[6] is passed in the
        // fourth view position, which the parent stores as iivPayeeBankCity. Province's slot 5
        // goes sixth.
        super(bindingComponent, root, 0
            , (com.calbero.huigeek.module.InputItemView) bindings[1]
            , (com.calbero.huigeek.module.InputItemView) bindings[2]
            , (com.calbero.huigeek.module.InputItemView) bindings[3]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[6]
            , (com.calbero.huigeek.module.InputItemView) bindings[4]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root, and
        // invalidateAll then schedules the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit, so hasPendingBindings reports
                // true until executeBindings next clears it.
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
        // Only variable id 2 is handled, and any other id returns false. A non-null value that is
        // not an OnClickListener makes the cast throw ClassCastException.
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
        // No observable field is registered, since the parent got localFieldCount 0, so no field
        // change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock as invalidateAll keeps a mark set
        // during this pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
