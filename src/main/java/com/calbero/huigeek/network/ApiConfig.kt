/*
 * Holds the server endpoint paths the app calls, as top-level String constants grouped by feature.
 * The groups cover home and user, messages, to-do tasks, visits, contacts and statistics, plus the
 * approval flows and their shared lookups. Every value starts with /api/ and carries no host, so
 * it must be joined to a base address before use. Being const val, they are compile-time constants
 * and can serve as annotation arguments.
 */
package com.calbero.huigeek.network

//主页模块 开始
const val URL_LOGIN = "/api/app/user/login"
/**
 * Some paths are spelled differently from their constant names, as Messgae in the message paths
 * below shows; the string value, not the name, is the path.
 */
const val URL_FIND_USER = "/api/app/user/findUser"
const val URL_GET_HOME_PAGE = "/api/app/user/getHomePage"
const val URL_SELECT_EVENTS_BY_USER_ID = "/api/app/user/selectEventsByUserId"
const val URL_GET_SEND_MESSAGE_LIST = "/api/app/message/getSendMessgaeList"
const val URL_GET_TASK_AND_MESSAGE_COUNT = "/api/app/message/getTaskAndMessgaeCount"


const val URL_SELECT_MY_SEND_MESSAGE_LIST = "/api/app/message/selectMySendMessageList"
const val URL_UPDATE_MY_SEND_MESSAGE = "/api/app/message/updateMySendMessage"
const val URL_UPDATE_SEND_MESSAGE_IS_READ = "/api/app/message/updateSendMessgaeIsRead"
const val URL_TO_DO_UNREAD_COUNT = "/api/app/message/getToDoTaskCount"

const val URL_UPDATE_USER_PASSWORD = "/api/app/user/updateUserPassword"
const val URL_UPDATE_USER_INFORMATION = "/api/app/user/updateUserInformation"
const val URL_UPLOAD_FILE = "/api/app/apply/uploadFile"

//主页模块 结束

const val URL_QUERY_TO_DO_TASK_LIST = "/api/app/apply/queryToDoTaskList"
const val URL_GET_LEADER_USER_LIST = "/api/app/apply/getLeaderUserList"


//08拜访模块 开始
const val URL_VISIT_LIST = "/api/app/apply/visitlist"
//08拜访模块 结束

//通讯录模块 开始
const val URL_SELECT_CONTACTS_USER_LIST = "/api/app/personal/selectContactsUserList"
const val URL_SELECT_DEP_DIRECTORIES_TREE_LIST = "/api/app/personal/selectDepDirectoriesTreeList"
const val URL_SET_FREQUENT_CONTACTS = "/api/app/personal/setFrequentContacts"
const val URL_CANCEL_FREQUENT_CONTACTS = "/api/app/personal/cancelFrequentContacts"
const val URL_SEARCH_DIRECTORIES_LIST = "/api/app/personal/searchDirectoriesList"
//通讯录模块 结束

//统计模块 开始
const val URL_QUERY_STATISTICS_LIST = "/api/app/statistics/queryStatisticsList"
const val URL_SEARCH_STATISTICS_LIST = "/api/app/statistics/searchStatisticsList"
//统计模块 结束

//公共审批模块 开始
const val URL_QUERY_CITY_LIST = "/api/app/apply/queryCityList"
/**
 * These two share the path /api/app/work/attendance.do and differ only in the query part after
 * '?', confirm or findDetail; any further parameters would have to follow with '&'.
 */
const val URL_ATTENDANCE_CONFIRM = "/api/app/work/attendance.do?confirm"
const val URL_ATTENDANCE_DETAIL = "/api/app/work/attendance.do?findDetail"


/**
 * Seven cancel endpoints follow, one each for quit, travel, going out, overtime, leave,
 * reimbursement and regular; the check-in repair cancel sits in its own group below.
 */
const val URL_QUERY_MY_APPLY_LIST = "/api/app/apply/queryMyApplyList"
const val URL_QUERY_MY_FINISH_LIST = "/api/app/apply/queryMyFinishList"
const val URL_CANCEL_QUIT = "/api/app/apply/cancelQuit"
const val URL_CANCEL_TRAVEL = "/api/app/apply/cancelTravel"
const val URL_CANCEL_GO_OUT = "/api/app/apply/cancelGoOut"
const val URL_CANCEL_OVER_TIME = "/api/app/apply/cancelOverTime"
const val URL_CANCEL_LEAVE = "/api/app/apply/cancelLeave"
const val URL_CANCEL_REIMBURSEMENT_FORM = "/api/app/apply/cancelReimbursementForm"
const val URL_CANCEL_REGULAR = "/api/app/apply/cancelRegular"

//05离职申请相关 开始
const val URL_GO_TO_QIUT_APPLY = "/api/app/apply/goToQiutApply"
const val URL_LOOK_QIUT_APPLY = "/api/app/apply/lookQiutApply"
/**
 * Resolves to the approvalQuit path of the quit flow.
 */
const val URL_ADD_QUIT_HANDEROVER = "/api/app/apply/approvalQuit"
const val URL_ADD_QUIT_HANDER_OVER_DEP = "/api/pp/apply/addQuitHanderOverDep"
const val URL_ADD_QUIT_HANDER_OVER_HR = "/api/pp/apply/addQuitHanderOverHr"
const val URL_ADD_QUIT_HANDER_OVER_CW = "/api/pp/apply/addQuitHanderOverCw"
const val URL_ADD_QUIT_HANDER_OVER_BX = "/api/pp/apply/addQuitHanderOverBx"
//05离职申请相关 结束

