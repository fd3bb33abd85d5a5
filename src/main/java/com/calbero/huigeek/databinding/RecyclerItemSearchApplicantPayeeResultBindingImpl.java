/*
 * Shows a ReimbursePersonBean's name, department and position, and attendance number in three
 * TextViews, next to a ConstraintLayout found by id, under a LinearLayout root. setData stores the
 * bean and sets bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings
 * snapshots and clears the flags, reads the bean when either bit is set, and writes the texts. The
 * constructor calls invalidateAll last, so the first pass runs even without a bean.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class RecyclerItemSearchApplicantPayeeResultBindingImpl extends RecyclerItemSearchApplicantPayeeResultBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ConstraintLayout is found by id, and it gets slot 4. The three text views fill
        // slots 1 to 3 through their tags.
        sViewsWithIds.put(R.id.cly_item_applicant_payee, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerItemSearchApplicantPayeeResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots is the root, three tagged text views and one id-mapped layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerItemSearchApplicantPayeeResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the parent's order is layout, then slots 3, 2 and 1.
        super(bindingComponent, root, 0
              , (android.support.constraint.ConstraintLayout) bindings[4]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[1]
        );
        // The views are now stored, so the tags that marked them for mapping are cleared.
        this.tvAttendanceNum.setTag(null);
        this.tvDepartmentPosition.setTag(null);
        this.tvUserName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so a full refresh rewrites all three views whether
            // or not a bean is set.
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
        // Only id 3 is routed to setData; any other id returns false and changes nothing.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean Data) {
        this.mData = Data;
        synchronized (this) {
            // OR-ing keeps any pending 0x2 bit, and the lock keeps this update from interleaving
            // with executeBindings' snapshot.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing happen under one lock, so a change that arrives afterward sets
            // new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataDepNamePositionName = null;
        java.lang.String dataAttendanceNum = null;
        com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean data = mData;

        // Either bit triggers a read. The department and position are joined with one space, so
        // "Sales" and "Lead" become "Sales Lead". A null bean leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.depNamePositionName
                    dataDepNamePositionName = data.getDepName() + " " + data.getPositionName();
                    // read data.attendanceNum
                    dataAttendanceNum = data.getAttendanceNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips a view whose text already matches; with a null bean, each view
            // receives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceNum, dataAttendanceNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartmentPosition, dataDepNamePositionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataName);
        }
    }
}
