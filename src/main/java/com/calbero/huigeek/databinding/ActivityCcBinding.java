/*
 * Declares the typed view holder for the activity_cc layout: twelve final view references that the
 * constructor assigns once, plus static inflate and bind entry points. Every inflate overload ends
 * in DataBindingUtil.inflate with R.layout.activity_cc and casts the result to this type, so
 * callers get the concrete subclass without naming it. The bind overloads wrap a view that was
 * already inflated from the same layout. No variables are declared here, so the fields can be used
 * as soon as inflate or bind returns, with nothing to set first.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.huigeek.R;
import com.calbero.huigeek.ui.widget.CharIndexView;
import com.weavey.loading.lib.LoadingLayout;

public abstract class ActivityCcBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCcConfirm;

    @NonNull
    public final CharIndexView charIndexView;

    @NonNull
    public final FrameLayout flyDep;

    @NonNull
    public final FrameLayout flyPeople;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvDep;

    @NonNull
    public final RecyclerView rvPeople;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final XRefreshView xrvDep;

    @NonNull
    public final XRefreshView xrvPeople;

    /**
     * Only subclasses call this, passing views already found in the inflated hierarchy;
     * _localFieldCount is the number of observable fields the subclass tracks and goes unchanged
     * to ViewDataBinding.
     */
    protected ActivityCcBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          Button btnCcConfirm, CharIndexView charIndexView, FrameLayout flyDep, FrameLayout flyPeople,
          LoadingLayout loadingLayout, RelativeLayout rlSearch, RecyclerView rvDep, RecyclerView rvPeople,
          TabLayout tabLayout, TextView tvIndex, XRefreshView xrvDep, XRefreshView xrvPeople) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCcConfirm = btnCcConfirm;
        this.charIndexView = charIndexView;
        this.flyDep = flyDep;
        this.flyPeople = flyPeople;
        this.loadingLayout = loadingLayout;
        this.rlSearch = rlSearch;
        this.rvDep = rvDep;
        this.rvPeople = rvPeople;
        this.tabLayout = tabLayout;
        this.tvIndex = tvIndex;
        this.xrvDep = xrvDep;
        this.xrvPeople = xrvPeople;
    }

    @NonNull
    public static ActivityCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil, which is null
        // unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot,
          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCcBinding)DataBindingUtil.<ActivityCcBinding>inflate(inflater, R.layout.activity_cc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCcBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root detached and without
        // layout params from a parent, so the caller must add binding.getRoot() to a container
        // itself.
        return (ActivityCcBinding)DataBindingUtil.<ActivityCcBinding>inflate(inflater, R.layout.activity_cc, null, false, bindingComponent);
    }

    public static ActivityCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCcBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calls the inherited static ViewDataBinding.bind with this layout id; the view passed in
        // should be the root that was inflated from activity_cc.
        return (ActivityCcBinding)bind(bindingComponent, view, R.layout.activity_cc);
    }
}
