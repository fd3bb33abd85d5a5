/*
 * Binds the patch card application screen to its views and keeps the click listener in step with
 * them. mapBindings fills a four-slot array with the root, two arrow items and the included reason
 * layout, and the constructor passes them on in the parent's order. setOnClick, an include change
 * and invalidateAll each set a bit in mDirtyFlags. executeBindings takes and clears the bits under
 * a lock, gives both arrow items the listener when the click or full-refresh bit is set, and then
 * runs the include's pending work.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPatchCardApplyBindingImpl extends ActivityPatchCardApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the arrow items and 3 is the include; this
        // matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is found under the root view at index 0, in slot 3; the name, slot and
        // resource must match the XML layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_apply_reason_et"},
            new int[] {3},
            new int[] {com.calbero.huigeek.R.layout.layout_apply_reason_et});
        // All views here are found by their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPatchCardApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPatchCardApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is attendance time first, from slot 2, then patch card type, from slot 1.
        super(bindingComponent, root, 1
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.aivAttendanceTime.setTag(null);
        this.aivPatchCardType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is a full refresh, so the listener is applied even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means "refresh everything"; it replaces any bits set earlier.
                mDirtyFlags = 0x4L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the include still counts as pending.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false, and a non-listener value for id 2 fails
        // the cast.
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
            mDirtyFlags |= 0x2L;
        }
        // Observers of the property hear of the change before the rebind that applies it is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included binding, as local field 0, is the only field watched.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding IncludeLayout, int fieldId) {
        // Only field id 0 marks the include dirty (0x1); that bit is outside the 0x6 mask, so the
        // listeners stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps bits that another thread sets during
            // the update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after setOnClick the flags are 0x2, and 0x2 & 0x6 is non-zero, so both items
        // get the listener; flags of 0x1 alone give zero and skip them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aivAttendanceTime.setOnClickListener(onClick);
            this.aivPatchCardType.setOnClickListener(onClick);
        }
        // Always runs, so the reason layout's bindings are applied in the same pass.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
