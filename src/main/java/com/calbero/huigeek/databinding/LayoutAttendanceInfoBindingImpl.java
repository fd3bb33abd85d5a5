/*
 * Binds an AttendanceBean to the attendance info views. setData stores the bean, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. Later, executeBindings takes and clears the flags under the
 * object lock, reads each text and flag from the bean, turns the flags into VISIBLE or GONE values
 * and status colors, and writes them into the views. The constructor maps the inflated view tree
 * into a 27-slot array once, hands the named views to the superclass and keeps the unnamed ones in
 * private fields. It ends with invalidateAll, so the first pass runs even before any bean is set,
 * and after construction mDirtyFlags is only read or written inside synchronized blocks.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class LayoutAttendanceInfoBindingImpl extends LayoutAttendanceInfoBinding {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id; the four
        // entries fill slots 23 to 26, which the constructor passes on as checkIn, checkOut,
        // tvCheckIn and tvCheckOut.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_in, 23);
        sViewsWithIds.put(R.id.check_out, 24);
        sViewsWithIds.put(R.id.tv_check_in, 25);
        sViewsWithIds.put(R.id.tv_check_out, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These plain views are kept only to have their visibility set: mboundView10, 13, 16, 19, 3
     * and 7 follow the go-out, leave, travel, overtime, attendance and patch-card flags
     * respectively.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView19;
    /**
     * Shown only when the bean reports the empty state, and hidden otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Shares the attendance-info visibility with mboundView3.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    @NonNull
    private final android.view.View mboundView7;

    public LayoutAttendanceInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 27-entry array indexed by the
        // layout's binding tags and by sViewsWithIds; the private constructor then reads each view
        // out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutAttendanceInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked, which is why
        // onFieldChange has nothing to handle; the indices must line up with the superclass
        // parameter order, for example bindings[11] becomes llGoOut and bindings[5] becomes
        // tvCheckInStatus.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags that mapBindings used to locate each tagged view; the views in
        // slots 23 to 26 were found by id and are not touched here.
        this.llGoOut.setTag(null);
        this.llLeave.setTag(null);
        this.llOvertime.setTag(null);
        this.llPatchCard.setTag(null);
        this.llTravel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCheckInStatus.setTag(null);
        this.tvCheckOutStatus.setTag(null);
        this.tvDate.setTag(null);
        this.tvDescription.setTag(null);
        this.tvGoOut.setTag(null);
        this.tvLeave.setTag(null);
        this.tvOvertime.setTag(null);
        this.tvPatchCard.setTag(null);
        this.tvTravel.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same root finds this
        // binding instead of mapping the tree again.
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so the views get their first values
        // on the next pass: cleared texts and GONE sections when no bean has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; both bits fall
                // inside the 0x3 mask that executeBindings tests, so the full update still runs.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of data here, the same id setData reports through
        // notifyPropertyChanged; any other id returns false, telling the caller this layout has no
        // such variable.
        if (3 == variableId) {
            setData((com.calbero.huigeek.home.attendance.AttendanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.home.attendance.AttendanceBean Data) {
        // The field is written before the flag is set, so a binding pass that sees the 0x1 bit
        // also sees the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that the data variable changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings; several setData calls made before it runs collapse into one
        // pass, because each only ORs in the same bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setData arriving while views
            // are being written sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkInStatusColor = 0;
        java.lang.String dataAmCheckingFlag = null;
        java.lang.String dataLeaveContent = null;
        java.lang.String dataCalendar = null;
        boolean amCheckNormal = false;
        java.lang.String dataGooutContent = null;
        int checkOutStatusColor = 0;
        boolean dataShowLeaveInfo = false;
        int travelInfoVisibility = 0;
        boolean dataShowEmpty = false;
        boolean pmCheckNormal = false;
        boolean dataShowRepairInfo = false;
        int attendanceInfoVisibility = 0;
        java.lang.String dataRepairContent = null;
        int goOutInfoVisibility = 0;
        java.lang.String dataOvertimeContent = null;
        // Reads mData once into a local, so the whole pass works on one bean even if setData
        // replaces it meanwhile.
        com.calbero.huigeek.home.attendance.AttendanceBean data = mData;
        boolean dataShowGoOutInfo = false;
        boolean dataShowAttendanceInfo = false;
        int overTimeInfoVisibility = 0;
        int emptyVisibility = 0;
        java.lang.String dataShowToday = null;
        java.lang.String dataPmCheckingFlag = null;
        boolean dataShowTravelInfo = false;
        boolean dataShowOverTimeInfo = false;
        int repairInfoVisibility = 0;
        java.lang.String dataTravelContent = null;
        int leaveInfoVisibility = 0;

        // 0x3 covers both data changed (0x1) and invalidate all (0x2); if neither bit is set, the
        // pass leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and every flag stays false, so all
                // sections end up GONE, the texts are cleared and both statuses use C5.
                if (data != null) {
                    // read data.amCheckingFlag
                    dataAmCheckingFlag = data.getAmCheckingFlag();
                    // read data.leaveContent
                    dataLeaveContent = data.getLeaveContent();
                    // read data.calendar
                    dataCalendar = data.getCalendar();
                    // read data.gooutContent
                    dataGooutContent = data.getGooutContent();
                    // read data.isShowLeaveInfo()
                    dataShowLeaveInfo = data.isShowLeaveInfo();
                    // read data.isShowEmpty()
                    dataShowEmpty = data.isShowEmpty();
                    // read data.isShowRepairInfo()
                    dataShowRepairInfo = data.isShowRepairInfo();
                    // read data.repairContent
                    dataRepairContent = data.getRepairContent();
                    // read data.overtimeContent
                    dataOvertimeContent = data.getOvertimeContent();
                    // read data.isShowGoOutInfo()
                    dataShowGoOutInfo = data.isShowGoOutInfo();
                    // read data.isShowAttendanceInfo()
                    dataShowAttendanceInfo = data.isShowAttendanceInfo();
                    // read data.showToday()
                    dataShowToday = data.showToday();
                    // read data.pmCheckingFlag
                    dataPmCheckingFlag = data.getPmCheckingFlag();
                    // read data.isShowTravelInfo()
                    dataShowTravelInfo = data.isShowTravelInfo();
                    // read data.isShowOverTimeInfo()
                    dataShowOverTimeInfo = data.isShowOverTimeInfo();
                    // read data.travelContent
                    dataTravelContent = data.getTravelContent();
                }
            // Records in the local copy which branch each show flag took; these extra bits are not
            // written back to mDirtyFlags, and only the 0x3 test decides whether views are
            // written.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowLeaveInfo) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowRepairInfo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowGoOutInfo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowAttendanceInfo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowTravelInfo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowOverTimeInfo) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // isCheckNormal is asked about the morning and afternoon flag strings separately,
                // and its two answers pick the two status colors; a null bean leaves both false.
                if (data != null) {
                    // read data.isCheckNormal(data.amCheckingFlag)
                    amCheckNormal = data.isCheckNormal(dataAmCheckingFlag);
                    // read data.isCheckNormal(data.pmCheckingFlag)
                    pmCheckNormal = data.isCheckNormal(dataPmCheckingFlag);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(amCheckNormal) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pmCheckNormal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.isShowLeaveInfo() ? View.VISIBLE : View.GONE
                leaveInfoVisibility = ((dataShowLeaveInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShowEmpty() ? View.VISIBLE : View.GONE
                emptyVisibility = ((dataShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShowRepairInfo() ? View.VISIBLE : View.GONE
                repairInfoVisibility = ((dataShowRepairInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShowGoOutInfo() ? View.VISIBLE : View.GONE
                goOutInfoVisibility = ((dataShowGoOutInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShowAttendanceInfo() ? View.VISIBLE : View.GONE
                attendanceInfoVisibility = ((dataShowAttendanceInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShowTravelInfo() ? View.VISIBLE : View.GONE
                travelInfoVisibility = ((dataShowTravelInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShowOverTimeInfo() ? View.VISIBLE : View.GONE
                overTimeInfoVisibility = ((dataShowOverTimeInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isCheckNormal(data.amCheckingFlag) ? R.color.C2 : R.color.C5
                checkInStatusColor = ((amCheckNormal) ? (getColorFromResource(this.tvCheckInStatus, R.color.C2)) : (getColorFromResource(this.tvCheckInStatus, R.color.C5)));
                // read data.isCheckNormal(data.pmCheckingFlag) ? R.color.C2 : R.color.C5
                checkOutStatusColor = ((pmCheckNormal) ? (getColorFromResource(this.tvCheckOutStatus, R.color.C2)) : (getColorFromResource(this.tvCheckOutStatus, R.color.C5)));
        }
        // Each show flag drives a pair of views: for example, isShowLeaveInfo true makes both
        // llLeave and mboundView13 VISIBLE, while false makes both GONE so they take no space.
        // isShowAttendanceInfo drives mboundView3 and mboundView4, and isShowEmpty drives
        // mboundView22 alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llGoOut.setVisibility(goOutInfoVisibility);
            this.llLeave.setVisibility(leaveInfoVisibility);
            this.llOvertime.setVisibility(overTimeInfoVisibility);
            this.llPatchCard.setVisibility(repairInfoVisibility);
            this.llTravel.setVisibility(travelInfoVisibility);
            this.mboundView10.setVisibility(goOutInfoVisibility);
            this.mboundView13.setVisibility(leaveInfoVisibility);
            this.mboundView16.setVisibility(travelInfoVisibility);
            this.mboundView19.setVisibility(overTimeInfoVisibility);
            this.mboundView22.setVisibility(emptyVisibility);
            this.mboundView3.setVisibility(attendanceInfoVisibility);
            this.mboundView4.setVisibility(attendanceInfoVisibility);
            this.mboundView7.setVisibility(repairInfoVisibility);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null string clears the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInStatus, dataAmCheckingFlag);
            // The status color is resolved from the view's resources: C2 when isCheckNormal
            // accepts the morning flag, and C5 otherwise.
            this.tvCheckInStatus.setTextColor(checkInStatusColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckOutStatus, dataPmCheckingFlag);
            // The afternoon status follows the same rule, using the pm flag and pmCheckNormal.
            this.tvCheckOutStatus.setTextColor(checkOutStatusColor);
            // The date view shows the result of showToday(), while the description view shows the
            // calendar string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataShowToday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataCalendar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoOut, dataGooutContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeave, dataLeaveContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOvertime, dataOvertimeContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatchCard, dataRepairContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravel, dataTravelContent);
        }
    }
    // dirty flag: 0x1L = data changed, 0x2L = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
