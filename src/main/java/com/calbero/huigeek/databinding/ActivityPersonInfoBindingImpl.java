/*
 * Shows one contact's personal details on a profile screen. setData and setOnClick store a
 * variable, set its dirty bit, notify observers and schedule a rebind. executeBindings then takes
 * a snapshot of the bits and writes only what they select: thirteen text fields read from a
 * ContactsPeopleBean, and one click listener shared by three of those fields. All methods share
 * the mDirtyFlags word and guard it with the instance lock. Changes made inside the bean after it
 * is set are not observed, so a caller must call setData again to refresh the screen.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 4 through 39. Slot 0 is the root, and slots 1 to 3 are absent because
        // those three views are found through layout tags, which is why their tags are cleared
        // after construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.line_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.employee_id, 7);
        sViewsWithIds.put(R.id.line_employee_id, 8);
        sViewsWithIds.put(R.id.tv_employee_id, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.line_email, 11);
        sViewsWithIds.put(R.id.tv_email, 12);
        sViewsWithIds.put(R.id.department, 13);
        sViewsWithIds.put(R.id.line_department, 14);
        sViewsWithIds.put(R.id.tv_department, 15);
        sViewsWithIds.put(R.id.post, 16);
        sViewsWithIds.put(R.id.line_post, 17);
        sViewsWithIds.put(R.id.tv_post, 18);
        sViewsWithIds.put(R.id.leader, 19);
        sViewsWithIds.put(R.id.line_leader, 20);
        sViewsWithIds.put(R.id.tv_leader, 21);
        sViewsWithIds.put(R.id.hiredate, 22);
        sViewsWithIds.put(R.id.line_hiredate, 23);
        sViewsWithIds.put(R.id.tv_hiredate, 24);
        sViewsWithIds.put(R.id.working_start_date, 25);
        sViewsWithIds.put(R.id.line_working_start_date, 26);
        sViewsWithIds.put(R.id.tv_working_start_date, 27);
        sViewsWithIds.put(R.id.trial_period, 28);
        sViewsWithIds.put(R.id.line_trial_period, 29);
        sViewsWithIds.put(R.id.tv_trial_period, 30);
        sViewsWithIds.put(R.id.office_location, 31);
        sViewsWithIds.put(R.id.line_office_location, 32);
        sViewsWithIds.put(R.id.tv_office_location, 33);
        sViewsWithIds.put(R.id.marital_status, 34);
        sViewsWithIds.put(R.id.line_marital_status, 35);
        sViewsWithIds.put(R.id.mobile, 36);
        sViewsWithIds.put(R.id.line_mobile, 37);
        sViewsWithIds.put(R.id.wechat, 38);
        sViewsWithIds.put(R.id.line_wechat, 39);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit layout: 0x1 marks data changed, 0x2 marks the click listener changed, and 0x4 marks a
     * full invalidation. The initial -1 sets every bit until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots are the root, plus the three tagged views, plus the 36 views listed in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type actually held in that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[13]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[22]
              , (android.widget.TextView) bindings[19]
              , (android.view.View) bindings[14]
              , (android.view.View) bindings[11]
              , (android.view.View) bindings[8]
              , (android.view.View) bindings[23]
              , (android.view.View) bindings[20]
              , (android.view.View) bindings[35]
              , (android.view.View) bindings[37]
              , (android.view.View) bindings[5]
              , (android.view.View) bindings[32]
              , (android.view.View) bindings[17]
              , (android.view.View) bindings[29]
              , (android.view.View) bindings[39]
              , (android.view.View) bindings[26]
              , (android.widget.TextView) bindings[34]
              , (android.widget.TextView) bindings[36]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[31]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[28]
              , (android.widget.TextView) bindings[15]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[9]
              , (android.widget.TextView) bindings[24]
              , (android.widget.TextView) bindings[21]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[33]
              , (android.widget.TextView) bindings[18]
              , (android.widget.TextView) bindings[30]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[27]
              , (android.widget.TextView) bindings[38]
              , (android.widget.TextView) bindings[25]
        );
        // These three views both receive text and get the click listener in executeBindings.
        // Clearing their lookup tags once they are located leaves the tags free.
        this.tvMaritalStatus.setTag(null);
        this.tvMobile.setTag(null);
        this.tvWechat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which both masks in executeBindings include, so the first pass
        // writes every text field and every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them: 0x4 alone already selects every
            // block in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Ids 3 and 2 match the ids that setData and setOnClick pass to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell that the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setData((com.calbero.huigeek.message.ContactsPeopleBean) variable);
        }
        else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.message.ContactsPeopleBean Data) {
        // The field is assigned before the dirty bit is set, so any pass that sees the bit also
        // reads the new bean.
        this.mData = Data;
        synchronized (this) {
            // Only the data bit is added, so a later pass rewrites the text fields but skips the
            // listener block, unless 0x2 or 0x4 is also pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 3, then requestRebind schedules
        // executeBindings instead of running it right away. Several setter calls in a row can
        // therefore be handled in one pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // Adds only the listener bit. For example, after setOnClick alone the flags are 0x2,
            // which fails the 0x5 test and passes the 0x6 test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable field is tracked
        // and every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A setter that runs after this
            // adds its bit to the now-zero word and triggers a separate pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataUserNo = null;
        java.lang.String dataEmail = null;
        java.lang.String dataDepName = null;
        java.lang.String dataPositionName = null;
        java.lang.String dataDirectlyLeader = null;
        java.lang.String dataEntryDate = null;
        java.lang.String dataWorkDate = null;
        java.lang.String dataLayoutTerm = null;
        java.lang.String dataWorkAddress = null;
        java.lang.String dataMaritalStatus = null;
        java.lang.String dataMobilePhone = null;
        java.lang.String dataWeiXinNo = null;
        // The two variables are copied once, so the whole pass works with one consistent pair even
        // if a setter runs during it.
        com.calbero.huigeek.message.ContactsPeopleBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x5 is the data bit plus the full-invalidation bit. Example: flags 0x2 give 0x2 & 0x5 =
        // 0, so no getter is called and no text is written.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null bean leaves all thirteen strings null. The writes below then empty the
                // fields instead of keeping the previous contact's text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.userNo
                    dataUserNo = data.getUserNo();
                    // read data.email
                    dataEmail = data.getEmail();
                    // read data.depName
                    dataDepName = data.getDepName();
                    // read data.positionName
                    dataPositionName = data.getPositionName();
                    // read data.directlyLeader
                    dataDirectlyLeader = data.getDirectlyLeader();
                    // read data.entryDate
                    dataEntryDate = data.getEntryDate();
                    // read data.workDate
                    dataWorkDate = data.getWorkDate();
                    // read data.layoutTerm
                    dataLayoutTerm = data.layoutTerm();
                    // read data.workAddress
                    dataWorkAddress = data.getWorkAddress();
                    // read data.maritalStatus
                    dataMaritalStatus = data.getMaritalStatus();
                    // read data.mobilePhone
                    dataMobilePhone = data.getMobilePhone();
                    // read data.weiXinNo
                    dataWeiXinNo = data.getWeiXinNo();
                }
        }
        // Each TextView gets the value read above, and the adapter skips the write when the new
        // text equals what is already shown.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, dataDepName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, dataEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployeeId, dataUserNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHiredate, dataEntryDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeader, dataDirectlyLeader);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaritalStatus, dataMaritalStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, dataMobilePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfficeLocation, dataWorkAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPost, dataPositionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrialPeriod, dataLayoutTerm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, dataWeiXinNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkingStartDate, dataWorkDate);
        }
        // 0x6 is the listener bit plus the full bit. For example, setData alone (0x1) gives 0x1 &
        // 0x6 = 0, so this block is skipped. All three views share one listener, which has to tell
        // them apart by the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvMaritalStatus.setOnClickListener(onClick);
            this.tvMobile.setOnClickListener(onClick);
            this.tvWechat.setOnClickListener(onClick);
        }
    }
}
