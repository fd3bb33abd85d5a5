package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.BR;
import com.calbero.huigeek.release.R;

public class ActivityAddMealsTrafficBindingImpl extends ActivityAddMealsTrafficBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0-4 are absent because those views
        // are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_summary, 5);
        sViewsWithIds.put(com.calbero.huigeek.R.id.nest_scroll_view, 6);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_add_meals, 7);
        sViewsWithIds.put(R.id.rv_meals, 8);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_add_indoor_traffic, 9);
        sViewsWithIds.put(R.id.rv_indoor_traffic, 10);
        sViewsWithIds.put(com.calbero.huigeek.R.id.iiv_traffic_invoice_count, 11);
        sViewsWithIds.put(R.id.et_reason, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddMealsTrafficBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddMealsTrafficBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange never has to react.
        super(bindingComponent, root, 0
            , (com.calbero.huigeek.module.ArrowItemView) bindings[4]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[3]
            , (com.calbero.huigeek.module.InputItemView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags data binding used to locate these views, leaving the tags free for other
        // use.
        this.aivMealsCity.setTag(null);
        this.aivMealsEndDate.setTag(null);
        this.aivMealsStartDate.setTag(null);
        this.iivMealsDays.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full invalidate. It makes the next executeBindings apply
                // every expression.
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
        if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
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
            // Snapshot and clear in one locked step, so a change that arrives during binding sets
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 is true when the listener changed (0x1) or after a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            this.aivMealsCity.setOnClickListener(onClick);
            this.aivMealsEndDate.setOnClickListener(onClick);
            this.aivMealsStartDate.setOnClickListener(onClick);
            this.iivMealsDays.setOnClickListener(onClick);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
