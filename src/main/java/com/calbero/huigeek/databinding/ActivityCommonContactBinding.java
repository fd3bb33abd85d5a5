/*
 * Declares the typed view holder for the activity_common_contact layout: five final references, a
 * CharIndexView, a LoadingLayout, a RecyclerView, a TextView and an XRefreshView, that the
 * constructor assigns once. Static inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.activity_common_contact and cast the result; bind overloads wrap a view already
 * inflated from that layout. No variables are declared, so the fields are ready to use as soon as
 * inflate or bind returns.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.huigeek.R;
import com.calbero.huigeek.ui.widget.CharIndexView;
import com.weavey.loading.lib.LoadingLayout;

public abstract class ActivityCommonContactBinding extends ViewDataBinding {
    @NonNull
    public final CharIndexView charIndexView;

    @NonNull
    public final LoadingLayout layoutLoading;

    @NonNull
    public final RecyclerView rvContactsList;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final XRefreshView xrefreshview;

    /**
     * Subclasses pass the views they located plus their observable-field count, which goes
     * unchanged to ViewDataBinding.
     */
    protected ActivityCommonContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          CharIndexView charIndexView, LoadingLayout layoutLoading, RecyclerView rvContactsList, TextView tvIndex,
          XRefreshView xrefreshview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charIndexView = charIndexView;
        this.layoutLoading = layoutLoading;
        this.rvContactsList = rvContactsList;
        this.tvIndex = tvIndex;
        this.xrefreshview = xrefreshview;
    }

    @NonNull
    public static ActivityCommonContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot,
          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommonContactBinding)DataBindingUtil.<ActivityCommonContactBinding>inflate(inflater, R.layout.activity_common_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommonContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonContactBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params; the caller adds binding.getRoot() to a container.
        return (ActivityCommonContactBinding)DataBindingUtil.<ActivityCommonContactBinding>inflate(inflater, R.layout.activity_common_contact, null, false, bindingComponent);
    }

    public static ActivityCommonContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommonContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inherited static bind checks the given view against this layout id and returns the
        // binding for it.
        return (ActivityCommonContactBinding)bind(bindingComponent, view, R.layout.activity_common_contact);
    }
}
