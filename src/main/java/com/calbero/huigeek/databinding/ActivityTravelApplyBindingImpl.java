/*
 * Implements the travel apply binding, which hands one click listener to three arrow item views
 * and keeps the included reason layout in step. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the mask and clears it,
 * applies the listener if needed, and then always runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on includeLayout, so the parent
 * and the child are refreshed, checked and given a lifecycle together.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityTravelApplyBindingImpl extends ActivityTravelApplyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the bindings array. The included reason layout sits under the view in
        // slot 0, and its binding is stored in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_apply_reason_et"},
            new int[] {4},
            new int[] {com.calbero.huigeek.R.layout.layout_apply_reason_et});
        // The three input item views are found by id into slots 5 to 7; the arrow items in slots 1
        // to 3 and the root in slot 0 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iiv_start_place, 5);
        sViewsWithIds.put(R.id.iiv_end_place, 6);
        sViewsWithIds.put(R.id.iiv_travel_time, 7);
    }
    /**
     * Bits: 0x1 included layout changed, 0x2 click listener, 0x4 everything. A value of -1 keeps
     * all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTravelApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTravelApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed as field 0, which is how its changes
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.calbero.huigeek.module.ArrowItemView) bindings[3]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (com.calbero.huigeek.module.InputItemView) bindings[6]
            , (com.calbero.huigeek.module.InputItemView) bindings[5]
            , (com.calbero.huigeek.module.InputItemView) bindings[7]
            , (com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) bindings[4]
            );
        this.aivEndTime.setTag(null);
        this.aivStartTime.setTag(null);
        this.aivTranslateWay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and every mask in executeBindings contains it.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, since its views are bound by its own binding object.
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
        // Pending work in the included layout counts as pending here, because executeBindings is
        // what runs it.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, matching the id notified in setOnClick; any other id returns
        // false.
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout can observe lifecycle-aware data as well.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included binding; no other field id is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding IncludeLayout, int fieldId) {
        // Only field id 0 marks the parent dirty and returns true; other ids return false.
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
        // Reading and clearing the mask together under the lock keeps a change made during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;
        // 0x6 means listener or full refresh. Example: setOnClick alone gives 0x2, so the three
        // listeners update, while a change reported by the included layout gives 0x1, so they are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.aivEndTime.setOnClickListener(OnClick);
            this.aivStartTime.setOnClickListener(OnClick);
            this.aivTranslateWay.setOnClickListener(OnClick);
        }
        // Runs after this binding's own views, whatever bits were set, so the included layout's
        // pending updates are applied in the same pass.
        executeBindingsOn(includeLayout);
    }
}
