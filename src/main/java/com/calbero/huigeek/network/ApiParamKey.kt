/*
 * Request and extra key names, held as top-level compile-time constants so every caller spells
 * each key the same way. A key is matched as an exact string, so changing a value changes what is
 * sent or read while the Kotlin name stays the same. In the code shown here, the push receiver
 * uses API_IS_FROM_PUSH, API_SCENE_TYPE and API_YW_ID in two ways: to read fields from the pushed
 * JSON map and to name the extras it passes to SplashActivity.
 */
package com.calbero.huigeek.network

/**
 * 接口参数Key
 */
const val API_KEY = "key"
const val API_APPLY_KEY = "paramBean"
const val API_VALUE = "value"
const val API_TYPE = "type"
/**
 * The key sent for the user name is "email", so a login map built with API_USER_NAME carries the
 * account under "email".
 */
const val API_USER_NAME = "email"
const val API_PASSWORD = "password"
const val API_OLD_PASSWORD = "oldPassword"
const val API_NEW_PASSWORD = "newPassword"
const val API_IS_AUTO_LOGIN = "isAutoLogin"
const val API_DEVICE_TOKEN = "deviceToken"
const val API_DEVICE_ID = "deviceId"
const val API_SCENE_TYPE = "sceneType"


const val API_IDS = "ids"
const val API_ID = "id"
const val API_PAGE_INDEX = "pageIndex"
const val API_PAGE_SIZE = "pageSize"
const val API_SEARCH_NAME = "searchName"
const val API_DEP_ID = "depId"

const val API_YEAR = "year"
const val API_MONTH = "month"

const val API_START = "start"
const val API_END = "end"

const val API_READ_DATE = "readDate"
const val API_IS_READ = "isRead"
const val API_IS_SEND = "isSend"

const val API_IS_REFRESH = "isRefresh"
const val API_IS_GUIDELINE_SHOWN = "isGuidelineShown"

const val API_JSON = "json"

const val API_INFRA_USER_ID = "infraUserId"
/**
 * These two values are written in snake_case, unlike the camelCase keys around them, so anything
 * that reads the extra must use the exact spelling, such as is_from_push set by the push receiver.
 */
const val API_IS_RECEIVE_PUSH = "is_receive_push"
const val API_IS_FROM_PUSH = "is_from_push"
const val API_CONTRACTS_USER_ID = "contactsUserId"
const val API_COHABIT_USER_ID = "cohabitUserId"
const val API_LEAVE_APPLY_TYPE_ID = "leaveApplyTypeId"
const val API_START_TIME = "startTime"
const val API_END_TIME = "endTime"
const val API_IS_FROM_APPLY = "isFromApply"
const val API_APPLY_TYPE = "applyType"
const val API_REASON = "reason"
const val API_SUM_DAYS = "sumDays"

const val API_AVATAR = "avatar"

// 个人信息
const val API_MARITAL_STATUS = "maritalStatus"
const val API_COMPANY = "company"
const val API_FROM_ADDRESS = "fromAddress"
const val API_FROM_CITY = "fromCity"
const val API_TO_ADDRESS = "toAddress"
const val API_TO_CITY = "toCity"
const val API_USER_NUM = "userNum"
const val API_MOBILE_PHONE = "mobilePhone"
const val API_WEIXIN_NO = "weixinNo"
const val API_ADDRESS = "address"
const val API_CITY_ID = "cityId"

const val API_TASK_ID = "taskId"

const val API_DAYS = "days"
const val API_MEAL = "meal"
const val API_TRAFFIC = "traffic"
const val API_VEHICLE = "vehicle"

const val API_COPY_USERIDS = "copyUserIds"
const val API_COPY_DEPIDS = "copyDepIds"

const val API_CUSTOMER_IDS = "customerIds"
const val API_CUSTOMER_NAMES = "customerNames"
const val API_NAME_LIKE = "nameLike"
const val API_COST = "cost"

const val API_YW_ID = "ywId"
const val APPLY_ID = "applyId"
const val API_APPLY_INFOID = "applyInfoId"
const val REPAIRTIME = "repairTime"
const val CHECKING_INREPAIR_TYPE = "checkingInRepairType"
const val DEP_NAME = "depName"
const val APPLY_INFO = "applyInfo"
const val POSITION_NAME = "positionName"
const val USER = "user"
const val  API_ACCESSORYLIST ="accessoryList"
const val TRAVEL_INFO_LIST = "travelInfoList"

const val ICON_TIME_STAMP = "time_stamp"

const val APPLICANT_KEY = "applicantKey"

// 收款账号的用户key和开户行值
const val PAYEE_KEY = "payeeKey"
const val PAYEE_BANK_OPEN = "payeeBankOpen"

const val REIMBURSE_CITY_KEY = "reimburseCityKey"
/**
 * Holds the same text, searchName, as API_SEARCH_NAME, so both constants produce one identical key
 * and either can be used without changing what is sent.
 */
const val SEARCH_NAME = "searchName"
