/*
 * Holds one travel reimbursement application as it passes through approval, adding to what
 * BaseApprovalBeanData carries. Only applyId must be given, and every other field falls back to an
 * empty, false or zero default, so an instance can be built from partial data.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.calbero.huigeek.module.apply.BaseApprovalBeanData
import com.calbero.huigeek.module.apply.DraftOpinions

/**
 * As a data class, equals, hashCode and copy use every constructor field. The copy lists start as
 * mutable lists but are typed List, so callers can only read them. The two totals staySum and
 * trafficSum are Float and mealsSum is Int. The fields isLDTP and reportCostIsNull are Strings and
 * must be compared as text.
 */
data class TravelReimburseApprovalBean (
          var applyId:String //申请ID

        , var userId:String = "" //申请人ID
        , var positionName:String = "" //申请人部门职位
        , var reimbursementApplyId:String = "" //报销申请ID
        , var applyInfo:ApplyInfo = ApplyInfo()
        , var applyInfoTravel:ReimburseAppleSummaryBean = ReimburseAppleSummaryBean() //报销申请信息
        , var approvalLeaderName:String = "" //主导审批领导名称
        , var copyDepIds:List<String> = mutableListOf() // 抄送部门ID列表
        , var copyUserAndDepIds:List<String> = mutableListOf()  //抄送用户及部门ID列表
        , var copyUserIds:List<String> = mutableListOf()//抄送的所有人ID
        , var copyUserNames:String = "" //抄送人姓名
        , var cwName:String = "" //主导审核统筹名称
        , var depHeaderName:String = "" //主导审批部门主管名称
        , var depName:String = "" //部门名称
        , var draftOpinion:DraftOpinions = DraftOpinions()
        , var isCW:Boolean = false //是否是统筹人
        , var isHistory:Boolean = false // 是否历史节点
        , var isDepHeader:Boolean = false// 是否是部门领导
        , var isHaveLast:Boolean = false// 是否有上一节点
        , var isLDTP:String = ""
        , var isLastNode:Boolean = false //  是否为最后节点
        , var mealsSum:Int = 0 // 膳食补助总额
        , var moneyChinese:String = "" // 中文大写总金额
        , var reportCostIsNull:String = "" // 差旅费报销表是否创建了
        , var ruTaskName:String = ""// 节点名称
        , var staySum:Float = 0f
        , var trafficSum:Float = 0f
        , var status:String = ""
        , var attendanceNum:String = "" // 考勤号码
) :BaseApprovalBeanData()
