/*
 * Concrete binding for the common contact layout. It declares no binding variables, so it only
 * hands the looked-up views to its parent class and never binds anything. A static table maps five
 * view ids to slots in the bindings array; mapBindings fills those slots and the constructor casts
 * each one to its view's type. The dirty-flag methods keep the usual rebind bookkeeping, but
 * executeBindings only clears the flags.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityCommonContactBindingImpl extends ActivityCommonContactBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each id is given the slot its
        // view is stored at, matching the casts in the constructor; for example char_index_view
        // goes to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.xrefreshview, 2);
        sViewsWithIds.put(R.id.rv_contacts_list, 3);
        sViewsWithIds.put(R.id.char_index_view, 4);
        sViewsWithIds.put(R.id.tv_index, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityCommonContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root FrameLayout at index 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCommonContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order 4, 1, 3, 5, 2, following the parent constructor's
        // parameters rather than slot numbers.
        super(bindingComponent, root, 0
              , (com.calbero.huigeek.ui.widget.CharIndexView) bindings[4]
              , (com.weavey.loading.lib.LoadingLayout) bindings[1]
              , (android.support.v7.widget.RecyclerView) bindings[3]
              , (android.widget.TextView) bindings[5]
              , (com.andview.refreshview.XRefreshView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 only marks the initial or forced pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, since this layout has no variables to
        // store.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to apply; clearing the flags only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
