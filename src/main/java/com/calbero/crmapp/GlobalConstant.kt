package com.calbero.crmapp

//申请类型
const val OFFICE_APPLY_TYPE_NORMAL = "NORMAL"// 项目申请
const val OFFICE_APPLY_TYPE_VISIT = "VISIT"// 拜访申请

//筛选
const val REMIND_TYPE_LEAVE = "leave"//请假和调休申请（我发起的）
const val REMIND_TYPE_GOOUT = "goout"//公出申请（我发起的）
const val REMIND_TYPE_TRAVEL = "travel"// 出差申请（我发起的）
const val REMIND_TYPE_OVERTIME = "overtime"//加班申请（我发起的）
const val REMIND_TYPE_BOARDROOM = "boardroom"//会议室
const val REMIND_TYPE_ALL = "all"

//审批状态
const val REMIND_CHILD_TYPE_APPLY = "apply"//（待提醒）
const val REMIND_CHILD_TYPE_PASS = "pass"//（我收到的-通过）
const val REMIND_CHILD_TYPE_NOPASS = "nopass"//（我收到的-驳回）
const val REMIND_CHILD_TYPE_CANCEL = "cancel"//（已撤销）

//请求更新个人信息
const val REQ_UPDATE_WECHAT = 1// 微信
/**
 * Kept distinct from REQ_UPDATE_WECHAT so the two update requests can be told apart.
 */
const val REQ_UPDATE_MOBILE = 2// 手机号

const val DEFAULT_PAGE_SIZE = 10

//婚姻状况
val MARITAL_STATUS = listOf("未婚","已婚")
