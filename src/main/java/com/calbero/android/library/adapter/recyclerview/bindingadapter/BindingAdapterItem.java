package com.calbero.android.library.adapter.recyclerview.bindingadapter;

/**
 * BindingAdapter 的数据项：布局id即条目类型，variableId 为布局中绑定该项的变量
 */
public interface BindingAdapterItem {

    int getViewTyp();

    int getVariableId();
}
