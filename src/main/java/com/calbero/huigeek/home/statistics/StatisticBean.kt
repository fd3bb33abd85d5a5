package com.calbero.huigeek.home.statistics

/**
 * 功能：统计实体
 */
data class StatisticBean(
        val depId: String?,
        val depLevel: Int?,
        val depName: String,
        val memberCount: String?,
        val members: List<Member>?,
        val parentDepId: String?,
        val subDepList: List<StatisticBean>?
)
