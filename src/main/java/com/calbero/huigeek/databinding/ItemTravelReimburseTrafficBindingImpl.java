/*
 * Shows one ReimburseTrafficBean as a traffic list row: a ConstraintLayout root with a check box,
 * an arrow image and six text views. setData sets flag bit 0x1 and invalidateAll sets bit 0x2, and
 * each one requests a rebind. executeBindings takes the flags under the lock, reads the bean once,
 * and writes the texts, the checked state and the check box visibility. The listener is attached
 * only on the 0x2 pass, and through it the user's toggles reach the bean's setCheck.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean;

public class ItemTravelReimburseTrafficBindingImpl extends ItemTravelReimburseTrafficBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow image is found by id, at index 8. No bean value is bound to it.
        sViewsWithIds.put(R.id.iv_arrow_traffic, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Copies the check box state into the current bean. When no bean is set, the toggle is not
     * recorded.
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
            ReimburseTrafficBean data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setCheck(((boolean) (check)));
            }
        }
    };

    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 0x2. Bits 0x4 and 0x8
     * appear only in the local copy within executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemTravelReimburseTrafficBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTravelReimburseTrafficBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass constructor: the check box at 7, the arrow at 8, and
        // the text views from 1 to 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.cbItemSelected.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRoomCheckinDate.setTag(null);
        this.tvRoomDays.setTag(null);
        this.tvTrafficCost.setTag(null);
        this.tvTrafficDepartureCity.setTag(null);
        this.tvTrafficDepartureDate.setTag(null);
        this.tvTrafficTools.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites pending bits with 0x2, which the 0x3 mask still treats as a full
                // refresh.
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
        // Id 3 is the data variable, the same id that setData notifies. Other ids return false.
        if (3 == variableId) {
            setData((ReimburseTrafficBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReimburseTrafficBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean field is observed, so edits inside the bean show only after setData or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a concurrent setData schedules the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFromCityName = null;
        java.lang.String dataArrivalDate = null;
        boolean dataCheck = false;
        java.lang.String dataTrafficText = null;
        java.lang.String dataCostText = null;
        java.lang.String dataToCityName = null;
        java.lang.String dataBillingDate = null;
        boolean dataEdit = false;
        int dataEditCohabitInfoViewVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all texts are null, the box is unchecked, and the check box is
                // GONE because edit defaults to false.
                if (data != null) {
                    // read data.fromCityName
                    dataFromCityName = data.getFromCityName();
                    // read data.arrivalDate
                    dataArrivalDate = data.getArrivalDate();
                    // read data.check
                    dataCheck = data.getCheck();
                    // read data.trafficText()
                    dataTrafficText = data.trafficText();
                    // read data.costText()
                    dataCostText = data.costText();
                    // read data.toCityName
                    dataToCityName = data.getToCityName();
                    // read data.edit
                    dataEdit = data.getEdit();
                    // read data.billingDate
                    dataBillingDate = data.getBillingDate();
                }
            // Bits 0x4 and 0x8 mark the edit branch in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataEdit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.edit ? View.VISIBLE : View.GONE
                dataEditCohabitInfoViewVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((dataEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // The views are reused for other fields. tvRoomCheckinDate shows arrivalDate, tvRoomDays
        // shows toCityName, and tvTrafficDepartureDate shows billingDate. Example: edit false with
        // cost text present gives a hidden check box while the cost still shows.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbItemSelected.setVisibility(dataEditCohabitInfoViewVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
            // The adapter only changes the box when the value differs, which avoids a loop through
            // the inverse listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemSelected, dataCheck);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomCheckinDate, dataArrivalDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomDays, dataToCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficCost, dataCostText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficDepartureCity, dataFromCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficDepartureDate, dataBillingDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficTools, dataTrafficText);
        }
        // Only the full-invalidate pass installs the listener. The OnCheckedChangeListener is
        // null, so only the inverse listener receives changes.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbItemSelected, (android.widget.CompoundButton.OnCheckedChangeListener) null, cbItemSelectedandroidCheckedAttrChanged);
        }
    }
}
