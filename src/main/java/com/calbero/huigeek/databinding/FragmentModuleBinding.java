/*
 * Exposes the banner, title bar and apply text view of the fragment_module layout, plus one
 * bindable click listener. The listener lives in the protected mOnClick field. setOnClick is left
 * abstract so the subclass can record a dirty bit and schedule a rebind, while getOnClick just
 * reads the field. The static inflate and bind overloads all reach DataBindingUtil with
 * R.layout.fragment_module, filling in the default component or a null parent when none is given.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.android.library.widget.TitleBar;
import com.calbero.huigeek.R;
import com.youth.banner.Banner;

public abstract class FragmentModuleBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvApply;

    /**
     * Marked Bindable so property change notifications can be raised for it; subclasses write it
     * before they notify.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    protected FragmentModuleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          Banner bannerView,
          TitleBar titleBar,
          TextView tvApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.titleBar = titleBar;
        this.tvApply = tvApply;
    }

    /**
     * Implementations must store the listener in mOnClick and trigger a rebind, or the views keep
     * the old listener.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        // Returns the last listener set, or null before any has been set.
        return mOnClick;
    }

    @NonNull
    public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the result is added to root or only takes its layout
        // parameters.
        return DataBindingUtil.<FragmentModuleBinding>inflate(inflater, R.layout.fragment_module, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentModuleBinding>inflate(inflater, R.layout.fragment_module, null, false, bindingComponent);
    }

    public static FragmentModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from fragment_module and casts the base binding result to
        // this type.
        return (FragmentModuleBinding)bind(bindingComponent, view, R.layout.fragment_module);
    }
}
