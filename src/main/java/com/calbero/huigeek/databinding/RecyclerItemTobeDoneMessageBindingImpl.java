/*
 * Binds one ApplyInfoBean to a list-item layout: the title and content go into two text views, the
 * read flag sets the visibility of the read-marker image, and a status of "3" shows the rejected
 * label. setData stores the bean and sets a dirty bit, and invalidateAll sets the other bit. Both
 * then request a rebind. executeBindings later takes and clears those bits under the object's
 * lock, reads the bean once, and writes all four views together. It does not react to changes
 * inside the bean, so the bean must be passed to setData again for new values to appear.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.ApplyInfoBean;

public class RecyclerItemTobeDoneMessageBindingImpl extends RecyclerItemTobeDoneMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_icon is located by id, and it goes to slot 5 of the bindings array. The
        // constructor clears the binding tags on the other views with setTag(null) after reading
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mClyRoot;
    @NonNull
    private final ImageView mIvRead;

    public RecyclerItemTobeDoneMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array whose indices match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerItemTobeDoneMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mClyRoot = (ConstraintLayout) bindings[0];
        this.mClyRoot.setTag(null);
        this.mIvRead = (ImageView) bindings[1];
        this.mIvRead.setTag(null);
        this.tvBeRejected.setTag(null);
        this.tvMessageContent.setTag(null);
        this.tvMessageTitle.setTag(null);
        setRootTag(root);
        // Schedules a first bind even if setData is never called, so the views start from the
        // null-data state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with just the "rebind
                // everything" bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 3 is the data variable. The same number is passed to notifyPropertyChanged. Any other
        // id returns false so the caller knows the variable was not accepted here.
        if (3 == variableId) {
            setData((ApplyInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ApplyInfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. requestRebind then schedules executeBindings.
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
        // Copying and clearing the flags under the lock means a setData that runs during this pass
        // sets fresh bits for the next pass, and those bits are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataContent = null;
        String dataTitle = null;
        boolean dataStatusEquals3 = false;
        int dataIsReadBooleanViewINVISIBLEViewVISIBLE = 0;
        ApplyInfoBean data = mData;
        int tvBeRejectedVisibilty = 0;
        boolean dataIsReadBoolean = false;
        String dataStatus = null;

        // 0x3 covers both the data-changed bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves both strings null and both booleans false. The texts are
                // cleared, the read marker is VISIBLE and the rejected label is INVISIBLE.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.isReadBoolean
                    dataIsReadBoolean = data.isReadBoolean();
                    // read data.status
                    dataStatus = data.getStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsReadBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.isReadBoolean ? View.INVISIBLE : View.VISIBLE
                dataIsReadBooleanViewINVISIBLEViewVISIBLE = ((dataIsReadBoolean) ? (View.INVISIBLE) : (View.VISIBLE));

                if (dataStatus != null) {
                    // read data.status.equals("3")
                    dataStatusEquals3 = dataStatus.equals("3");
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataStatusEquals3) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read data.status.equals("3") ? View.VISIBLE : View.INVISIBLE
                tvBeRejectedVisibilty = ((dataStatusEquals3) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Views are written only on a pass where bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIvRead.setVisibility(dataIsReadBooleanViewINVISIBLEViewVISIBLE);
            this.tvBeRejected.setVisibility(tvBeRejectedVisibilty);
            TextViewBindingAdapter.setText(this.tvMessageContent, dataContent);
            TextViewBindingAdapter.setText(this.tvMessageTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
