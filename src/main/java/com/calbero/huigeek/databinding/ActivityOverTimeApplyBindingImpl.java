/*
 * Binds the overtime application screen to its views and keeps the click listener in step with
 * them. mapBindings fills a nine-slot array: some views are found by their binding tags and some
 * by their ids. The constructor then passes them to the parent in the parent's order. setOnClick,
 * a change in the included reason layout and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits under a lock, sets the listener on the start and end
 * time items only, and then lets the include apply its own work.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityOverTimeApplyBindingImpl extends ActivityOverTimeApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 are the time items, 3 is the include and 4 to 8 are
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include is found under the root view at index 0, in slot 3; the name, slot and
        // resource must match the XML layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_apply_reason_et"},
            new int[] {3},
            new int[] {com.calbero.huigeek.R.layout.layout_apply_reason_et});
        // These five views have no binding tag, so mapBindings finds them by resource id and
        // stores them at the given slot; for example, R.id.afet_fee lands at 8 and becomes
        // afetFee.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_translate_fee, 4);
        sViewsWithIds.put(R.id.ll_place, 5);
        sViewsWithIds.put(R.id.iiv_start_place, 6);
        sViewsWithIds.put(R.id.iiv_end_place, 7);
        sViewsWithIds.put(R.id.afet_fee, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOverTimeApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOverTimeApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: afetFee comes first from slot 8, and
        // llPlace comes last from slot 5.
        super(bindingComponent, root, 1
            , (com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView) bindings[8]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (com.calbero.huigeek.module.InputItemView) bindings[7]
            , (com.calbero.huigeek.module.InputItemView) bindings[6]
            , (com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Only views found by tag have a tag to clear; the five views found by id keep theirs.
        this.aivEndTime.setTag(null);
        this.aivStartTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh is the 0x4 bit on its own; it replaces any bits that were set
                // before.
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
        // A pending pass in the include alone is enough to report pending work.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false; for id 2, a value that is not an OnClickListener
        // fails the cast.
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
        // The listener is stored before the flag is set, so the scheduled pass reads the new
        // value.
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
        // The included binding is the only observed field, as local field 0.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding IncludeLayout, int fieldId) {
        // Only field id 0 from the include marks bit 0x1; other field ids return false and
        // schedule nothing.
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
            // Snapshot and reset under the lock, so bits set by another thread during the update
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is non-zero, so both time
        // items get the listener. A lone include change (0x1) gives zero and skips them. The
        // checkbox, place inputs and fee field never get it here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aivEndTime.setOnClickListener(onClick);
            this.aivStartTime.setOnClickListener(onClick);
        }
        // Always runs, so the included reason layout catches up in the same pass.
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
