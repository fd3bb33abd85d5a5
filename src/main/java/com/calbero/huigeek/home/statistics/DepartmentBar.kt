/*
 * Pairs a department name with a mutable position that starts at 0.
 */
package com.calbero.huigeek.home.statistics

data class DepartmentBar(val depName: String, var position: Int = 0)
