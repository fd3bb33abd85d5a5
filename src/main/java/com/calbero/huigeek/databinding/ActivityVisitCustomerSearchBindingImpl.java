/*
 * Concrete binding for the visit-customer search layout. It maps the inflated hierarchy into a
 * slot array, hands the slots to the parent constructor, and puts the click listener on the
 * confirm button and the filter check box. Pending work is a bit mask guarded by the instance
 * lock. setOnClick and invalidateAll set bits and request a rebind; executeBindings later takes
 * and clears the mask and applies only what its bits select.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.release.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 拜访客户 搜索界面
 */
public class ActivityVisitCustomerSearchBindingImpl extends ActivityVisitCustomerSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 3 to 8; slots 0 to 2 are the root, the check box and the
     * button, which carry bindings and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_search_bar, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.layout_loading, 5);
        sViewsWithIds.put(com.calbero.huigeek.R.id.xrv_result, 6);
        sViewsWithIds.put(com.calbero.huigeek.R.id.rv_result, 7);
        sViewsWithIds.put(com.calbero.huigeek.R.id.fly_confirm, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 alone.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LoadingLayout mboundView0;

    public ActivityVisitCustomerSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count, covering indices 0 to 8 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVisitCustomerSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (com.calbero.android.library.widget.ClearEditText) bindings[4]
                , (android.widget.FrameLayout) bindings[8]
                , (com.weavey.loading.lib.LoadingLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.widget.CheckBox) bindings[1]
                , (com.andview.refreshview.XRefreshView) bindings[6]
        );
        // Clearing the tags left from mapping and then tagging the root readies the binding;
        // invalidateAll last schedules the first full bind.
        this.btnCcConfirm.setTag(null);
        this.mboundView0 = (com.weavey.loading.lib.LoadingLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilterSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 bit, which loses nothing because 0x2 alone
            // makes executeBindings reapply the listener.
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
        // Only variable id 2 is accepted; any other id returns false, and a value for id 2 that is
        // not a listener fails the cast with ClassCastException.
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        // The listener is stored before the bit is set, so a rebind that finds bit 0x1 reads the
        // new listener.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding sets fresh bits for
        // the next pass instead of having them wiped unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers a new listener or a full refresh. For example, after setOnClick the mask
        // is 0x1, and 0x1 & 0x3 is nonzero, so both views receive the listener, or null if null
        // was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCcConfirm.setOnClickListener(onClick);
            this.tvFilterSelected.setOnClickListener(onClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
