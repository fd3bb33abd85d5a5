/*
 * Integer error codes. ExceptionEngine assigns UNKNOWN, NETWORK_ERROR and HTTP_ERROR to local
 * failures.
 */
package com.calbero.android.library.network.exception

object ERROR {

    /**
     * 未知错误
     * */
    val UNKNOWN = 1000
    /**
     * 解析错误
     * */
    val PARSE_ERROR = 1001
    /**
     * 网络错误
     * */
    val NETWORK_ERROR = 1002
    /**
     * 协议出错
     */
    val HTTP_ERROR = 1003

    /**
     * Unlike the four codes above, these are const, so they can be used as constant expressions.
     */
    const val TOKEN_EXPIRED = 0
    const val REQUEST_TIMEOUT = 1
    const val SERVER_UPGRADING = 2
    const val SERVER_IN_BUZY = 3
    const val BIZ_ERROR_CODE = 4
    const val ACCOUNT_INFO_CHANGED = 5
}
