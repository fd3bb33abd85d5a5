/*
 * Holds one travel request as an approval bean: who created it and for which department, the from
 * and to province and city, the start, end and travel dates, the reason, the vehicle, and approval
 * fields such as status, task id and process instance id.
 */
package com.calbero.huigeek.module.apply.travel

import com.calbero.huigeek.module.apply.BaseApprovalBeanData

/**
 * As a data class, its equals, hashCode, copy and toString use only these constructor fields, not
 * anything declared in BaseApprovalBeanData.
 */
data class TravelApprovalBeanData(
        val createDate: Any,
        val createUser: String,
        val days: Int,
        val depId: String,
        val depName: String,
        val endTime: String, //出差结束日期
        val fromCity: String, //出差起点城市
        val fromProvince: String, //出差起点省份
        val level: Int,
        val procInstId: String,
        val reason: String, //出差理由
        val sortNo: Int,
        val startTime: String, //出差开始时间
        val status: String,
        val statusName: String,
        val taskId: String,
        val toCity: String,
        val toProvince: String,
        val travelTime: String, //出差日期
        val userId: String,
        val vehicle: String //交通工具
) : BaseApprovalBeanData()
