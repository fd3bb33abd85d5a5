/*
 * Binds the resignation-apply screen: a root FrameLayout holding one loading layout, which sits in
 * slot 1 through the id table. The only variable is a click listener. setOnClick stores it in the
 * base field, marks bit 0x1, notifies observers and schedules a pass. executeBindings then takes
 * and clears the dirty flags under the instance lock.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityResignationApplyBindingImpl extends ActivityResignationApplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is always the root, so the loading layout takes slot 1, and mapBindings is asked
        // for two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Begins fully dirty at -1, then invalidateAll in the constructor narrows it to the single bit
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityResignationApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityResignationApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.weavey.loading.lib.LoadingLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 is distinct from 0x1, which only setOnClick sets.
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
        // Dispatches on the property id that setOnClick also notifies. It returns false for every
        // other id, so the caller knows nothing was set.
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
        synchronized (this) {
            // Added under the lock so that a concurrent executeBindings either sees this bit or
            // leaves it for the next pass.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Once the flags are zeroed, hasPendingBindings returns false until something marks
            // them dirty again.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
    }
}
