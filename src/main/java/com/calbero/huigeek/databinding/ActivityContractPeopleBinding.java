/*
 * Declares the binding for the activity_contract_people layout, which shows one ContactsPeopleBean
 * across label and value text views under a title bar. The subclass implements setData, and its
 * executeBindings copies the bean's fields into nine of the text views; getData returns whatever
 * was last set. Nineteen final view references are assigned once by the constructor. Static
 * inflate overloads reach DataBindingUtil.inflate with R.layout.activity_contract_people and cast
 * the result; bind overloads wrap a view already inflated from it. Views show nothing from the
 * bean until setData is called and a binding pass runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.TitleBar;
import com.calbero.huigeek.R;
import com.calbero.huigeek.message.ContactsPeopleBean;

public abstract class ActivityContractPeopleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView civPhoto;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDepartmentLabel;

    @NonNull
    public final TextView tvDepartmentValue;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOfficeLocationLabel;

    @NonNull
    public final TextView tvOfficeLocationValue;

    @NonNull
    public final TextView tvPhoneNumLabel;

    @NonNull
    public final TextView tvPhoneNumValue;

    @NonNull
    public final TextView tvPositionLabel;

    @NonNull
    public final TextView tvPositionValue;

    @NonNull
    public final TextView tvRegisterDateLabel;

    @NonNull
    public final TextView tvRegisterDateValue;

    @NonNull
    public final TextView tvSuperiorLabel;

    @NonNull
    public final TextView tvSuperiorValue;

    @NonNull
    public final TextView tvWeChatNumLabel;

    @NonNull
    public final TextView tvWeChatNumValue;

    @Bindable
    protected ContactsPeopleBean mData;

    /**
     * Subclasses pass the located views in the declared order; since most are TextView, a swapped
     * pair would not fail a cast and would show values in the wrong place.
     */
    protected ActivityContractPeopleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
          ImageView civPhoto, LinearLayout llTop, TitleBar titleBar, TextView tvDepartmentLabel,
          TextView tvDepartmentValue, TextView tvEmail, TextView tvName, TextView tvOfficeLocationLabel,
          TextView tvOfficeLocationValue, TextView tvPhoneNumLabel, TextView tvPhoneNumValue,
          TextView tvPositionLabel, TextView tvPositionValue, TextView tvRegisterDateLabel,
          TextView tvRegisterDateValue, TextView tvSuperiorLabel, TextView tvSuperiorValue, TextView tvWeChatNumLabel,
          TextView tvWeChatNumValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civPhoto = civPhoto;
        this.llTop = llTop;
        this.titleBar = titleBar;
        this.tvDepartmentLabel = tvDepartmentLabel;
        this.tvDepartmentValue = tvDepartmentValue;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvOfficeLocationLabel = tvOfficeLocationLabel;
        this.tvOfficeLocationValue = tvOfficeLocationValue;
        this.tvPhoneNumLabel = tvPhoneNumLabel;
        this.tvPhoneNumValue = tvPhoneNumValue;
        this.tvPositionLabel = tvPositionLabel;
        this.tvPositionValue = tvPositionValue;
        this.tvRegisterDateLabel = tvRegisterDateLabel;
        this.tvRegisterDateValue = tvRegisterDateValue;
        this.tvSuperiorLabel = tvSuperiorLabel;
        this.tvSuperiorValue = tvSuperiorValue;
        this.tvWeChatNumLabel = tvWeChatNumLabel;
        this.tvWeChatNumValue = tvWeChatNumValue;
    }

    /**
     * Returns the stored reference as is: null before the first setData and after setData(null).
     */
    @Nullable
    public ContactsPeopleBean getData() {
        return mData;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind so the text views
     * refresh; passing null leaves the bound views empty.
     */
    public abstract void setData(@Nullable ContactsPeopleBean Data);

    @NonNull
    public static ActivityContractPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot,
          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityContractPeopleBinding)DataBindingUtil.<ActivityContractPeopleBinding>inflate(inflater, R.layout.activity_contract_people, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContractPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractPeopleBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must attach
        // binding.getRoot() itself.
        return (ActivityContractPeopleBinding)DataBindingUtil.<ActivityContractPeopleBinding>inflate(inflater, R.layout.activity_contract_people, null, false, bindingComponent);
    }

    public static ActivityContractPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractPeopleBinding bind(@NonNull View view,
          @Nullable DataBindingComponent bindingComponent) {
        // The inherited static bind checks the given view against this layout id and returns the
        // binding for it.
        return (ActivityContractPeopleBinding)bind(bindingComponent, view, R.layout.activity_contract_people);
    }
}
