/*
 * Process-wide singleton holding the chosen visit customers and their id-list string.
 */
package com.calbero.huigeek.module.apply.officebusiness

/**
 * 已选中的拜访客户列表
 */
object SelectedVisitCustomer {
    var visitCustomerList: MutableList<VisitCustomerBean> = ArrayList()
    //选中的拜访客户id列表字符串
    var ids = ""
}
