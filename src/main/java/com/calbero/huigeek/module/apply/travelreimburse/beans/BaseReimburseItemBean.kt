/*
 * Holds the list-item state shared by reimbursement entries: an edit-mode flag and a selection
 * flag, both false initially.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem

/**
 * 报销项抽象
 */
abstract class BaseReimburseItemBean : BindingAdapterItem {

    var edit = false //编辑模式

    var check = false //选择状态


}
