/*
 * Declares the binding for the "me" fragment layout. It keeps final references to a logout button,
 * a header image and six text rows (email, FAQ, name, password change, person info and settings),
 * which the constructor sets once. The only bindable variable is a click listener, with an
 * abstract setter and a getter that returns the stored field. The static inflate and bind
 * overloads all use the fragment_me layout id through DataBindingUtil. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbero.huigeek.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogout;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPasswordModify;

    @NonNull
    public final TextView tvPersonInfo;

    @NonNull
    public final TextView tvSettings;

    /**
     * Null until setOnClick runs. The subclass is responsible for putting it on the clickable
     * rows.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * The view arguments come from the subclass after it maps the layout. _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected FragmentMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          Button btnLogout,
          ImageView ivHeader,
          TextView tvEmail,
          TextView tvFaq,
          TextView tvName,
          TextView tvPasswordModify,
          TextView tvPersonInfo,
          TextView tvSettings) {
        // The superclass constructor must run before any field is assigned. After that, each final
        // view reference is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.ivHeader = ivHeader;
        this.tvEmail = tvEmail;
        this.tvFaq = tvFaq;
        this.tvName = tvName;
        this.tvPasswordModify = tvPasswordModify;
        this.tvPersonInfo = tvPersonInfo;
        this.tvSettings = tvSettings;
    }

    /**
     * Abstract, so storing the listener and scheduling the rebind both happen in the subclass.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates to the four-argument overload, filling in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent provides layout params for the fragment's root view. attachToRoot controls
        // whether the view is also added to it right away.
        return DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false: the returned view is detached, and the layout params on its root
        // element are not applied until it is placed in a parent.
        return DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, null, false, bindingComponent);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        // For a view that is already inflated, such as one a fragment got elsewhere, with the
        // default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding through the fragment_me layout id and casts it to this type.
        return (FragmentMeBinding)bind(bindingComponent, view, R.layout.fragment_me);
    }
}
