/*
 * Mutable property reference to one activity's mAdapter. get and set read and write that field on
 * the receiver passed in. name, owner and signature identify it as the activity's mAdapter
 * property and its getter.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MAdapterPropertyReference(activity: BankProvinceCitySearchActivity) : MutablePropertyReference0(activity) {
    override val name: String
        get() = "mAdapter"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(BankProvinceCitySearchActivity::class.java)

    override fun getSignature(): String =
        "getMAdapter()Lcom/calbero/android/library/adapter/recyclerview/CommonAdapter;"

    override fun get(): Any? {
        return (receiver as BankProvinceCitySearchActivity).mAdapter
    }

    /**
     * A value that is not a CommonAdapter fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as BankProvinceCitySearchActivity).mAdapter = value as CommonAdapter<CityInfoBean>
    }
}
