/*
 * Binds one CityTrafficItem to a list row made of a root ConstraintLayout, a checkbox and four
 * text views. A long of dirty bits is shared under synchronized(this). setData raises bit 0x1 and
 * invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings takes and clears
 * the bits, reads the item once, and pushes its values into the views. Bit 0x2 also attaches an
 * inverse listener, so a tap on the checkbox writes the checked state back into the bound item.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemTravelIndoorTrafficBindingImpl extends ItemTravelIndoorTrafficBinding  {

    /**
     * Both tables are null, so the layout has no included layouts and no views that have an id but
     * no binding expression; mapBindings collects only the tagged views.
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

    public ItemTravelIndoorTrafficBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns six slots. Slot 0 is the root and slots 1 to
        // 5 are the bound child views, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTravelIndoorTrafficBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the checkbox, and slots 1 to 4 are the city, cost, date and meals text views,
        // in the order the super constructor expects. The 0 is localFieldCount: no observable
        // fields are tracked, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is cleared once it has been located. setRootTag then links the root view
        // to this binding.
        this.cbItemSelected.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMealsTrafficCity.setTag(null);
        this.tvMealsTrafficCost.setTag(null);
        this.tvMealsTrafficDate.setTag(null);
        this.tvMealsTrafficMeals.setTag(null);
        setRootTag(root);
        // The first invalidateAll makes the first executeBindings both fill the views and attach
        // the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 is replaced. That is
                // harmless because 0x2 alone still passes the 0x3 mask in executeBindings, so
                // every value is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the data variable, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 survives and the listener is still attached on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable data property are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A setData that runs after the clear
        // sets its bit again and requests its own rebind, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTrafficName = null;
        java.lang.String dataFromAddress = null;
        java.lang.String dataStartTime = null;
        int dataEditViewVISIBLEViewGONE = 0;
        boolean dataCheck = false;
        com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem data = mData;
        java.lang.String dataTrafficCost = null;
        boolean dataEdit = false;

        // The 0x3 mask covers a new item (0x1) and a full invalidate (0x2). For example, setData
        // on a clean binding gives 0x1: the values are rebound but the listener is not set again.
        // invalidateAll gives 0x2, which does both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: null texts, an unchecked box, and
                // GONE.
                if (data != null) {
                    // read data.trafficName()
                    dataTrafficName = data.trafficName();
                    // read data.fromAddress
                    dataFromAddress = data.getFromAddress();
                    // read data.startTime
                    dataStartTime = data.getStartTime();
                    // read data.check
                    dataCheck = data.getCheck();
                    // read data.trafficCost()
                    dataTrafficCost = data.trafficCost();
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

            // The checked state goes through the adapter, which skips the change when the box
            // already matches, so binding does not needlessly re-fire the inverse listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemSelected, dataCheck);
            this.cbItemSelected.setVisibility(dataEditViewVISIBLEViewGONE);
            // The text views are fed as follows: the city view gets fromAddress, the cost view
            // gets trafficCost(), the date view gets startTime, and the meals view gets
            // trafficName().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficCity, dataFromAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficCost, dataTrafficCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficDate, dataStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsTrafficMeals, dataTrafficName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is only set on a full invalidate. A null plain OnCheckedChangeListener
            // is passed alongside the inverse listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbItemSelected, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbItemSelectedCheckedListener);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener cbItemSelectedCheckedListener = new android.databinding.InverseBindingListener() {
        // This runs when the checkbox state changes. It reads the box and stores the result in the
        // item currently in mData, and it does not request a rebind itself.
        @Override
        public void onChange() {
            // Inverse of data.check
            boolean dataCheck = cbItemSelected.isChecked();
            // data
            com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // If no item is bound, a toggle is simply not stored anywhere.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setCheck((boolean) dataCheck);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
