/*
 * Implements the leave-apply binding by mapping eight views of the inflated layout into fields. It
 * keeps one long of dirty bits that records what must be reapplied: 0x1 is set when the included
 * reason binding reports a change, 0x2 when setOnClick stores a listener, and 0x4 by
 * invalidateAll. executeBindings takes and clears the bits under the lock. When 0x2 or 0x4 was set
 * it gives the three arrow items the listener, and it then always runs the included binding.
 * Invalidation, pending state and the lifecycle owner are also passed on to that included binding.
 */
package com.calbero.huigeek.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;
import com.calbero.huigeek.module.InputItemView;
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityLeaveApplyBindingImpl extends ActivityLeaveApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots match the count given to mapBindings. The include declared on slot 1, the
        // inner LinearLayout, places its binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_apply_reason_et"}, new int[]{5}, new int[]{R.layout.layout_apply_reason_et});
        // These two views are located by id and stored in slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iiv_leave_day, 6);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.attachment_layout, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityLeaveApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLeaveApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included binding, which onFieldChange receives as local
        // field id 0.
        super(bindingComponent, root, 1
                , (ArrowItemView) bindings[4]
                , (ArrowItemView) bindings[2]
                , (ArrowItemView) bindings[3]
                , (AttachmentRecyclerViewLayout) bindings[7]
                , (InputItemView) bindings[6]
                , (LayoutApplyReasonEtBinding) bindings[5]
                , (LoadingLayout) bindings[0]
        );
        // Clears the binding tags of the views found by tag. setRootTag then stores this binding
        // on the root so a later bind on that view can find it.
        this.aivEndTime.setTag(null);
        this.aivLeaveType.setTag(null);
        this.aivStartTime.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the listener and the included binding are applied at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so the next pass rebinds its views as well.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included one still has work.
        return includeLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled, the same id setOnClick reports to notifyPropertyChanged. Any other
        // id returns false so the caller can tell it was not applied.
        if (2 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        // The field is written before the bit is set, so executeBindings, which reads mOnClick
        // after taking the bits, sees the new listener.
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayout((LayoutApplyReasonEtBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeLayout(LayoutApplyReasonEtBinding IncludeLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setter running during this pass
        // sets fresh bits for another pass rather than losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;

        // For example, after invalidateAll the bits are 0x4, and 0x4 & 0x6 is nonzero, so the
        // listener is applied. A change only in the included binding gives 0x1 & 0x6 == 0, which
        // skips these calls.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aivEndTime.setOnClickListener(onClick);
            this.aivLeaveType.setOnClickListener(onClick);
            this.aivStartTime.setOnClickListener(onClick);
        }
        // Runs after this binding's own work, whatever the bits were.
        executeBindingsOn(includeLayout);
    }
}
