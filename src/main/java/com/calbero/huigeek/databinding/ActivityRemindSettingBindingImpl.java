/*
 * Binds the reminder-settings screen, which has four checkboxes inside a root LinearLayout. Every
 * one of these views is located through layout tags, because there is no id table. One click
 * listener is the only variable. Setting it marks bit 0x1 and schedules a pass, and
 * executeBindings then attaches that listener to all four checkboxes. The dirty-flag word, guarded
 * by the instance lock, links the setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityRemindSettingBindingImpl extends ActivityRemindSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills the slots only from tagged views. That is why the
        // four checkboxes and the root each have their tag cleared in the constructor.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRemindSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four checkboxes in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRemindSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.CheckBox) bindings[4]
              , (android.widget.CheckBox) bindings[2]
              , (android.widget.CheckBox) bindings[3]
              , (android.widget.CheckBox) bindings[1]
        );
        // Clears the lookup tags now that the checkboxes are held in fields, leaving those tags
        // free.
        this.cbRemindApplyCancel.setTag(null);
        this.cbRemindApprove.setTag(null);
        this.cbRemindApproveNot.setTag(null);
        this.cbRemindTodo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. The first pass sees it, so the listener is
            // attached even if setOnClick is never called, in which case it is null.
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
        synchronized (this) {
            // The listener bit is OR-ed in, so a pending full invalidation (0x2) is kept rather
            // than overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 is the listener bit plus the full bit. Either one rewires all four checkboxes with
        // the same listener, and a null listener leaves them with none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cbRemindApplyCancel.setOnClickListener(onClick);
            this.cbRemindApprove.setOnClickListener(onClick);
            this.cbRemindApproveNot.setOnClickListener(onClick);
            this.cbRemindTodo.setOnClickListener(onClick);
        }
    }
}
