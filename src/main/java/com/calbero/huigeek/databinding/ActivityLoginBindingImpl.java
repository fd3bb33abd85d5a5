/*
 * Implements the login screen binding. It maps eleven views of the layout into the fields of
 * ActivityLoginBinding and binds one variable, the click listener, which it applies only to
 * btnLogin. A single long of dirty bits tracks the work: 0x1 for a new listener and 0x2 for a full
 * invalidation. executeBindings reads and clears these bits before reapplying the listener. No
 * observable fields are tracked, so onFieldChange never reports a change.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.ClearEditText;
import com.calbero.huigeek.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. The nine views listed here are located by id into slots 2
        // to 10, while slots 0 and 1 hold the root LinearLayout and the button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csl_root, 2);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.iv_header, 3);
        sViewsWithIds.put(R.id.line_username, 4);
        sViewsWithIds.put(R.id.suffix_username, 5);
        sViewsWithIds.put(R.id.et_username, 6);
        sViewsWithIds.put(R.id.line_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.tv_service_agreement, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this binding observes no fields.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ClearEditText) bindings[8]
                , (AutoCompleteTextView) bindings[6]
                , (ImageView) bindings[3]
                , (View) bindings[7]
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        // Clears the binding tags of the two views found by tag. The root tag is then set to point
        // at this binding.
        this.btnLogin.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No included bindings exist, so the dirty bits alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 2 is rejected with false.
        if (2 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        // Stored before the bit is set, so the next executeBindings reads this listener.
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable object is registered and there is nothing to mark
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // Either bit reapplies the listener: 0x1 from setOnClick and 0x2 from invalidateAll. With
        // 0 nothing is touched. A null listener is passed through as well, which clears the
        // button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(onClick);
        }
    }
}
