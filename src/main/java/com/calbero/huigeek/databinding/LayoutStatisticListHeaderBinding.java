/*
 * Exposes the four text views of the statistic list header layout as public final fields. Static
 * factories inflate layout_statistic_list_header, or bind a view already inflated from it, through
 * DataBindingUtil. No bound variable is declared here, so callers write into the views directly
 * once they hold the binding.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.huigeek.R;

public abstract class LayoutStatisticListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView statisticData1;

  @NonNull
  public final TextView statisticData2;

  @NonNull
  public final TextView statisticData3;

  @NonNull
  public final TextView statisticData4;

  /**
   * The views arrive in a fixed order, statisticData1 to statisticData4, so a subclass must pass
   * them in this order.
   */
  protected LayoutStatisticListHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView statisticData1, TextView statisticData2,
      TextView statisticData3, TextView statisticData4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticData1 = statisticData1;
    this.statisticData2 = statisticData2;
    this.statisticData3 = statisticData3;
    this.statisticData4 = statisticData4;
  }

  @NonNull
  public static LayoutStatisticListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Creates the views with no parent and without attaching, leaving the caller to add the root
    // to a container.
    return ((LayoutStatisticListHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_statistic_list_header, null, false, _bindingComponent));
  }

  @NonNull
  public static LayoutStatisticListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // When root is given, attachToRoot true adds the header to it, while false only uses root to
    // build layout parameters.
    return ((LayoutStatisticListHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_statistic_list_header, root, attachToRoot, _bindingComponent));
  }

  public static LayoutStatisticListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutStatisticListHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Passes the layout id so DataBindingUtil can pick the binding class for a view inflated from
    // the header layout.
    return (LayoutStatisticListHeaderBinding)bind(_bindingComponent, view, R.layout.layout_statistic_list_header);
  }
}
