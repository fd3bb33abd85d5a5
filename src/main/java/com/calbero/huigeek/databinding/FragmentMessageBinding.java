/*
 * Gives typed, final references to ten views of the fragment_message layout, plus static factories
 * that build a binding for it. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.fragment_message. The shorter overloads only fill in the default DataBindingComponent
 * or a null parent. The protected constructor just stores the views it is handed, so a subclass
 * decides which view goes to which field. No bindable variables are declared, so the binding only
 * exposes views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.huigeek.R;
import com.calbero.huigeek.ui.widget.CharIndexView;
import com.weavey.loading.lib.LoadingLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final CharIndexView charIndexView;

    @NonNull
    public final LinearLayout llOrgStructure;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RelativeLayout rlTitlebar;

    @NonNull
    public final RecyclerView rvContactsList;

    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final XRefreshView xrvContactsList;

    @NonNull
    public final XRefreshView xrvMessage;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
     * tracks. The view arguments are stored by position, so they must arrive in exactly this
     * order.
     */
    protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          CharIndexView charIndexView,
          LinearLayout llOrgStructure,
          LoadingLayout loadingLayout,
          RelativeLayout rlTitlebar,
          RecyclerView rvContactsList,
          RecyclerView rvMessage,
          TabLayout tabLayout,
          TextView tvIndex,
          XRefreshView xrvContactsList,
          XRefreshView xrvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charIndexView = charIndexView;
        this.llOrgStructure = llOrgStructure;
        this.loadingLayout = loadingLayout;
        this.rlTitlebar = rlTitlebar;
        this.rvContactsList = rvContactsList;
        this.rvMessage = rvMessage;
        this.tabLayout = tabLayout;
        this.tvIndex = tvIndex;
        this.xrvContactsList = xrvContactsList;
        this.xrvMessage = xrvMessage;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, null, false, bindingComponent);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_message instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind returns a ViewDataBinding for the layout id, and that result is cast to
        // this type.
        return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
    }
}
