package com.calbero.android.library.util

import java.security.MessageDigest

object MD5 {

    /**
     * 字符串的MD5值（32位小写十六进制）
     */
    fun encrypt(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
