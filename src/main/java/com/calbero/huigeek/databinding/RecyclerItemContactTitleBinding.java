/*
 * Declares the binding type for the contact-list title row. It holds only view references (a
 * divider, a search container and two text views) and no data variable, so nothing in it is
 * rebound from a model. Callers get an instance through the static inflate and bind overloads. The
 * overloads without a DataBindingComponent supply the default component and delegate, and each one
 * casts the library result to this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;

public abstract class RecyclerItemContactTitleBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TextView tvOrgStructure;
    @NonNull
    public final TextView tvUsualContactsList;

    protected RecyclerItemContactTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View dividerView, RelativeLayout rlSearch, TextView tvOrgStructure, TextView tvUsualContactsList) {
        // The view fields are assigned once here and are final, so callers reach the row's views
        // directly without looking them up by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.rlSearch = rlSearch;
        this.tvOrgStructure = tvOrgStructure;
        this.tvUsualContactsList = tvUsualContactsList;
    }
    @NonNull
    public static RecyclerItemContactTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the row is also added to root, and
        // the binding is still returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemContactTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemContactTitleBinding)DataBindingUtil.<RecyclerItemContactTitleBinding>inflate(inflater, R.layout.recycler_item_contact_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemContactTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so layout parameters in the row's root element are not
        // resolved against a container.
        return (RecyclerItemContactTitleBinding)DataBindingUtil.<RecyclerItemContactTitleBinding>inflate(inflater, R.layout.recycler_item_contact_title, null, false, bindingComponent);
    }
    public static RecyclerItemContactTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemContactTitleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (RecyclerItemContactTitleBinding)bind(bindingComponent, view, R.layout.recycler_item_contact_title);
    }
}
