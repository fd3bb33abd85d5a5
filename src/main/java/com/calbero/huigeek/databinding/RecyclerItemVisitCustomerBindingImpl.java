/*
 * Shows a VisitCustomerBean's customer text in one TextView, alongside a ConstraintLayout and a
 * check ImageView found by id, under a LinearLayout root. setData stores the bean and sets bit
 * 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears the
 * flags, and if either bit was set, it reads getCustomer and writes the result. The constructor
 * ends with invalidateAll, so the first pass runs before any bean is given.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

/**
 * The text view is reached through its tag in slot 1, while the layout and image are found by id.
 */
public class RecyclerItemVisitCustomerBindingImpl extends RecyclerItemVisitCustomerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout gets slot 2 and the check image slot 3. Slot 1 is the tagged customer text
        // view, and slot 0 is the root.
        sViewsWithIds.put(R.id.cly_item_contact_people, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerItemVisitCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerItemVisitCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is layout, image, text, so slots go in as 2, 3, 1; each cast must
        // match the view held in that slot.
        super(bindingComponent, root, 0
              , (android.support.constraint.ConstraintLayout) bindings[2]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[1]
        );
        // Only the data-bound text view had a mapping tag, so it is the only bound view cleared
        // here.
        this.tvCustomerName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and falls inside the 0x3 mask, so it alone forces the
            // text to be rewritten.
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
        // Only id 3 reaches setData; other ids return false and leave the binding as it was.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.officebusiness.VisitCustomerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.officebusiness.VisitCustomerBean Data) {
        this.mData = Data;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 bit, and the lock keeps this from interleaving with
            // executeBindings' snapshot-and-reset.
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
        // One locked copy-and-clear means a setData arriving after this point sets fresh bits and
        // gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCustomer = null;
        com.calbero.huigeek.module.apply.officebusiness.VisitCustomerBean data = mData;

        // Example: flags 0x1 or 0x2 each give a non-zero result with 0x3, so the customer is read;
        // a null bean leaves the string null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.customer
                    dataCustomer = data.getCustomer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves the view alone when the text already matches; otherwise it sets
            // the customer string, or null when there is no bean.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, dataCustomer);
        }
    }
}
