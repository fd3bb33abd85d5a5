package com.calbero.huigeek.module.apply

/**
 * 提交申请的返回结果
 */
data class ApplyResultBean(val applyId: String)