//02补签相关 开始
const val URL_ADD_CHECKINREPAIR = "/api/app/apply/addCheckInRepair"
const val URL_APPROVAL_CHECKINREPAIR = "/api/app/apply/approvalCheckInRepair"
const val URL_LOOK_CHECKINREPAIR = "/api/app/apply/lookCheckInRepair"
const val URL_CANCEL_CHECKINREPAIR = "/api/app/apply/cancelCheckInRepair"
//02补签相关 结束

//06加班相关 开始
const val URL_GO_TO_OVER_TIME_PAGER = "/api/app/apply/goToOverTimePage"
const val URL_ADD_OVER_TIME = "/api/app/apply/addOvertime"
const val URL_APPROVE_OVER_TIME = "/api/app/apply/approveOvertime"
const val URL_LOOK_OVER_TIME_PAGER = "/api/app/apply/lookOverTimePage"
//06加班相关 结束

//07外出相关 开始
const val URL_GO_TO_GO_OUT_PAGE = "/api/app/apply/goToGoOutPage"
const val URL_ADD_GO_OUT = "/api/app/apply/addGoOut"
const val URL_APPROVE_GO_OUT = "/api/app/apply/approveGoOut"
const val URL_LOOK_GO_OUT_PAGE = "/api/app/apply/lookGoOutPage"
//07外出相关 结束

//01请假相关 开始
const val URL_GO_TO_LEAVE_PAGE = "/api/app/apply/goToLeavePage"
const val URL_ADD_LEAVE = "/api/app/apply/addLeave"
const val URL_APPROVE_LEAVE = "/api/app/apply/approveLeave"
const val URL_LOOK_LEAVE_PAGE = "/api/app/apply/lookLeavePage"
/**
 * Grouped with leave, though its path is named for reimbursement copy departments and users.
 */
const val URL_GET_CC_DEP_USER = "/api/app/apply/selectreimbursementCopyDepsAndUsers"
//01请假相关 结束


//03报销相关 开始
const val URL_GO_TO_REIMBURSEMENT_FORM = "/api/app/apply/goToReimbursementForm"
const val URL_ADD_REIMBURSEMENT_APPLY = "/api/app/apply/addReimbursementApply"
const val URL_APPROVE_REIMBURSEMENT_APPLY = "/api/app/apply/approveReimbursementApply"
const val URL_LOOK_REIMBURSEMENT_FORM = "/api/app/apply/lookReimbursementForm"
const val URL_GET_SAVED_REIMBURSEMENT_FORM = "/api/app/apply/getSavedReimbursementForm"
const val URL_DELELTE_REIMBURSEMENT_APPLY = "/api/app/apply/deleteReimbursementApply"
const val URL_SAVE_REIMBURSEMENT_APPLY = "/api/app/apply/saveReimbursementApply"
//03报销相关 结束


//09转正相关 开始
const val URL_GO_TO_REGULAR_APPLY = "/api/app/apply/goToRegularApply"
const val URL_LOOK_REGULAR_APPLY = "/api/app/apply/lookRegularApply"
const val URL_APPROVE_REGULAR = "/api/app/apply/approveRegular"

//09转正相关 结束

//05出差相关 开始
const val URL_PERSONAL_LEAVE = "/api/app/apply/condition/personalLeave"
const val URL_GET_MYTRAVELLIST = "/api/app/apply/myTravelList"
const val URL_GET_AVAILABLE_YEAR_DAYS = "/api/app/apply/condition/getAvailableYearDays"
const val URL_CALCULATE_LEAVE_TIMS_SPECIAL = "/api/app/apply/condition/calculateLeaveTimesWithSpecial"
const val URL_TRAVEL_STAY = "/api/app/apply/travelStay"
const val URL_TRAVEL_MEALS = "/api/app/apply/travelMeals"
const val URL_GO_TO_TRAVEL_PAGE = "/api/app/apply/goToTravelPage"
const val URL_ADD_TRAVEL = "/api/app/apply/addTravel"
const val URL_APPROVE_TRAVEL = "/api/app/apply/approveTravel"
const val URL_LOOK_TRAVEL_PAGE = "/api/app/apply/lookTravelPage"

//05出差相关 结束

//公共
const val URL_GET_LEAVE_TYPE = "/api/app/apply/condition/getLeaveType"
const val URL_CALCULATE_LEAVE_TIMES = "/api/app/apply/condition/calculateLeaveTimes"
const val URL_GET_HOLIDAY = "/api/app/apply/condition/getHoliday"
const val URL_GET_WORK_TIME = "/api/app/apply/condition/getWorkTime"
const val URL_AUTHUSER_LIST = "/api/app/apply/authUserList"
const val URL_UPLOAD_PHOTO = "/api/app/user/uploadPhoto"
const val URL_CHANGE_TASK_IS_READ = "/api/app/apply/changeTaskIsRead"
const val URL_SAVE_OPINION_WITH_DRAFT = "/api/app/apply/saveOpinionWithDraft"
const val URL_EDIT_ACCESSORY = "/api/app/apply/editAccessory"

//省,公司
const val URL_APPLY_PROVINCE = "/api/app/apply/province"
const val URL_APPLY_COMPANY = "/api/app/apply/company"
const val URL_APPLY_CITY = "/api/app/apply/city"



//公共审批模块 结束
