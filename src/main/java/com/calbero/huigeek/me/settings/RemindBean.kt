package com.calbero.huigeek.me.settings

import java.io.Serializable

/**
 * Reminder settings of one menu type, passed to [RemindSettingActivity]
 */
data class RemindBean(val id: String, val isSend: String, val name: String, val type: String, val userReminderList: List<UserReminder>) : Serializable {
    /**
     * Only the exact string "1" counts as sent; any other value gives false.
     */
    fun isSent(): Boolean {
        return "1" == isSend
    }
}
