package com.calbero.android.library.network

/**
 * 请求错误码集合
 */
const val SERVICE_ERROR = "-0001"//服务异常

/**
 * Codes are compared as strings, so leading zeros and the minus sign are part of each value and
 * must be kept exactly.
 */
const val TOKEN_EXPIRED = "-5001"//token过期

const val TOKEN_EMPTY = "-5002"//token为空

const val LOGIN_ACCOUNT_EMPTY = "000001"//登录账号为空

const val LOGIN_PASSWORD_EMPTY = "000002"//登录密码为空

const val USER_NOT_EXISTED = "000003"//用户查询不存在

const val INVALIDATE_PASSWORD = "000004"//密码错误

const val MT_NO_EMPTY = "000005"//美团序号为空

const val WEI_XIN_NO_EXISTED = "000018"//微信号不存在

const val MT_NO_NOT_EXISTED = "000019"//美团序号不存在

const val OLD_PASSWORD_INVALIDATED = "000020"//原始密码验证不匹配

const val MESSAGE_NOT_COMPLETE = "000021"//消息不完整

const val TASK_ID_EMPTY = "000022"//taskId为空

const val APPLY_INFO_NOT_EXISTED = "000023"//职业信息不存在

const val DIRCERT_LEADER_NOT_EXISITED = "000024"//直属上级不存在

const val APPLY_TIME_AFTER_RESIGN_DATE = "000025"//申请时间需要再离职时间内

const val APPLY_EXISTED_FOR_THE_SAME_TIME = "000026"//申请此时间已经存在申请

const val DATE_TRANSFER_ERROR = "000027"//时间转换异常

const val OTHER_ERROR = "000028"//其他错误

const val ERROR_CODE = "000029"//通用错误码

/**
 * Values are not in numeric order; these two sit between 000005 and 000018.
 */
const val USER_ID_EMPTY = "000015"//用户id为空

const val EMAIL_EXISTED = "000016"//邮箱已经存在
