/*
 * Carries a patch-card request's fields and checks the ones the user enters.
 */
package com.calbero.huigeek.module.apply.overtime

import java.io.Serializable

/**
 * 考勤补签参数
 */
data class PatchCardParamsBean(
    var patchcardType: String = "",
    var attendanceTime: String? = null,
    var reason: String = "",
    var id: String = ""
) : Serializable {

    /**
     * Throws an Exception with a message for the first missing field only, in type, time, reason
     * order; id goes unchecked.
     */
    fun validate() {
        when {
            patchcardType.isEmpty() -> throw Exception("请选择考勤补签类型")
            attendanceTime == null -> throw Exception("请选择考勤时间")
            reason.isEmpty() -> throw Exception("请输入考勤补签原因")
        }
    }
}
