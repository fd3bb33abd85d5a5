/*
 * Concrete binding for the search screen: it finds the layout's views, keeps three bindable values
 * (viewMode, onClick, showConfirmBtn), and pushes visibilities and click listeners onto the views.
 * Each setter sets its own bit in mDirtyFlags under the instance lock, notifies the property id
 * and requests a rebind. executeBindings takes and clears those bits in one locked step, computes
 * only the values whose inputs changed, and applies them. viewMode 1 shows the keyword history,
 * viewMode 2 shows the results, and the confirm frame shows only when viewMode is 2 and
 * showConfirmBtn is true.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.release.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 13 of the bindings array. Slots 0 to 5 hold the views the
        // layout marks for binding, with slot 0 being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_bar, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        // Ids come from two R classes, com.calbero.huigeek.R and the release R, and each must
        // match the id in the layout.
        sViewsWithIds.put(com.calbero.huigeek.R.id.lv_keyword, 8);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_result_count, 9);
        sViewsWithIds.put(R.id.layout_loading, 10);
        sViewsWithIds.put(com.calbero.huigeek.R.id.xrv_result, 11);
        sViewsWithIds.put(com.calbero.huigeek.R.id.rv_result, 12);
        sViewsWithIds.put(com.calbero.huigeek.R.id.btn_cc_confirm, 13);
    }
    // views
    @NonNull
    private final com.weavey.loading.lib.LoadingLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. The slot casts must line up with
        // the parameter order of ActivitySearchBinding's constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.calbero.android.library.widget.ClearEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.weavey.loading.lib.LoadingLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.andview.refreshview.XRefreshView) bindings[11]
            );
        // Clears the tags used to find bound views while mapping, which leaves each tag free.
        this.flyConfirm.setTag(null);
        this.llKeywordHistory.setTag(null);
        this.llResult.setTag(null);
        this.mboundView0 = (com.weavey.loading.lib.LoadingLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClearKeywordHistory.setTag(null);
        // Stores this binding on the root so that a later bind or getBinding on that view returns
        // it.
        setRootTag(root);
        // Forces the first executeBindings to apply every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, the invalidate-all bit, rather than ORing it in.
                // Since 0x8 is in each of the masks 0x9, 0xa and 0xd, every view update runs, e.g.
                // 0x8 & 0xa = 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters use when they set bits.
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
        // Ids 7, 2 and 1 are the same ids each setter passes to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setViewMode((Integer) variable);
        }
        else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setShowConfirmBtn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewMode(@Nullable Integer ViewMode) {
        // Each setter follows the same order: store the value, set its dirty bit (0x1 here),
        // notify, then request a rebind.
        this.mViewMode = ViewMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
    public void setShowConfirmBtn(@Nullable Boolean ShowConfirmBtn) {
        this.mShowConfirmBtn = ShowConfirmBtn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter that runs after this sets
        // its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a change made past this point is applied
        // again by the next pass.
        java.lang.Integer viewMode = mViewMode;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean showConfirmBtn = mShowConfirmBtn;
        boolean androidDatabindingViewDataBindingSafeUnboxViewMode2 = false;
        int viewModeInt1ViewVISIBLEViewGONE = 0;
        int viewModeInt2ViewVISIBLEViewGONE = 0;
        int androidDatabindingViewDataBindingSafeUnboxViewMode = 0;
        int viewModeInt2ShowConfirmBtnBooleanFalseViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModeInt2ShowConfirmBtnBooleanFalse = false;

        // 0xd is viewMode (0x1), showConfirmBtn (0x4) and invalidate-all (0x8). safeUnbox turns a
        // null viewMode into 0, which matches neither 1 nor 2, so both the history and the results
        // are hidden.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read ViewMode
                    androidDatabindingViewDataBindingSafeUnboxViewMode = android.databinding.ViewDataBinding.safeUnbox(viewMode);


                    // read ViewMode == 2
                    androidDatabindingViewDataBindingSafeUnboxViewMode2 = (androidDatabindingViewDataBindingSafeUnboxViewMode) == (2);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewMode2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewMode2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // 0x9 is viewMode plus invalidate-all, because the two list panels depend on
                // viewMode alone.
                if((dirtyFlags & 0x9L) != 0) {
                    // read ViewMode == 2 ? View.VISIBLE : View.GONE
                    viewModeInt2ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewMode2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if((dirtyFlags & 0x9L) != 0) {

                    // read ViewMode == 1
                    boolean viewModeInt1 = (androidDatabindingViewDataBindingSafeUnboxViewMode) == (1);
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewMode == 1 ? View.VISIBLE : View.GONE
                    viewModeInt1ViewVISIBLEViewGONE = ((viewModeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read ViewMode == 2 ? showConfirmBtn : false
                androidDatabindingViewDataBindingSafeUnboxViewModeInt2ShowConfirmBtnBooleanFalse = (androidDatabindingViewDataBindingSafeUnboxViewMode2) ? android.databinding.ViewDataBinding.safeUnbox(showConfirmBtn) : (false);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModeInt2ShowConfirmBtnBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if((dirtyFlags & 0xdL) != 0) {
                    // read ViewMode == 2 && showConfirmBtn ? View.VISIBLE : View.GONE
                    viewModeInt2ShowConfirmBtnBooleanFalseViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModeInt2ShowConfirmBtnBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The confirm frame depends on both viewMode and showConfirmBtn, hence mask 0xd rather
        // than 0x9.
        if ((dirtyFlags & 0xdL) != 0) {
            this.flyConfirm.setVisibility(viewModeInt2ShowConfirmBtnBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.llKeywordHistory.setVisibility(viewModeInt1ViewVISIBLEViewGONE);
            this.llResult.setVisibility(viewModeInt2ViewVISIBLEViewGONE);
        }
        // 0xa is onClick plus invalidate-all. Both text views share one listener, and a null
        // listener is passed through unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvCancel.setOnClickListener(onClick);
            this.tvClearKeywordHistory.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewMode
        flag 1 (0x2L): onClick
        flag 2 (0x4L): showConfirmBtn
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewMode == 2 ? showConfirmBtn : false
        flag 5 (0x20L): viewMode == 2 ? showConfirmBtn : false
        flag 6 (0x40L): viewMode == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewMode == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewMode == 2 && showConfirmBtn ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewMode == 2 && showConfirmBtn ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewMode == 2 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewMode == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
