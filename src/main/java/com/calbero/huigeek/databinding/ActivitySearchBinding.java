/*
 * Declares the binding for the search screen. It holds final references to its thirteen views: a
 * search field, keyword history, result list with refresh and loading wrappers, and confirm and
 * cancel controls. It also holds three bindable variables: a view mode, a click listener and a
 * flag for showing the confirm button. The static inflate and bind overloads all lead to
 * DataBindingUtil with the activity_search layout. The overloads without a component argument fill
 * it in with DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass
 * decides how a new value triggers a rebind, and each getter returns whatever was last stored.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.android.library.widget.ClearEditText;
import com.calbero.huigeek.R;
import com.weavey.loading.lib.LoadingLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCcConfirm;

    @NonNull
    public final ClearEditText etSearch;

    @NonNull
    public final FrameLayout flyConfirm;

    @NonNull
    public final LoadingLayout layoutLoading;

    @NonNull
    public final LinearLayout llKeywordHistory;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final LinearLayout llSearchBar;

    @NonNull
    public final ListView lvKeyword;

    @NonNull
    public final RecyclerView rvResult;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvClearKeywordHistory;

    @NonNull
    public final TextView tvResultCount;

    @NonNull
    public final XRefreshView xrvResult;

    /**
     * Bindable fields start null, so the getters can return null until the matching setter has
     * run.
     */
    @Bindable
    protected Integer mViewMode;

    @Bindable
    protected View.OnClickListener mOnClick;

    @Bindable
    protected Boolean mShowConfirmBtn;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding. The view arguments arrive already located and are stored once.
     */
    protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          Button btnCcConfirm,
          ClearEditText etSearch,
          FrameLayout flyConfirm,
          LoadingLayout layoutLoading,
          LinearLayout llKeywordHistory,
          LinearLayout llResult,
          LinearLayout llSearchBar,
          ListView lvKeyword,
          RecyclerView rvResult,
          TextView tvCancel,
          TextView tvClearKeywordHistory,
          TextView tvResultCount,
          XRefreshView xrvResult) {
        // The superclass has to be initialised first, and the final view fields are then assigned
        // exactly once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCcConfirm = btnCcConfirm;
        this.etSearch = etSearch;
        this.flyConfirm = flyConfirm;
        this.layoutLoading = layoutLoading;
        this.llKeywordHistory = llKeywordHistory;
        this.llResult = llResult;
        this.llSearchBar = llSearchBar;
        this.lvKeyword = lvKeyword;
        this.rvResult = rvResult;
        this.tvCancel = tvCancel;
        this.tvClearKeywordHistory = tvClearKeywordHistory;
        this.tvResultCount = tvResultCount;
        this.xrvResult = xrvResult;
    }

    /**
     * Abstract: the subclass that stores the value also sets its dirty bit and schedules the
     * rebind.
     */
    public abstract void setViewMode(@Nullable Integer viewMode);

    @Nullable
    public Integer getViewMode() {
        return mViewMode;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setShowConfirmBtn(@Nullable Boolean showConfirmBtn);

    @Nullable
    public Boolean getShowConfirmBtn() {
        return mShowConfirmBtn;
    }

    /**
     * Same as the four-argument form, but with the default binding component.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies the layout params for the inflated root. attachToRoot chooses
        // whether the new view is also added to that parent.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout params on the layout's root
        // element do not take effect until the caller adds the view to a parent.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
    }

    /**
     * Binds a view that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout id passed in: bind returns the binding class registered
        // for activity_search.
        return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
    }
}
