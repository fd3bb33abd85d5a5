/*
 * Holds an apply type name and whether it is currently selected.
 */
package com.calbero.huigeek.module.apply.mine.applyanddone

data class ApplyTypeBean(val type: String, var isSelected: Boolean = false)
