/*
 * Typed binding for activity_login exposing ten views as public final fields and holding one
 * bindable click listener. The fields are the root ConstraintLayout, the username and password
 * inputs, the header image, two plain Views, three TextViews and the login button. The static
 * inflate and bind overloads pass the layout id to DataBindingUtil, using the default component
 * when none is given. setOnClick is abstract, so the subclass decides which views receive the
 * listener; getOnClick only returns the stored value.
 */
package com.calbero.huigeek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.android.library.widget.ClearEditText;
import com.calbero.huigeek.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ConstraintLayout cslRoot;

    @NonNull
    public final ClearEditText etPassword;

    @NonNull
    public final AutoCompleteTextView etUsername;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final View linePassword;

    @NonNull
    public final View lineUsername;

    @NonNull
    public final TextView suffixUsername;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvVersion;

    /**
     * Stored by the subclass's setOnClick and returned by getOnClick; it is null until a listener
     * is set.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Views are supplied by the subclass after inflation, in this parameter order, and kept
     * unchanged for the binding's lifetime.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          Button btnLogin,
          ConstraintLayout cslRoot,
          ClearEditText etPassword,
          AutoCompleteTextView etUsername,
          ImageView ivHeader,
          View linePassword,
          View lineUsername,
          TextView suffixUsername,
          TextView tvServiceAgreement,
          TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cslRoot = cslRoot;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivHeader = ivHeader;
        this.linePassword = linePassword;
        this.lineUsername = lineUsername;
        this.suffixUsername = suffixUsername;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvVersion = tvVersion;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attaching, the returned root gets no layout parameters from a
        // parent, and the caller must add it.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_login for the cast to succeed.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
