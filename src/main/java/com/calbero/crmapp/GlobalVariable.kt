/*
 * Holds top-level mutable state that every screen in the process shares: the logged-in contact,
 * the cached org structure, a password flag, the picker lists and the fixed apply-type entries.
 * The first of those entries has an empty label and a true flag.
 */
package com.calbero.crmapp

import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.message.orgstructure.OrgStructureBean
import com.calbero.huigeek.module.apply.mine.applyanddone.ApplyTypeBean
import com.calbero.huigeek.ui.cc.DepList
import com.calbero.huigeek.ui.cc.User

var gLoginBean: ContactsPeopleBean? = null

/**
 * 组织架构数据
 * 包括科室（IdentityType=0）和 员工（IdentityType=1） 的信息
 */
var gContactsOrgStructure: OrgStructureBean? = null

//判断本地是否存有修改过的密码
var gIsModifyPassword = false


//公共选择和已选择
var gDepList = listOf<DepList>()
/**
 * gDepList is read-only and must be reassigned to change, while these lists can be edited in
 * place.
 */
var gUserList = mutableListOf<User>()
var gCheckDepList= mutableListOf<DepList>()
var gCheckUserList= mutableListOf<User>()

//申请类型
val gApplyTypeItems = listOf(
        ApplyTypeBean("", true),
        ApplyTypeBean("加班申请"),
        ApplyTypeBean("请假申请"),
        ApplyTypeBean("公出申请"),
        ApplyTypeBean("差旅申请"),
        ApplyTypeBean("离职申请"),
        ApplyTypeBean("转正申请"),
        ApplyTypeBean("考勤补签申请"),
        ApplyTypeBean("差旅报销申请"),
        ApplyTypeBean("考勤确认"))
