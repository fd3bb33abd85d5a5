/*
 * Holds the EditText of the layout_apply_reason_et layout and has no bindable variable, so callers
 * read and write etReason directly. Every inflate and bind overload goes through DataBindingUtil
 * with that layout id, using the default component when none is given.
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
import android.widget.EditText;

import com.calbero.huigeek.R;

public abstract class LayoutApplyReasonEtBinding extends ViewDataBinding {
    @NonNull
    public final EditText etReason;

    /**
     * The only view passed in is the reason EditText.
     */
    protected LayoutApplyReasonEtBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etReason
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReason = etReason;
    }

    @NonNull
    public static LayoutApplyReasonEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutApplyReasonEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params when it is not null.
        return DataBindingUtil.<LayoutApplyReasonEtBinding>inflate(inflater, R.layout.layout_apply_reason_et, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutApplyReasonEtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutApplyReasonEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached to any parent.
        return DataBindingUtil.<LayoutApplyReasonEtBinding>inflate(inflater, R.layout.layout_apply_reason_et, null, false, bindingComponent);
    }

    public static LayoutApplyReasonEtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutApplyReasonEtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of layout_apply_reason_et, because the result is cast to this
        // type.
        return (LayoutApplyReasonEtBinding)bind(bindingComponent, view, R.layout.layout_apply_reason_et);
    }
}
