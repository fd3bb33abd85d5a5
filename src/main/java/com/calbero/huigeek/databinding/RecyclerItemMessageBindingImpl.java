/*
 * Fills the message row's views from a MessageBean. The constructor collects the views, clears
 * their lookup tags and marks everything dirty. setData and invalidateAll only record dirt in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those flags, then
 * copies title, content, time and unread count into the views. All access to mDirtyFlags goes
 * through synchronized(this): bit 0x1 means the bean changed and bit 0x2 means a full refresh.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class RecyclerItemMessageBindingImpl extends RecyclerItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with id iv_icon in slot 5, while the text views and root come
        // in through their layout tags.
        sViewsWithIds.put(R.id.iv_icon, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecyclerItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: 0 for the root, 1 to 4 for the text views, and 5 for the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: content comes from slot 2, count from 4, time
        // from 3 and title from 1. The casts depend on that mapping.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // These tags served only to locate the views during mapping. ivIcon was found by id, so it
        // has no tag to clear.
        this.rootLayout.setTag(null);
        this.tvMessageContent.setTag(null);
        this.tvMessageCount.setTag(null);
        this.tvMessageTime.setTag(null);
        this.tvMessageTitle.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns it.
        setRootTag(root);
        // Called last, once every field is assigned, so the first pass can reach every view. It
        // replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: a pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 test, so every view is still refreshed.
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
        // Only id 3 is handled; any other id returns false and leaves mData untouched. A non-null
        // object that is not a MessageBean throws ClassCastException.
        if (3 == variableId) {
            setData((com.calbero.huigeek.message.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.message.MessageBean Data) {
        // The bean is stored before the flag is raised, so a pass that sees 0x1 reads the new
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (the local field count is 0) there is nothing to react to, so
        // this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset to 0 under the lock. A setData arriving during this
            // pass sets 0x1 again and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMTitle = null;
        java.lang.String dataMessageTime = null;
        java.lang.String dataMContent = null;
        int dataMUnreadCount = 0;
        boolean dataMUnreadCountJavaLangStringValueOf0 = false;
        int dataMUnreadCountViewVISIBLEViewINVISIBLE = 0;
        // mData is read once so that every value in this pass comes from the same bean.
        com.calbero.huigeek.message.MessageBean data = mData;
        java.lang.String javaLangStringValueOfDataMUnreadCount = "";

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three texts stay null and unreadCount stays 0.
                if (data != null) {
                    // read data.title
                    dataMTitle = data.getTitle();
                    // read data.messageTime
                    dataMessageTime = data.getMessageTime();
                    // read data.content
                    dataMContent = data.getContent();
                    // read data.unreadCount
                    dataMUnreadCount = data.getUnreadCount();
                }


                // read data.unreadCount > 0
                dataMUnreadCountJavaLangStringValueOf0 = (dataMUnreadCount) > (0);
                // read String.valueOf(data.unreadCount)
                javaLangStringValueOfDataMUnreadCount = java.lang.String.valueOf(dataMUnreadCount);
            // Bits 0x8 and 0x4 mark which branch the count test took; they change only this local
            // copy, not mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMUnreadCountJavaLangStringValueOf0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.unreadCount > 0 ? View.VISIBLE : View.INVISIBLE
                dataMUnreadCountViewVISIBLEViewINVISIBLE = ((dataMUnreadCountJavaLangStringValueOf0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageContent, dataMContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageCount, javaLangStringValueOfDataMUnreadCount);
            // The count text is always set, even when the view is then hidden.
            this.tvMessageCount.setVisibility(dataMUnreadCountViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, dataMessageTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTitle, dataMTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
