/*
 * Concrete binding for the attendance-record layout. The constructor locates nine views, finding
 * the root and three month text views by tags and the other five by id, then requests a first
 * pass. setOnClick records bit 0x1 in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits and sets the stored listener on the three text views. The two buttons, the
 * calendar and the list get no binding here.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.calbero.huigeek.R;

public class ActivityAttendanceRecordBindingImpl extends ActivityAttendanceRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 come from these ids; slots 0 to 3 hold the root and the three text views that
     * carry expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.view_calendar, 5);
        sViewsWithIds.put(R.id.rv_attendance_of_day, 6);
        sViewsWithIds.put(R.id.btn_attendance_confirm, 7);
        sViewsWithIds.put(R.id.btn_apply, 8);
    }

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation. All bits are set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityAttendanceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must follow the slot table; for example, btnApply is slot 8 and tvLastMonth
     * is slot 1.
     */
    private ActivityAttendanceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ldf.calendar.view.MonthPager) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used, then links the root to this binding and schedules
        // the first pass.
        this.rootLayout.setTag(null);
        this.tvLastMonth.setTag(null);
        this.tvMonth.setTag(null);
        this.tvNextMonth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings still catches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 2 goes to setOnClick and returns true; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is OR-ed in so a pending invalidation is kept. notifyPropertyChanged uses id 2, the
     * same id setVariable accepts.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads mOnClick once after clearing the flags under the lock. With either bit set, the same
     * listener, or null to remove one, goes onto tvLastMonth, tvMonth and tvNextMonth.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvLastMonth.setOnClickListener(onClick);
            this.tvMonth.setOnClickListener(onClick);
            this.tvNextMonth.setOnClickListener(onClick);
        }
    }
}
