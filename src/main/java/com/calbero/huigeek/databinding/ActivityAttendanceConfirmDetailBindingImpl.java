/*
 * Concrete binding for activity_attendance_confirm_detail that shows twenty String values of an
 * AttendanceConfirmBean in twenty TextViews under a ScrollView root. setModel and invalidateAll
 * set dirty bits and request a rebind. executeBindings then calls each getter once into a local
 * and sets each text through TextViewBindingAdapter. The bean is not observed, so changes to its
 * fields only show after setModel or invalidateAll is called again.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityAttendanceConfirmDetailBindingImpl extends ActivityAttendanceConfirmDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views; every view in the bindings array is tagged for
        // binding.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView20 follow the bindings order. executeBindings links each one to a
     * field by index alone, from mboundView1 showing lateCount through mboundView20 showing note.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;

    /**
     * Starts with every bit set so the first executeBindings fills every view. Bit 0x1 marks a new
     * model and bit 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ActivityAttendanceConfirmDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the ScrollView at index 0 and the twenty TextViews at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityAttendanceConfirmDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Each view is read from its slot and its binding tag is cleared, leaving the tag free for
        // other code.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view is set even before a model arrives; with a null
        // model every text is set to null, which leaves the views empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because 0x2 alone passes the 0x3 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled, and it is routed to setModel; any other id returns false.
        // An object of another type passed with id 6 fails the cast.
        if (6 == variableId) {
            setModel((com.calbero.huigeek.home.attendance.AttendanceConfirmBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calbero.huigeek.home.attendance.AttendanceConfirmBean Model) {
        // Replacing the model sets bit 0x1, which makes the next pass read every getter of the new
        // bean.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear id 6 first. The rebind request only schedules
        // executeBindings, so the text views change later, not during this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so field changes inside it never trigger a rebind on their
        // own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setModel that arrives
            // during binding leaves fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, so a null model still passes through the setText calls below and
        // clears every view.
        java.lang.String modelLateCount = null;
        java.lang.String modelEarlyCount = null;
        java.lang.String modelAbsentDays = null;
        java.lang.String modelRepaireCount = null;
        java.lang.String modelOvertimeHours = null;
        java.lang.String modelTravelDays = null;
        java.lang.String modelLeaveHours = null;
        java.lang.String modelSickDays = null;
        java.lang.String modelAnnualLeaveDays = null;
        java.lang.String modelWeddingDays = null;
        java.lang.String modelBabyBirthDays = null;
        java.lang.String modelBabyCheckDays = null;
        java.lang.String modelCareBabyBirthDays = null;
        java.lang.String modelFuneralDays = null;
        java.lang.String modelAbortionDays = null;
        java.lang.String modelTotalAbsentDays = null;
        java.lang.String modelActuralWorkDays = null;
        java.lang.String modelWorkDays = null;
        java.lang.String modelFestivalDays = null;
        java.lang.String modelNote = null;
        // The model is read once into a local, so every getter in this pass comes from the same
        // bean even if setModel replaces the field meanwhile.
        com.calbero.huigeek.home.attendance.AttendanceConfirmBean model = mModel;

        // Both dirty bits lead to the same full read, with no tracking per field. Any change, even
        // a new bean with one different value, runs all twenty getters and all twenty setText
        // calls.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the getters are skipped and each local stays null.
                if (model != null) {
                    // read model.lateCount
                    modelLateCount = model.getLateCount();
                    // read model.earlyCount
                    modelEarlyCount = model.getEarlyCount();
                    // read model.absentDays
                    modelAbsentDays = model.getAbsentDays();
                    // read model.repaireCount
                    modelRepaireCount = model.getRepaireCount();
                    // read model.overtimeHours
                    modelOvertimeHours = model.getOvertimeHours();
                    // read model.travelDays
                    modelTravelDays = model.getTravelDays();
                    // read model.leaveHours
                    modelLeaveHours = model.getLeaveHours();
                    // read model.sickDays
                    modelSickDays = model.getSickDays();
                    // read model.annualLeaveDays
                    modelAnnualLeaveDays = model.getAnnualLeaveDays();
                    // read model.weddingDays
                    modelWeddingDays = model.getWeddingDays();
                    // read model.babyBirthDays
                    modelBabyBirthDays = model.getBabyBirthDays();
                    // read model.babyCheckDays
                    modelBabyCheckDays = model.getBabyCheckDays();
                    // read model.careBabyBirthDays
                    modelCareBabyBirthDays = model.getCareBabyBirthDays();
                    // read model.funeralDays
                    modelFuneralDays = model.getFuneralDays();
                    // read model.abortionDays
                    modelAbortionDays = model.getAbortionDays();
                    // read model.totalAbsentDays
                    modelTotalAbsentDays = model.getTotalAbsentDays();
                    // read model.acturalWorkDays
                    modelActuralWorkDays = model.getActuralWorkDays();
                    // read model.workDays
                    modelWorkDays = model.getWorkDays();
                    // read model.festivalDays
                    modelFestivalDays = model.getFestivalDays();
                    // read model.note
                    modelNote = model.getNote();
                }
        }
        // The views are set in a different order from the reads, but each view gets the local for
        // its own field: mboundView10 shows weddingDays and mboundView20 shows note. A null value
        // reaches TextView.setText and leaves the view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLateCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelWeddingDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelBabyBirthDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelBabyCheckDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelCareBabyBirthDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelFuneralDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelAbortionDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelTotalAbsentDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, modelActuralWorkDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, modelWorkDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, modelFestivalDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelEarlyCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, modelNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAbsentDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelRepaireCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelOvertimeHours);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelTravelDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelLeaveHours);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelSickDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelAnnualLeaveDays);
        }
    }
}
