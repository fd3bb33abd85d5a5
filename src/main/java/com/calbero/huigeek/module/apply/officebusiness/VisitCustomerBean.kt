package com.calbero.huigeek.module.apply.officebusiness

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R

import java.io.Serializable

/**
 * 客户列表项
 */
data class VisitCustomerBean(
    var id: String = "",//客户id
    var customer: String = "", //客户名称
    var address: String = "", //客户地址
    var check: Boolean = false,//是否选中
    var order: Int = 0 //索引
) : BindingAdapterItem, Serializable {
    /**
     * The item layout id doubles as the view type, so every customer row shares one type.
     */
    override fun getViewTyp(): Int = R.layout.recycler_item_visit_customer

    // data binding variable id of the item layout
    override fun getVariableId(): Int = 3
}
