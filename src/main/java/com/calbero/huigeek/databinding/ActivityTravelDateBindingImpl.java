/*
 * Implements the travel date binding. A click listener set through setOnClick is applied only to
 * the start date arrow item. setOnClick sets bit 0x1 and invalidateAll sets 0x2; executeBindings
 * takes a snapshot of the mask, clears it under the lock, and sets the listener when either bit is
 * present. No value is observed for its own changes, so these two paths are the only ones that
 * request a rebind.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.release.R;

public class ActivityTravelDateBindingImpl extends ActivityTravelDateBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five views are found by id into slots 2 to 6. Slot 1, the start date item, and slot 0,
        // the root, come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iiv_date_end_date, 2);
        sViewsWithIds.put(R.id.iiv_date_travel_days, 3);
        sViewsWithIds.put(R.id.iiv_date_month, 4);
        sViewsWithIds.put(R.id.iiv_date_fillout_date, 5);
        sViewsWithIds.put(R.id.aiv_date_reason, 6);
    }
    /**
     * A value of -1 keeps every bit dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTravelDateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the start date item and the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTravelDateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (com.calbero.huigeek.module.ArrowItemView) bindings[6]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (com.calbero.huigeek.module.InputItemView) bindings[2]
            , (com.calbero.huigeek.module.InputItemView) bindings[5]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[4]
            , (com.calbero.huigeek.module.InputItemView) bindings[3]
            );
        // Only the two tagged views have their tags cleared; the views mapped by id carry no
        // binding tag.
        this.aivDateStartDate.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 matches the id notified in setOnClick; other ids return false.
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // This class keeps the listener in bit 0x1, so its masks differ from the apply
            // binding's, where the listener is 0x2.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;
        // 0x3 means listener or full refresh; a null listener clears the click listener on the
        // start date item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.aivDateStartDate.setOnClickListener(OnClick);
        }
    }
}
