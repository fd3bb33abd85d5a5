/*
 * Concrete binding for activity_contract_people that pushes a ContactsPeopleBean into nine text
 * views. The constructor fills a 20-slot array from the root, where slots 1 to 9 are the
 * bean-bound text views and slots 10 to 19 come from the id table, then requests a first pass.
 * setData and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings takes and clears those bits, reads the bean and sets the text. Bit 0x1 marks
 * changed data, bit 0x2 marks everything invalid, and both lead to the same full refresh.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityContractPeopleBindingImpl extends ActivityContractPeopleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views without a binding expression are listed; the nine text views bound to the
        // bean are found through their layout tags and fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 10);
        sViewsWithIds.put(R.id.civ_photo, 11);
        sViewsWithIds.put(R.id.tv_department_label, 12);
        sViewsWithIds.put(R.id.tv_position_label, 13);
        sViewsWithIds.put(R.id.tv_register_date_label, 14);
        sViewsWithIds.put(R.id.tv_office_location_label, 15);
        sViewsWithIds.put(R.id.tv_we_chat_num_label, 16);
        sViewsWithIds.put(R.id.tv_phone_num_label, 17);
        sViewsWithIds.put(R.id.tv_superior_label, 18);
        sViewsWithIds.put(R.id.titleBar, 19);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityContractPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityContractPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[11]
              , (android.widget.LinearLayout) bindings[10]
              , (com.calbero.android.library.widget.TitleBar) bindings[19]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[15]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[17]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[13]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[14]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[18]
              , (android.widget.TextView) bindings[9]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate each bound view, once its slot has been
        // filled; setRootTag below lets a later bind on root return this instance.
        this.tvDepartmentValue.setTag(null);
        this.tvEmail.setTag(null);
        this.tvName.setTag(null);
        this.tvOfficeLocationValue.setTag(null);
        this.tvPhoneNumValue.setTag(null);
        this.tvPositionValue.setTag(null);
        this.tvRegisterDateValue.setTag(null);
        this.tvSuperiorValue.setTag(null);
        this.tvWeChatNumValue.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so all nine views are written even if setData is
        // never called, in which case they get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because 0x2
            // alone passes the 0x3 test in executeBindings and the bean is reread.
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
        // Id 3 is the same property id that setData notifies; any other id is ignored and reported
        // as not set. A value of another class here throws ClassCastException.
        if (3 == variableId) {
            setData((com.calbero.huigeek.message.ContactsPeopleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.message.ContactsPeopleBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers and then schedules a pass; the flag bit is only ORed,
        // so several calls before the pass leave one bit set and produce one refresh.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent receives a local field count of 0, so no observable field is registered and
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setData on another thread after this point sets a
        // fresh bit and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPositionName = null;
        java.lang.String dataDirectlyLeader = null;
        java.lang.String dataDepName = null;
        java.lang.String dataEntryDate = null;
        java.lang.String dataName = null;
        // Reads the field once, so every getter below is called on the same bean even if setData
        // swaps it during the pass.
        com.calbero.huigeek.message.ContactsPeopleBean data = mData;
        java.lang.String dataMobilePhone = null;
        java.lang.String dataWeiXinNo = null;
        java.lang.String dataWorkAddress = null;
        java.lang.String dataEmail = null;

        // Example: after setData(bean) the flags are 0x1 and after invalidateAll they are 0x2;
        // either one ANDed with 0x3 is non-zero. When data is null, every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.positionName
                    dataPositionName = data.getPositionName();
                    // read data.directlyLeader
                    dataDirectlyLeader = data.getDirectlyLeader();
                    // read data.depName
                    dataDepName = data.getDepName();
                    // read data.entryDate
                    dataEntryDate = data.getEntryDate();
                    // read data.name
                    dataName = data.getName();
                    // read data.mobilePhone
                    dataMobilePhone = data.getMobilePhone();
                    // read data.weiXinNo
                    dataWeiXinNo = data.getWeiXinNo();
                    // read data.workAddress
                    dataWorkAddress = data.getWorkAddress();
                    // read data.email
                    dataEmail = data.getEmail();
                }
        }
        // TextViewBindingAdapter.setText skips a view whose text already matches, and a null value
        // leaves the view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartmentValue, dataDepName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, dataEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfficeLocationValue, dataWorkAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumValue, dataMobilePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionValue, dataPositionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterDateValue, dataEntryDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuperiorValue, dataDirectlyLeader);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeChatNumValue, dataWeiXinNo);
        }
    }
}
