/*
 * Query fields for the applications list, defaulting userId to the logged-in user or empty and
 * pageSize to DEFAULT_PAGE_SIZE.
 */
package com.calbero.huigeek.module.apply

import com.calbero.crmapp.DEFAULT_PAGE_SIZE
import com.calbero.crmapp.gLoginBean

/**
 * 我的申请/已办 列表的查询条件
 */
class ApplyQueryBean {
    var isApply: Boolean = false
    var userId: String = gLoginBean?.userId ?: ""
    var pageSize: String = DEFAULT_PAGE_SIZE.toString()
    var applyType: String = ""
    var lastApplyType: String = ""
}
