/*
 * Implements the meals-indoor-traffic binding. Five views are mapped into fields, and the click
 * listener set through setOnClick is handed to the three arrow items when executeBindings runs. A
 * long of dirty bits, 0x1 for a new listener and 0x2 for invalidateAll, decides whether that pass
 * does anything. The input item is only exposed as a field and receives no binding.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calbero.huigeek.R;
import com.calbero.huigeek.module.ArrowItemView;
import com.calbero.huigeek.module.InputItemView;

public class ActivityMealsIndoorTrafficBindingImpl extends ActivityMealsIndoorTrafficBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. The input item is found by id into slot 4, while slots 0
        // to 3 hold the root and the three arrow items.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iiv_meals_days, 4);
    }

    public ActivityMealsIndoorTrafficBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMealsIndoorTrafficBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 3 is aivMealsCity and slot 1 is
        // aivMealsStartDate.
        super(bindingComponent, root, 0
                , (ArrowItemView) bindings[3]
                , (ArrowItemView) bindings[2]
                , (ArrowItemView) bindings[1]
                , (InputItemView) bindings[4]
        );
        this.aivMealsCity.setTag(null);
        this.aivMealsEndMeals.setTag(null);
        this.aivMealsStartDate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts only id 2, the id setOnClick passes to notifyPropertyChanged.
        if (2 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        // Written before the bit is set, so the next pass reads the new listener.
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a concurrent setter leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // For example, a fresh instance holds 0x2, and 0x2 & 0x3 is nonzero, so all three items
        // get the listener. A later setOnClick sets 0x1 and does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aivMealsCity.setOnClickListener(onClick);
            this.aivMealsEndMeals.setOnClickListener(onClick);
            this.aivMealsStartDate.setOnClickListener(onClick);
        }
    }
}
