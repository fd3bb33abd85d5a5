package com.calbero.android.library.util.sys

import android.content.Context

object NetworkUtil {

    /**
     * 同 [com.calbero.android.library.network.util.NetworkUtil.isNetworkAvailable]，context 为空时视为无网络
     */
    fun isNetAvailable(context: Context?): Boolean =
        context != null && com.calbero.android.library.network.util.NetworkUtil.isNetworkAvailable(context)
}
