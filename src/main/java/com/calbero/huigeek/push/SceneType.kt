/*
 * String scene codes "1" to "30", compared as text with the sceneType value that the push receiver
 * forwards to SplashActivity. The codes run in consecutive blocks, one block per kind of request,
 * and each block lists its DBXX codes before its TXXX codes.
 */
package com.calbero.huigeek.push

// 场景值
// 待办信息：审批中, 审批不通过 SCENE_TYPE
const val SCENE_DBXX_LEAVE_DSP = "1"
const val SCENE_DBXX_LEAVE_BH = "2"
const val SCENE_TXXX_LEAVE_TG = "3"
const val SCENE_TXXX_LEAVE_BTG = "4"
const val SCENE_TXXX_LEAVE_CX = "5"
const val SCENE_DBXX_OVER_TIME_DSP = "6"
const val SCENE_DBXX_OVER_TIME_BH = "7"
const val SCENE_TXXX_OVER_TIME_TG = "8"
const val SCENE_TXXX_OVER_TIME_BTG = "9"
const val SCENE_TXXX_OVER_TIME_CX = "10"
const val SCENE_DBXX_TRAVEL_DSP = "11"
const val SCENE_DBXX_TRAVEL_BH = "12"
const val SCENE_TXXX_TRAVEL_TG = "13"
const val SCENE_TXXX_TRAVEL_BTG = "14"
const val SCENE_TXXX_TRAVEL_CX = "15"
const val SCENE_DBXX_OFFICE_BUSINESS_DSP = "16"
const val SCENE_DBXX_OFFICE_BUSINESS_BH = "17"
const val SCENE_TXXX_OFFICE_BUSINESS_TG = "18"
const val SCENE_TXXX_OFFICE_BUSINESS_BTG = "19"
const val SCENE_TXXX_OFFICE_BUSINESS_CX = "20"
const val SCENE_DBXX_REGULARIZATION_DSP = "21"
const val SCENE_DBXX_REGULARIZATION_BH = "22"
const val SCENE_TXXX_REGULARIZATION_TG = "23"
const val SCENE_TXXX_REGULARIZATION_BTG = "24"
/**
 * The block from 21 to 26 is the only one with six codes, so the resignation block starts at 27.
 */
const val SCENE_TXXX_REGULARIZATION_SYQBJG = "25"
const val SCENE_TXXX_REGULARIZATION_CX = "26"
const val SCENE_DBXX_RESIGNATION_DSP = "27"
const val SCENE_DBXX_RESIGNATION_BH = "28"
/**
 * The resignation block has four codes and no BTG entry, so the list ends at 30.
 */
const val SCENE_TXXX_RESIGNATION_TG = "29"
const val SCENE_TXXX_RESIGNATION_CX = "30"
