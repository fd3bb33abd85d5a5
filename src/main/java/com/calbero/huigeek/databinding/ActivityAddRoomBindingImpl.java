/*
 * Binds the add-room screen's views and routes one click listener to seven of them. The layout's
 * views are mapped into a 14-slot array, and each slot is cast into the superclass constructor.
 * setOnClick stores the listener, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags, then applies the listener when either bit is
 * set. The dirty-flag field is only read or written inside synchronized(this) blocks.
 */
package com.calbero.huigeek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.release.R;

public class ActivityAddRoomBindingImpl extends ActivityAddRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids fill slots 8 to 13 of the bindings array. Slots 0 to 7 are not listed here,
        // and the constructor clears the tags on those views after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_summary, 8);
        sViewsWithIds.put(com.calbero.huigeek.R.id.nest_scroll_view, 9);
        sViewsWithIds.put(R.id.rv_cohabit_people, 10);
        sViewsWithIds.put(R.id.iiv_room_hotel_cost, 11);
        sViewsWithIds.put(R.id.attachment_layout, 12);
        sViewsWithIds.put(R.id.et_reason, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 14 is the highest index used (13) plus one. A smaller count would
        // leave the array too short for the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable object is watched. Each bindings index is
        // cast to the type of its parameter position, so the order here must match the superclass
        // constructor exactly.
        super(bindingComponent, root, 0
            , (com.calbero.huigeek.module.ArrowItemView) bindings[1]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[4]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[2]
            , (com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[6]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[3]
            , (com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView) bindings[11]
            , (com.calbero.huigeek.module.ArrowItemView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings finds these views through their tags. Clearing the tags afterwards frees
        // them for use by other code.
        this.aivRoomArrival.setTag(null);
        this.aivRoomCity.setTag(null);
        this.aivRoomDeparture.setTag(null);
        this.iivRoomCohabitDays.setTag(null);
        this.iivRoomDays.setTag(null);
        this.iivRoomInvoiceType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddCohabitPeople.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. That pass applies whatever listener is set by then, or
        // null if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits. That is enough because executeBindings
                // tests the mask 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. Other ids return false. A value that is not an
        // OnClickListener makes the cast throw ClassCastException.
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable maps to onClick, so observers of that property are
        // told it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setOnClick that runs during this pass
        // then sets its bit again for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers both bits. For example, after only setOnClick the flags are 0x1, 0x1 &
        // 0x3 is 1, and all seven views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                this.aivRoomArrival.setOnClickListener(onClick);
                this.aivRoomCity.setOnClickListener(onClick);
                this.aivRoomDeparture.setOnClickListener(onClick);
                this.iivRoomCohabitDays.setOnClickListener(onClick);
                this.iivRoomDays.setOnClickListener(onClick);
                this.iivRoomInvoiceType.setOnClickListener(onClick);
                this.tvAddCohabitPeople.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
