package com.calbero.android.library.util

/**
 * 微信号：6-20个字母、数字、下划线或减号，以字母开头
 */
val weChatRegex = Regex("^[a-zA-Z][a-zA-Z0-9_-]{5,19}$")

/**
 * 手机号码：以1开头的11位数字
 */
val mobilePhoneRegex = Regex("^1\\d{10}$")
