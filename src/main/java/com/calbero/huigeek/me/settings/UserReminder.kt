/*
 * Holds one reminder setting as a serializable data class. isSent reads the "1"/"0" string as a
 * boolean, so any value other than "1" counts as off.
 */
package com.calbero.huigeek.me.settings

import java.io.Serializable

data class UserReminder(
        /**
         * 修改该消息提醒需要提供的ID
         */
        val id: String,
        /**
         * 是否允许提醒，只有 1 和 0
         */
        val isSend: String,
        /**
         * 名字
         */
        val name: String,
        /**
         * 类型，如 travel、overtime、leave、boardroom、all，用于请求接口修改提醒
         */
        val type: String
) : Serializable {

    fun isSent(): Boolean = "1" == isSend

}
