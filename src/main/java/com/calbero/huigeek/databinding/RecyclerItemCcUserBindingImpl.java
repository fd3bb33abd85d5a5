/*
 * Fills one recycler_item_cc_user row from a User: a checkbox, a name text, a second text, and an
 * uppercase initial label that is shown or hidden. setData stores the user, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * bits under the object's lock, reads the user's fields once, and pushes them into the views when
 * either bit is set. The dirty-flag field is the state shared between callers and the binding
 * pass, which is why every access to it takes the lock.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class RecyclerItemCcUserBindingImpl extends RecyclerItemCcUserBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 and 6 are found by view id; the other slots of the seven are filled from the tags of
     * views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cly_item_contact_people, 5);
        sViewsWithIds.put(R.id.user_Image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the initial-letter label, whose text and visibility both come from the user.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * 7 is the slot count, covering indexes 0 to 6 of the array that mapBindings fills.
     */
    public RecyclerItemCcUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as 5 to the container, 4 to the checkbox, 3 to the department-position text, 2 to
     * the user-name text and 6 to the image; 0 observable fields are tracked.
     */
    private RecyclerItemCcUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // Bound views get their lookup tags cleared after mapping, which leaves setTag free for
        // app code; the id-only views 5 and 6 are not touched.
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDepartmentPosition.setTag(null);
        this.tvUserName.setTag(null);
        // Links the root view to this binding, so a later bind() on it finds this object.
        setRootTag(root);
        // Forces a first pass so the row shows a consistent state even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: the check in executeBindings tests mask 0x3, so a
                // pending 0x1 would be refreshed by 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setData or invalidateAll and the next binding pass, which resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for its data variable, the same one notified in setData;
        // any other id returns false to say the layout has no such variable.
        if (3 == variableId) {
            setData((com.calbero.huigeek.ui.cc.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null user is allowed; the next pass then clears both texts, unchecks the box and hides the
     * label.
     */
    public void setData(@Nullable com.calbero.huigeek.ui.cc.User Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records that the user changed; the bit is ORed in so it keeps any bit
            // already pending.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 3 learn of the change before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setData during this pass sets a fresh
            // bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserName = null;
        java.lang.String dataFirstLetterOfName = null;
        java.lang.String dataName = null;
        java.lang.String dataFirstLetterOfNameToUpperCase = null;
        // Read once, so a setData on another thread cannot swap the user in the middle of the
        // pass.
        com.calbero.huigeek.ui.cc.User data = mData;
        int dataIsLetterLabelShowViewVISIBLEViewGONE = 0;
        boolean dataCheck = false;
        boolean dataIsLetterLabelShow = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the defaults stay: null texts, unchecked, and the label hidden
                // because the flag stays false.
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.firstLetterOfName()
                    dataFirstLetterOfName = data.firstLetterOfName();
                    // read data.name
                    dataName = data.getName();
                    // read data.check
                    dataCheck = data.getCheck();
                    // read data.isLetterLabelShow
                    dataIsLetterLabelShow = data.isLetterLabelShow();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsLetterLabelShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.firstLetterOfName().toUpperCase()
                dataFirstLetterOfNameToUpperCase = (dataFirstLetterOfName) != null ? dataFirstLetterOfName.toUpperCase() : null;


            // read data.isLetterLabelShow ? View.VISIBLE : View.GONE
            dataIsLetterLabelShowViewVISIBLEViewGONE = ((dataIsLetterLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only when bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheck, dataCheck);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataFirstLetterOfNameToUpperCase);
            this.mboundView1.setVisibility(dataIsLetterLabelShowViewVISIBLEViewGONE);
            // tvDepartmentPosition receives getUserName() and tvUserName receives getName(),
            // exactly as wired here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartmentPosition, dataUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
