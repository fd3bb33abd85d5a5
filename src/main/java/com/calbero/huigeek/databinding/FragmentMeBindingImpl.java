/*
 * Connects the views of this layout to a single click listener. The constructor collects the views
 * into an array through mapBindings, hands them to the superclass, clears their binding tags and
 * marks everything dirty. setOnClick or setVariable then stores a listener and sets a dirty bit,
 * and the rebind that follows runs executeBindings, which copies the listener onto the six tagged
 * views. mDirtyFlags is shared between the setters and executeBindings and is guarded by
 * synchronizing on the binding.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, each at a fixed array index; the
        // other views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a changed listener and bit 0x2 a full invalidation. The start value has every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots hold the root LinearLayout at index 0, the clickable views at 1 to 6, and
        // the two id-only text views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.Button) bindings[6]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[4]
        );
        // Removes the binding markers from the views that were located by tag, so their tags are
        // free once mapping is done.
        this.btnLogout.setTag(null);
        this.ivHeader.setTag(null);
        this.tvFaq.setTag(null);
        this.tvPasswordModify.setTag(null);
        this.tvPersonInfo.setTag(null);
        this.tvSettings.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The value 0x2 still falls inside the 0x3 mask in
            // executeBindings, so every listener is reapplied.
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
        // Only id 2 is routed to setOnClick. Any other id returns false so the caller knows it was
        // not taken, and a value of the wrong type fails the cast.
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
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new listener. Example: flags of 0x2 after construction become 0x3 here.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock. A setter running at the same time either
        // lands in this snapshot or sets a fresh bit that triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Either bit triggers the update. A null listener is passed through as is and removes the
        // click listener from all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogout.setOnClickListener(onClick);
            this.ivHeader.setOnClickListener(onClick);
            this.tvFaq.setOnClickListener(onClick);
            this.tvPasswordModify.setOnClickListener(onClick);
            this.tvPersonInfo.setOnClickListener(onClick);
            this.tvSettings.setOnClickListener(onClick);
        }
    }
}
