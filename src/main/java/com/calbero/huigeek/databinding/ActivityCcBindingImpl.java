/*
 * Concrete binding for activity_cc that finds the layout's views once and exposes them through the
 * parent's fields. The static table pairs each view id with a slot index, mapBindings fills a
 * 13-slot array from the root, and the private constructor casts slots 1 to 12 into the parent's
 * fields and keeps slot 0 as the root LinearLayout. No view is written by a binding pass, so the
 * dirty-flag bookkeeping only records whether a pass is pending.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityCcBindingImpl extends ActivityCcBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the array indexes the private constructor reads; slot 0 is
        // the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.fly_people, 4);
        sViewsWithIds.put(R.id.xrv_people, 5);
        sViewsWithIds.put(R.id.rv_people, 6);
        sViewsWithIds.put(R.id.char_index_view, 7);
        sViewsWithIds.put(R.id.tv_index, 8);
        sViewsWithIds.put(R.id.fly_dep, 9);
        sViewsWithIds.put(R.id.xrv_dep, 10);
        sViewsWithIds.put(R.id.rv_dep, 11);
        sViewsWithIds.put(R.id.btn_cc_confirm, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.Button) bindings[12]
              , (com.calbero.huigeek.ui.widget.CharIndexView) bindings[7]
              , (android.widget.FrameLayout) bindings[9]
              , (android.widget.FrameLayout) bindings[4]
              , (com.weavey.loading.lib.LoadingLayout) bindings[3]
              , (android.widget.RelativeLayout) bindings[1]
              , (android.support.v7.widget.RecyclerView) bindings[11]
              , (android.support.v7.widget.RecyclerView) bindings[6]
              , (android.support.design.widget.TabLayout) bindings[2]
              , (android.widget.TextView) bindings[8]
              , (com.andview.refreshview.XRefreshView) bindings[10]
              , (com.andview.refreshview.XRefreshView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; setRootTag just before it lets a
        // later bind on root return this same instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Accepts any variableId and reports it as set, without storing the value anywhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock consumes the pending state, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
