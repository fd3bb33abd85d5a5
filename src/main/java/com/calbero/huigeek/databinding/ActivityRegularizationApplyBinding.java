/*
 * Holds the single LoadingLayout of the regularization-apply layout and a bindable click listener.
 * Static factories inflate R.layout.activity_regularization_apply or bind to an existing view,
 * casting the library's result to this type. The listener is read through getOnClick and written
 * only through the abstract setOnClick, so whether a change reaches any view depends on the
 * subclass.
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

import com.calbero.huigeek.R;
import com.weavey.loading.lib.LoadingLayout;

@SuppressWarnings("unused")
public abstract class ActivityRegularizationApplyBinding extends ViewDataBinding {
    /**
     * This is the only view exposed as a field, and the constructor sets it once.
     */
    @NonNull
    public final LoadingLayout loadingLayout;

    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected ActivityRegularizationApplyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LoadingLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated root joins the
     * given parent.
     */
    @NonNull
    public static ActivityRegularizationApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegularizationApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegularizationApplyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_regularization_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegularizationApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is used and attachToRoot is false, so the returned view is detached until the
     * caller adds it.
     */
    @NonNull
    public static ActivityRegularizationApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegularizationApplyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_regularization_apply, null, false, bindingComponent);
    }
    /**
     * The cast throws ClassCastException if the library returns a binding of another class for
     * this view.
     */
    public static ActivityRegularizationApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegularizationApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegularizationApplyBinding)bind(bindingComponent, view, R.layout.activity_regularization_apply);
    }
}
