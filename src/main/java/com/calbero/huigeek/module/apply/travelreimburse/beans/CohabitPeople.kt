/*
 * Carries one fellow traveller's user id and name as a list row item, telling the binding adapter
 * which layout and binding variable id to use.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R

/**
 * 差旅费的同行人员列表bean
 */
data class CohabitPeople(var userId: String, var userName: String) : BindingAdapterItem {
    override fun getViewTyp(): Int {
        return R.layout.recycler_item_cohabit_people
    }

    override fun getVariableId(): Int {
        return 3
    }
}
