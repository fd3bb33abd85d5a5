/*
 * Pairs a transport label with its mutable checkbox state.
 */
package com.calbero.huigeek.module.apply.travel

data class VehicleBean(
        val vehicle :String,
        var isChecked :Boolean = false
)
