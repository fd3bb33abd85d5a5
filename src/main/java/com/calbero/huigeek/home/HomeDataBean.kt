/*
 * Carries home-page counts as nullable strings and formats them for display: a capped task badge,
 * whether to show that badge, and the yearly leave converted from hours to days.
 */
package com.calbero.huigeek.home

/**
 * 首页数据
 */
data class HomeDataBean(
        /**
         * 待办项目申请任务数
         */
        var taskCount: String? = null,
        var month: String? = null,
        /**
         * 总外出时长
         * 小时单位(hour)
         */
        var goOutTimes: String? = null,
        /**
         * 总加班时长
         * 小时单位(hour)
         */
        var overTimeCount: String? = null,
        /**
         * 请假天数
         * 小时单位(hour)
         */
        var leavelDays: String? = null,
        /**
         * 出差天数
         * 小时单位(hour)
         */
        var travelDays: String? = null,
        /**
         * 当年可用假期
         * 小时单位(hour)
         */
        var availableYearDays: String? = null) {

    /**
     * Returns "" when empty, the raw text below 100 and "99+" otherwise; for example, "120" gives
     * "99+". Non-numeric text throws NumberFormatException.
     */
    fun showTaskCount(): String {
        return taskCount.run {
            if (taskCount.isNullOrEmpty()) {
                ""
            } else taskCount!!.toInt().run {
                if (this < 100) taskCount!! else "99+"
            }
        }
    }

    fun isShowTaskCount(): Boolean {
        return taskCount.run {
            if (taskCount.isNullOrEmpty()) {
                false
            } else (taskCount!!.toInt() > 0)
        }
    }

    /**
     * 当年可请假天数
     * 13 天
     */
    fun getAvailableYearDay(): String {
        // Hours are divided by 8 to get days; for example, "104" gives 13.0.
        val result: Double = if (availableYearDays != null) {
            availableYearDays!!.toDouble() / 8
        } else {
            0.0
        }

        var str = result.toString()
        // Whole numbers drop the trailing ".0", so 13.0 prints as "13" while 12.5 stays "12.5".
        if (result % 1 == 0.0) {
            str = str.substring(0, str.length - 2)
        }

        return str
    }
}
