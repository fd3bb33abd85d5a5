/*
 * Binds the office business application screen to its views and keeps the click listener in step
 * with them. The constructor uses mapBindings to gather seven views into an array: the root
 * LinearLayout, four arrow items, one input item and an included reason layout. It then passes
 * them to the parent in the order the parent constructor expects. Changes are tracked as bits in
 * mDirtyFlags: setOnClick, a change reported by the included binding and invalidateAll each set a
 * bit. executeBindings takes and clears the bits under a lock, gives all five item views the same
 * listener, and then runs the included binding's pending work.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityOfficeBusinessApplyBindingImpl extends ActivityOfficeBusinessApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 to 5 are the item views and 6 is the include; this
        // must equal the count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is looked up under the view at index 0; its tag name, slot 6 and layout
        // resource must stay in step with the XML layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_apply_reason_et"},
            new int[] {6},
            new int[] {com.calbero.huigeek.R.layout.layout_apply_reason_et});
        // Every view used here carries a binding tag, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfficeBusinessApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfficeBusinessApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and its only entry is the included
        // binding, matched as id 0 in onFieldChange. Arguments follow the parent's parameter
        // order, not slot order; for example, aivEndTime comes from slot 4.
        super(bindingComponent, root, 1
            , (com.calbero.huigeek.module.ArrowItemView) bindings[4]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[3]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.module.InputItemView) bindings[5]
            , (com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // not picked up again as bound views.
        this.aivEndTime.setTag(null);
        this.aivOfficeBizType.setTag(null);
        this.aivStartTime.setTag(null);
        this.aivVisitCustomer.setTag(null);
        this.iivBusinessPlace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so that the first executeBindings applies the current
        // listener, which is null until setOnClick runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; the 0x4 bit alone means "refresh everything" and lies
                // inside the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so it also redraws in full on the next pass.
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
        // Checked outside this object's lock, so work queued only in the include still counts as
        // pending.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted here. Any other id returns false, so a caller can tell
        // the variable does not belong to this layout.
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
        // Notifies observers of the bindable property first, then schedules executeBindings, which
        // reads mOnClick when it runs.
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
        // Only local field 0, the included binding, is observed; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so an include change alone leaves the
                    // listeners alone; the include updates itself through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a bit set by another thread during the view
        // updates stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after setOnClick alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // listeners are set. After only an include change the flags are 0x1, and 0x1 & 0x6 is 0,
        // so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aivEndTime.setOnClickListener(onClick);
            this.aivOfficeBizType.setOnClickListener(onClick);
            this.aivStartTime.setOnClickListener(onClick);
            this.aivVisitCustomer.setOnClickListener(onClick);
            this.iivBusinessPlace.setOnClickListener(onClick);
        }
        // Runs whatever the flags are, so the included reason layout applies its own pending
        // bindings in the same pass.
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
