/*
 * Typed references for the patch-card info item layout: one LinearLayout and four TextViews.
 * Static factories either inflate that layout through the data binding library or bind to a view
 * that already shows it. Overloads without a component argument pass the library's default one.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;

public abstract class ItemPatchcardInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llOvertimeReimbursement;
    @NonNull
    public final TextView tvPatchCardAttentionTime;
    @NonNull
    public final TextView tvPatchCardReason;
    @NonNull
    public final TextView tvPatchCardType;
    /**
     * This is a separate field from tvPatchCardType above, though the names differ only in letter
     * case. Each is assigned its own constructor argument, so take care which one is meant.
     */
    @NonNull
    public final TextView tvPatchcardType;
    /**
     * Arguments must follow this declaration order. The four TextViews share a type, so mixing up
     * tvPatchCardType and tvPatchcardType would still compile.
     */
    protected ItemPatchcardInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llOvertimeReimbursement, TextView tvPatchCardAttentionTime, TextView tvPatchCardReason, TextView tvPatchCardType, TextView tvPatchcardType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOvertimeReimbursement = llOvertimeReimbursement;
        this.tvPatchCardAttentionTime = tvPatchCardAttentionTime;
        this.tvPatchCardReason = tvPatchCardReason;
        this.tvPatchCardType = tvPatchCardType;
        this.tvPatchcardType = tvPatchcardType;
    }

    @NonNull
    public static ItemPatchcardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPatchcardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates item_patchcard_info. Root may be null, and attachToRoot true also adds the view
        // to it.
        return (ItemPatchcardInfoBinding)android.databinding.DataBindingUtil.<ItemPatchcardInfoBinding>inflate(inflater, R.layout.item_patchcard_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPatchcardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPatchcardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Returns an unattached view; the caller is responsible for adding its root to a parent.
        return (ItemPatchcardInfoBinding)android.databinding.DataBindingUtil.<ItemPatchcardInfoBinding>inflate(inflater, R.layout.item_patchcard_info, null, false, component);
    }
    public static ItemPatchcardInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPatchcardInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Wraps a view already inflated from item_patchcard_info; the cast to this type depends on
        // that layout.
        return (ItemPatchcardInfoBinding)bind(component, view, R.layout.item_patchcard_info);
    }
}
