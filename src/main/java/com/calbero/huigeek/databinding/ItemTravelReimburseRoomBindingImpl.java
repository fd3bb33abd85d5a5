/*
 * Shows one ReimburseStayBean as a stay/room list row: a ConstraintLayout root holding a check box
 * and eight text views. setData stores the bean, sets flag bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. A later executeBindings takes and clears the flags under the object
 * lock, reads every bean value once, and writes texts, checked state and visibilities to the
 * views. The check box listener is attached only on a 0x2 pass. When the user toggles the check
 * box, the inverse listener writes the new state back with setCheck.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean;

public class ItemTravelReimburseRoomBindingImpl extends ItemTravelReimburseRoomBinding  {

    /**
     * No included layouts are mapped, so the sIncludes passed to mapBindings stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_unit_yuan is looked up by id, at index 9 of the bindings array. It is handed to
        // the superclass constructor but executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit_yuan, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Runs when the check box changes its checked state. It copies isChecked into the current
     * bean, so the bean's check value follows the user's tap. If no bean is set, the change is
     * dropped and the row is left as it is.
     */
    private android.databinding.InverseBindingListener cbItemSelectedandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.check
            //         is data.setCheck((check))
            boolean check = cbItemSelected.isChecked();
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            ReimburseStayBean data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setCheck(((boolean) (check)));
            }
        }
    };

    /**
     * Bit 0x1 means the data changed and bit 0x2 means a full invalidate. The start value of -1
     * sets every bit, but the constructor's invalidateAll call overwrites it with 0x2. Bits 0x4 to
     * 0x80 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemTravelReimburseRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indices 0 to 9), which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTravelReimburseRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields. The casts must follow the superclass
        // parameter order, for example the check box at index 7 and the unit text at index 9.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Each bound view's tag is cleared after mapping, so the binding markers do not stay on
        // the views.
        this.cbItemSelected.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLiveTogether.setTag(null);
        this.tvRoomCheckinDate.setTag(null);
        this.tvRoomCity.setTag(null);
        this.tvRoomCost.setTag(null);
        this.tvRoomDays.setTag(null);
        this.tvRoomHotel.setTag(null);
        this.tvRoomStandard.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the check box listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so it replaces any pending 0x1. Nothing is lost,
                // because executeBindings treats 0x2 the same as 0x1 under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a setData that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the data variable, the same id that setData passes to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type fails on the cast.
        if (3 == variableId) {
            setData((ReimburseStayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReimburseStayBean Data) {
        // The field is assigned before the lock is taken. Setting the flag under the lock makes
        // the next executeBindings pick up the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setData calls made before the scheduled rebind runs are folded into one
        // executeBindings pass, because they only OR the same bit.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean field is observed. Changing a value inside the current bean does not refresh the
        // row until setData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them in one locked step. A setData that arrives during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsCostStandard = false;
        java.lang.String dataCityName = null;
        boolean dataCheck = false;
        java.lang.String dataStandard = null;
        int dataCohabitDays = 0;
        java.lang.String dataDaysText = null;
        int cohabitDaysVisibility = 0;
        int costStandardVisibility = 0;
        java.lang.String dataHotelName = null;
        int dataEditCohabitInfoViewVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean dataCohabitDays0 = false;
        java.lang.String dataStartTimeText = null;
        java.lang.String dataCohabitDaysText = null;
        boolean dataEdit = false;
        java.lang.String dataCostText = null;

        com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean data = mData;

        // Either bit 0x1 or bit 0x2 leads to recomputing every value taken from the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default. The texts are null and the check
                // box is unchecked and GONE. tvRoomStandard is VISIBLE because costStandard reads
                // false, and tvLiveTogether is GONE because the day count is 0.
                if (data != null) {
                    // read data.cityName
                    dataCityName = data.getCityName();
                    // read data.standard
                    dataStandard = data.getStandard();
                    // read data.daysText()
                    dataDaysText = data.daysText();
                    // read data.costStandard
                    dataIsCostStandard = data.isCostStandard();
                    // read data.startTimeText()
                    dataStartTimeText = data.startTimeText();
                    // read data.check
                    dataCheck = data.getCheck();
                    // read data.cohabitDays
                    dataCohabitDays = data.getCohabitDays();
                    // read data.hotelName
                    dataHotelName = data.getHotelName();
                    // read data.costText()
                    dataCostText = data.costText();
                    // read data.cohabitDaysText()
                    dataCohabitDaysText = data.cohabitDaysText();
                    // read data.edit
                    dataEdit = data.getEdit();
                }
            // The 0x10/0x20 and 0x40/0x80 bits mark which branch was taken, in the local
            // dirtyFlags copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsCostStandard) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataEdit) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.costStandard ? View.GONE : View.VISIBLE
                costStandardVisibility = ((dataIsCostStandard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.cohabitDays > 0
                dataCohabitDays0 = (dataCohabitDays) > (0);
                // read data.edit ? View.VISIBLE : View.GONE
                dataEditCohabitInfoViewVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((dataEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Bits 0x4 and 0x8 likewise mark, locally, whether cohabitDays was above zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCohabitDays0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.cohabitDays > 0 ? View.VISIBLE : View.GONE
                cohabitDaysVisibility = ((dataCohabitDays0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Example: a bean with cohabitDays 2, edit true and costStandard true gives a visible
        // check box. tvLiveTogether is VISIBLE and shows cohabitDaysText, and tvRoomStandard is
        // GONE. With cohabitDays 0, tvLiveTogether is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The CompoundButtonBindingAdapter setChecked adapter only changes the box when the
            // value differs. This keeps a bind from firing the inverse listener again in a loop.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemSelected, dataCheck);
            this.cbItemSelected.setVisibility(dataEditCohabitInfoViewVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTogether, dataCohabitDaysText);
            this.tvLiveTogether.setVisibility(cohabitDaysVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomCheckinDate, dataStartTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomCity, dataCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomCost, dataCostText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomDays, dataDaysText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomHotel, dataHotelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomStandard, dataStandard);
            this.tvRoomStandard.setVisibility(costStandardVisibility);
        }
        // The listener is set only on the 0x2 pass, and a plain setData pass (0x1) leaves it in
        // place. No OnCheckedChangeListener is given, so the inverse listener is the only handler.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbItemSelected, (android.widget.CompoundButton.OnCheckedChangeListener) null, cbItemSelectedandroidCheckedAttrChanged);
        }
    }
}
