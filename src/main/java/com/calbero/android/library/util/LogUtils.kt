package com.calbero.android.library.util

import android.util.Log

/**
 * 日志工具，enableLog(true) 后才输出
 */
object LogUtils {

    private const val TAG = "HuiGeek"

    private var sEnabled = false

    @JvmStatic
    fun enableLog(enabled: Boolean) {
        sEnabled = enabled
    }

    @JvmStatic
    fun d(msg: String?) {
        if (sEnabled) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun i(msg: String?) {
        if (sEnabled) Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun w(msg: String?) {
        if (sEnabled) Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        if (sEnabled) Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?, tr: Throwable?) {
        if (sEnabled) Log.e(TAG, msg.toString(), tr)
    }
}
