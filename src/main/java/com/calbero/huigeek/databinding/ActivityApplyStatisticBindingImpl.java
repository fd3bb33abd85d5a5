/*
 * Binds the statistics screen and passes its work on to the included header binding. Nine slots
 * are mapped, and the header layout's binding is placed in slot 2 inside the view in slot 1. The
 * header is watched as local field 0. A full change reported by the header sets bit 0x1.
 * invalidateAll sets bit 0x2 and also invalidates the header. executeBindings clears the flags and
 * then runs the header's pending bindings, with no view updates of its own. hasPendingBindings and
 * setLifecycleOwner also consult or forward to the header.
 */
package com.calbero.huigeek.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivityApplyStatisticBindingImpl extends ActivityApplyStatisticBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to 9 to match the slot count. setIncludes puts layout_statistic_list_header inside
    // slot 1, and its binding goes to index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"layout_statistic_list_header"}, new int[]{2}, new int[]{com.calbero.huigeek.R.layout.layout_statistic_list_header});
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 3 to 8. Slots 0 and 1 are the two LinearLayouts whose tags the
    // constructor clears.
    sViewsWithIds.put(com.calbero.huigeek.release.R.id.layout_loading,3);
    sViewsWithIds.put(R.id.ll_search,4);
    sViewsWithIds.put(R.id.rv_department_bar,5);
    sViewsWithIds.put(R.id.rv_department,6);
    sViewsWithIds.put(R.id.rv_statistics,7);
    sViewsWithIds.put(R.id.tv_empty,8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityApplyStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityApplyStatisticBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for watching the included header binding.
    super(bindingComponent, root, 1
            , (com.calbero.huigeek.databinding.LayoutStatisticListHeaderBinding) bindings[2]
            , (com.weavey.loading.lib.LoadingLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the header as well ensures its views are rebound on the next pass, not only
    // this binding's.
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no own flags set, pending work in the header counts as pending for this binding.
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included header observes the same lifecycle owner.
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0, the header, is watched. Other ids return false.
    switch (localFieldId) {
      case 0:
        return onChangeLayoutHeader((com.calbero.huigeek.databinding.LayoutStatisticListHeaderBinding) object,
                fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(com.calbero.huigeek.databinding.LayoutStatisticListHeaderBinding LayoutHeader,
      int fieldId) {
    // field id 0 means every property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 records that the header changed. The return of true reports that this binding
        // handled the change.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The copied flags are not used afterwards. Clearing them still matters, because
      // hasPendingBindings reports true until they are zero.
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings as part of this pass.
    executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutHeader
      flag 1 (0x2L): null
  flag mapping end*/
}
