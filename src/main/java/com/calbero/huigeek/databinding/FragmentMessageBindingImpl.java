/*
 * Maps the fragment_message views into an array and passes them to FragmentMessageBinding, without
 * binding any data to them. Every view except the root has an id listed in sViewsWithIds.
 * mapBindings therefore places each at a fixed index, and the constructor hands each index to the
 * matching superclass parameter. With no variables, the dirty flag only tracks the initial
 * invalidation, and executeBindings just clears it.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indexes 1 to 10 match the casts in the constructor; index 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.xrv_message, 3);
        sViewsWithIds.put(R.id.rv_message, 4);
        sViewsWithIds.put(R.id.ll_org_structure, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.xrv_contacts_list, 7);
        sViewsWithIds.put(R.id.rv_contacts_list, 8);
        sViewsWithIds.put(R.id.char_index_view, 9);
        sViewsWithIds.put(R.id.tv_index, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Only bit 0x1 is used, set by invalidateAll. The start value with all bits set is replaced in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover the root plus the ten listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.calbero.huigeek.ui.widget.CharIndexView) bindings[9]
              , (android.widget.LinearLayout) bindings[5]
              , (com.weavey.loading.lib.LoadingLayout) bindings[6]
              , (android.widget.RelativeLayout) bindings[1]
              , (android.support.v7.widget.RecyclerView) bindings[8]
              , (android.support.v7.widget.RecyclerView) bindings[4]
              , (android.support.design.widget.TabLayout) bindings[2]
              , (android.widget.TextView) bindings[10]
              , (com.andview.refreshview.XRefreshView) bindings[7]
              , (com.andview.refreshview.XRefreshView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only bit, so here it stands for full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and the method returns true whatever id it gets.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, since there is no expression to evaluate; it ends
        // the pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
