/*
 * Binds a ContactsPeopleBean to a contact row with three parts: the name text, an upper-cased
 * first-letter label whose visibility follows the bean's label flag, and a call icon that is
 * hidden when the bean has no mobile phone. The container, avatar and department view are only
 * looked up by id. setData and invalidateAll set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears the bits, reads the bean once and writes all four views
 * together.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class RecyclerItemContractPeopleBindingImpl extends RecyclerItemContractPeopleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These three views carry no expression and are found by id at slots 4 to 6; slots 0 to 3
        // hold the root, the letter label, the name and the call icon.
        sViewsWithIds.put(R.id.cly_item_contact_people, 4);
        sViewsWithIds.put(R.id.user_Image, 5);
        sViewsWithIds.put(R.id.tv_department_position, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isLetterLabelShow ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.isLetterLabelShow ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(data.mobilePhone) ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(data.mobilePhone) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public RecyclerItemContractPeopleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the three bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerItemContractPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.ivCallPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Starting from the full-invalidate bit makes the first pass run even before setData, so a
        // fresh row starts with its label gone and its call icon invisible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which alone makes executeBindings recompute
                // every value.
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
        // Only variable id 3 is accepted and cast to ContactsPeopleBean; any other id returns
        // false.
        if (3 == variableId) {
            setData((com.calbero.huigeek.message.ContactsPeopleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.message.ContactsPeopleBean Data) {
        this.mData = Data;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared in one locked step, so a setData arriving mid-pass sets a new bit
            // and triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String dataFirstLetterOfNameToUpperCase = null;
        int dataMobilePhoneIsEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String dataName = null;
        int dataIsLetterLabelShowViewVISIBLEViewGONE = 0;
        com.calbero.huigeek.message.ContactsPeopleBean data = mData;
        java.lang.String dataFirstLetterOfName = null;
        boolean dataIsLetterLabelShow = false;
        java.lang.String dataMobilePhone = null;
        boolean dataMobilePhoneIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every read is skipped: the label text and name become null, the
                // flag stays false and the phone counts as empty.
                if (data != null) {
                    // read data.firstLetterOfName()
                    dataFirstLetterOfName = data.firstLetterOfName();
                    // read data.name
                    dataName = data.getName();
                    // read data.mobilePhone
                    dataMobilePhone = data.getMobilePhone();
                    // read data.isLetterLabelShow
                    dataIsLetterLabelShow = data.isLetterLabelShow();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsLetterLabelShow) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // firstLetterOfName may return null, so toUpperCase is guarded; it uses the default
            // locale, so a letter z becomes Z.
            if (dataFirstLetterOfName != null) {
                // read data.firstLetterOfName().toUpperCase()
                dataFirstLetterOfNameToUpperCase = dataFirstLetterOfName.toUpperCase();
            }
            // read TextUtils.isEmpty(data.mobilePhone)
            dataMobilePhoneIsEmpty = android.text.TextUtils.isEmpty(dataMobilePhone);
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataMobilePhoneIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read dataIsLetterLabelShow ? View.VISIBLE : View.GONE
                dataIsLetterLabelShowViewVISIBLEViewGONE = ((dataIsLetterLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataMobilePhoneIsEmpty ? View.INVISIBLE : View.VISIBLE
                dataMobilePhoneIsEmptyViewINVISIBLEViewVISIBLE = ((dataMobilePhoneIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: a bean with a null or empty mobile phone and the label flag false gets the call
        // icon INVISIBLE and the label GONE. INVISIBLE keeps the icon's space, so the row layout
        // does not shift, while GONE frees the label's space. A non-empty phone shows the icon.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCallPhone.setVisibility(dataMobilePhoneIsEmptyViewINVISIBLEViewVISIBLE);
            // Label text and visibility are both written on every pass, so the label never keeps
            // the previous bean's letter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataFirstLetterOfNameToUpperCase);
            this.mboundView1.setVisibility(dataIsLetterLabelShowViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataName);
        }
    }
}
