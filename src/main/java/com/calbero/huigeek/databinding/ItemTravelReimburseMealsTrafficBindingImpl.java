/*
 * Binds one ReimburseMealsUrbanTrafficBean to a list row made of a root ConstraintLayout, a
 * checkbox and six text views. setData ORs bit 0x1 into mDirtyFlags, invalidateAll sets 0x2, and
 * both request a rebind under the synchronized(this) lock. executeBindings swaps out the bits,
 * calls the bean's text methods once, and sets each view. A full invalidate also attaches an
 * inverse listener, so toggling the checkbox writes back into the bean through setCheck.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemTravelReimburseMealsTrafficBindingImpl extends ItemTravelReimburseMealsTrafficBinding  {

    /**
     * No included layouts and no id-only views exist, so both tables stay null and mapBindings
     * only collects the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemTravelReimburseMealsTrafficBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 is the root ConstraintLayout, 1 to 6 are text views,
        // and 7 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTravelReimburseMealsTrafficBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field mapping is: 7 checkbox, 5 carfare, 1 city, 2 cost, 6 date, 4 days, 3
        // meals. Changing the layout's binding order would require changing these indexes. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The views' tags are cleared after mapping, and setRootTag links the root to this
        // binding.
        this.cbItemSelected.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMealsTrafficCarfare.setTag(null);
        this.tvMealsTrafficCity.setTag(null);
        this.tvMealsTrafficCost.setTag(null);
        this.tvMealsTrafficDate.setTag(null);
        this.tvMealsTrafficDays.setTag(null);
        this.tvMealsTrafficMeals.setTag(null);
        setRootTag(root);
        // invalidateAll makes the first pass both fill every view and attach the checkbox
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the bits. Because 0x2 alone still passes the 0x3
                // test, the values are refreshed as well as the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pending pass, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted. A value that is not a ReimburseMealsUrbanTrafficBean fails the
        // cast with ClassCastException.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setData right after construction still attaches the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable data property are notified first, and then a rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields, no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setData arriving afterwards
        // marks itself dirty again and is rebound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCityName = null;
        com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean data = mData;
        java.lang.String dataDuringDays = null;
        int dataEditViewVISIBLEViewGONE = 0;
        java.lang.String dataDaysText = null;
        boolean dataCheck = false;
        java.lang.String dataMealsCost = null;
        java.lang.String dataTrafficsCost = null;
        java.lang.String dataCosts = null;
        boolean dataEdit = false;

        // This branch runs on 0x1 or 0x2. For example, flags 0x1 refresh the texts and checkbox
        // only, while 0x2 also re-runs the listener block below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the defaults in place: null texts, unchecked, and visibility
                // GONE.
                if (data != null) {
                    // read data.getCityName()
                    dataCityName = data.getCityName();
                    // read data.daysText()
                    dataDaysText = data.daysText();
                    // read data.duringDays()
                    dataDuringDays = data.duringDays();
                    // read data.mealsCost()
                    dataMealsCost = data.mealsCost();
                    // read data.trafficsCost()
                    dataTrafficsCost = data.trafficsCost();
                    // read data.costs()
                    dataCosts = data.costs();
                    // read data.check
                    dataCheck = data.getCheck();
                    // read data.edit
                    dataEdit = data.getEdit();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataEdit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.edit ? View.VISIBLE : View.GONE
                dataEditViewVISIBLEViewGONE = ((dataEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Through the adapter, the checked state is only set when it differs, which avoids
            // needless callbacks into the inverse listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemSelected, dataCheck);
            this.cbItemSelected.setVisibility(dataEditViewVISIBLEViewGONE);
            // Views receive bean values as follows: carfare gets trafficsCost(), city gets
            // getCityName(), cost gets costs(), date gets duringDays(), days gets daysText(), and
            // meals gets mealsCost().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficCarfare, dataTrafficsCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficCity, dataCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficCost, dataCosts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficDate, dataDuringDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficDays, dataDaysText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficMeals, dataMealsCost);
        }
        // Listener attachment is gated on 0x2, so it happens on construction and on each
        // invalidateAll, not on every setData.
        if ((dirtyFlags & 0x2L) != 0) {

            // The plain OnCheckedChangeListener slot is given null, and only the inverse listener
            // is installed.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbItemSelected, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbItemSelectedCheckedListener);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener cbItemSelectedCheckedListener = new android.databinding.InverseBindingListener() {
        // This fires when the checkbox changes. It copies isChecked into the bean currently held
        // in mData and does not itself request a rebind.
        @Override
        public void onChange() {
            // Inverse of data.check
            boolean dataCheck = cbItemSelected.isChecked();
            // data
            com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // If no bean is bound yet, the toggle is dropped and not stored.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setCheck((boolean) dataCheck);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
