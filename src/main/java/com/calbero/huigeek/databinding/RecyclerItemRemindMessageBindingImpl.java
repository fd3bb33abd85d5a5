/*
 * Fills the reminder row's three text views from a RemindMessageBean. The constructor gathers the
 * views from a five-slot array, clears their lookup tags and marks the binding dirty. setData and
 * invalidateAll then only set bits in mDirtyFlags (0x1 for a new bean, 0x2 for a full refresh)
 * under synchronized(this) and request a rebind. executeBindings takes and clears the flags, then
 * writes content, title and time in one step. The image view is never written here.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calbero.huigeek.R;

public class RecyclerItemRemindMessageBindingImpl extends RecyclerItemRemindMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id iv_image goes into slot 4, while the root and text views are found by
        // their layout tags.
        sViewsWithIds.put(R.id.iv_image, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public RecyclerItemRemindMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root LinearLayout, 1 for time, 2 for title, 3 for content and 4
        // for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemRemindMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not field order: content is slot 3, time slot 1 and title
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMessageContent.setTag(null);
        this.tvMessageTime.setTag(null);
        this.tvMessageTitle.setTag(null);
        // Tags the root with this binding so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, but 0x2 still satisfies the 0x3 check, so all three
                // texts are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only one handled; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (3 == variableId) {
            setData((com.calbero.huigeek.message.remind.RemindMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.message.remind.RemindMessageBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Raised after mData is assigned, so the next pass reads this bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Copied and cleared under the lock, so a setData during the pass sets 0x1 afresh and
            // triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        java.lang.String dataTitle = null;
        // A single read of mData keeps all three values from the same bean.
        com.calbero.huigeek.message.remind.RemindMessageBean data = mData;
        java.lang.String dataMessageTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three texts are set to null.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.messageTime
                    dataMessageTime = data.getMessageTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageContent, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, dataMessageTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
