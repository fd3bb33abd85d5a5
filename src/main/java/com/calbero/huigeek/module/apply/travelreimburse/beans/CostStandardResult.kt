package com.calbero.huigeek.module.apply.travelreimburse.beans

/**
 * 差旅费计算返回的结果
 */
data class CostStandardResult(
    val standard: String
)
