/*
 * Serializable city record that renders as an item_reimburse_city_search row, binding to the
 * layout through variable id 3, and can be passed in intents.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R
import java.io.Serializable

/**
 * 城市信息表
 */
data class CityInfoBean(
    val cityId: String,
    val createDate: String,
    val createUser: String,
    val id: String,
    val name: String,
    val tags: String,
    val type: String
) : Serializable,BindingAdapterItem {
    override fun getViewTyp(): Int =
        R.layout.item_reimburse_city_search

    override fun getVariableId(): Int = 3
}
