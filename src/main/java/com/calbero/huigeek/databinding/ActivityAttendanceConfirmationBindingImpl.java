/*
 * Concrete binding for the attendance-confirmation layout. The constructor locates 28 views in one
 * pass, keeps the root and the eight text views that carry expressions, and requests a first
 * binding pass. Changes are recorded as bits in mDirtyFlags under a lock: setModel sets a bit and
 * requests a rebind, and executeBindings later takes and clears the bits, reads the bean's getters
 * and writes the eight texts. Views without expressions are found by id through sViewsWithIds; the
 * others are found by tags that the constructor then clears.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbero.huigeek.home.attendance.AttendanceConfirmBean;
import com.calbero.huigeek.release.R;

public class ActivityAttendanceConfirmationBindingImpl extends ActivityAttendanceConfirmationBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 9 to 27 come from ids; slots 0 to
     * 8 are left for the views that mapBindings finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 9);
        sViewsWithIds.put(com.calbero.huigeek.R.id.nest_scroll_view, 10);
        sViewsWithIds.put(com.calbero.huigeek.R.id.constraintLayout, 11);
        sViewsWithIds.put(com.calbero.huigeek.R.id.iv_attendance_head, 12);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_attendance_section, 13);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_confirm_attendance, 14);
        sViewsWithIds.put(com.calbero.huigeek.R.id.iv_attendance_confirm, 15);
        sViewsWithIds.put(com.calbero.huigeek.R.id.view_line, 16);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv1, 17);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_all_attendance, 18);
        sViewsWithIds.put(com.calbero.huigeek.R.id.cly_attendance, 19);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_attendance_empty, 20);
        sViewsWithIds.put(com.calbero.huigeek.R.id.rv_attendance, 21);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_attendance_tips, 22);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_attendance_detail, 23);
        sViewsWithIds.put(com.calbero.huigeek.R.id.view_bottom, 24);
        sViewsWithIds.put(com.calbero.huigeek.R.id.lly_bottom, 25);
        sViewsWithIds.put(com.calbero.huigeek.R.id.tv_attendance_confirm_date, 26);
        sViewsWithIds.put(com.calbero.huigeek.R.id.btn_attendance_confirm, 27);
    }

    /**
     * Bit 0x1 marks a changed model and bit 0x2 a full invalidation. The field starts with all
     * bits set, and the constructor's invalidateAll narrows it to 2 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView tvYearMonth;

    /**
     * mapBindings fills a 28-slot array, indices 0 to 27, before the private constructor casts
     * each slot to its view type.
     */
    public ActivityAttendanceConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The index cast for each argument must match the slot tables. For example, tvAttendanceName
     * is slot 1 and btnAttendanceConfirm is slot 27, so a change to the layout needs both kept in
     * step.
     */
    private ActivityAttendanceConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (com.weavey.loading.lib.LoadingLayout) bindings[9]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing a tag removes the binding marker that mapBindings used to find that view; the
        // same is done for each tagged view below.
        this.rootLayout.setTag(null);
        this.tvYearMonth = (android.widget.TextView) bindings[4];
        this.tvYearMonth.setTag(null);
        this.tvAttendanceActual.setTag(null);
        this.tvAttendanceDep.setTag(null);
        this.tvAttendanceEntryDate.setTag(null);
        this.tvAttendanceHoliday.setTag(null);
        this.tvAttendanceMonth.setTag(null);
        this.tvAttendanceName.setTag(null);
        this.tvAttendanceShould.setTag(null);
        // Links the root view to this binding so the library can look the binding up from that
        // view.
        setRootTag(root);
        // Schedules the first pass so the texts are set even if setModel is never called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 rather than OR-ing them in. Because executeBindings tests
     * the mask 0x3, a full invalidation still rebinds every text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from construction or a setModel call until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Generic setter for callers that only know variable ids. Id 6 is routed to setModel and
     * returns true; any other id is ignored and returns false. A value of the wrong type for id 6
     * fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((AttendanceConfirmBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x1 under the lock. The bit is OR-ed in, so a pending
     * full invalidation is kept. notifyPropertyChanged(6) uses the same id that setVariable maps
     * to this method.
     */
    @Override
    public void setModel(@Nullable AttendanceConfirmBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (localFieldCount is 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags inside the lock. A setModel that arrives during the pass
     * therefore sets a fresh bit and gets its own later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEntryDate = null;
        java.lang.String modelMonth = null;
        java.lang.String modelWorkDays = null;
        java.lang.String modelUserName = null;
        java.lang.String modelActuralWorkDays = null;
        java.lang.String modelFestivalDays = null;
        java.lang.String modelDepName = null;
        java.lang.String modelTotalAbsentDays = null;
        // Reads mModel once so the whole pass uses one bean even if it is replaced meanwhile.
        com.calbero.huigeek.home.attendance.AttendanceConfirmBean model = mModel;
        java.lang.String modelYear = null;
        java.lang.String tvYearMonthAndroidStringYearModelMonthAndroidStringMonth = null;
        java.lang.String tvAttendanceEntryDateAndroidStringEntryDateModelEntryDateAndroidStringString1 = null;

        // Either bit, 0x1 from setModel or 0x2 from invalidateAll, makes the pass recompute all
        // eight texts; there is no per-field tracking. The year, month and entry-date labels come
        // from each TextView's own resources.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter value stays null. The plain text views then get
                // null text, while the two concatenated strings below turn each null part into the
                // word null.
                if (model != null) {
                    // read model.entryDate
                    modelEntryDate = model.getEntryDate();
                    // read model.month
                    modelMonth = model.getMonth();
                    // read model.workDays
                    modelWorkDays = model.getWorkDays();
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.acturalWorkDays
                    modelActuralWorkDays = model.getActuralWorkDays();
                    // read model.festivalDays
                    modelFestivalDays = model.getFestivalDays();
                    // read model.depName
                    modelDepName = model.getDepName();
                    // read model.totalAbsentDays
                    modelTotalAbsentDays = model.getTotalAbsentDays();
                    // read model.year
                    modelYear = model.getYear();
                }


                // model.year + year label + model.month + month label
                tvYearMonthAndroidStringYearModelMonthAndroidStringMonth = (((modelYear) + (tvYearMonth.getResources().getString(com.calbero.huigeek.R.string.year))) + (modelMonth)) + (tvYearMonth.getResources().getString(com.calbero.huigeek.R.string.month));
                // "(" + entry date label + model.entryDate + ")"
                tvAttendanceEntryDateAndroidStringEntryDateModelEntryDateAndroidStringString1 = ((("(") + (tvAttendanceEntryDate.getResources().getString(com.calbero.huigeek.R.string.entry_date))) + (modelEntryDate)) + (")");
        }
        // Applies the values computed above under the same mask. For a year Y and a month M,
        // tvYearMonth shows Y, the year label, M and the month label run together with no spaces.
        // tvAttendanceEntryDate shows the entry-date label and the date inside parentheses.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceActual, modelActuralWorkDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceDep, modelDepName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceEntryDate, tvAttendanceEntryDateAndroidStringEntryDateModelEntryDateAndroidStringString1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceHoliday, modelFestivalDays);
            // tvAttendanceMonth receives totalAbsentDays, not a month; the month goes only into
            // tvYearMonth.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceMonth, modelTotalAbsentDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceName, modelUserName);
            // tvAttendanceShould receives workDays, tvAttendanceActual acturalWorkDays and
            // tvAttendanceHoliday festivalDays.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceShould, modelWorkDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearMonth, tvYearMonthAndroidStringYearModelMonthAndroidStringMonth);
        }
    }
}
