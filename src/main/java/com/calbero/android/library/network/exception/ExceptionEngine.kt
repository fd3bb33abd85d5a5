/*
 * Converts any Throwable into an ApiException that carries a code and a user-facing message. It
 * logs the message and prints the stack trace first, then picks the code and message by the
 * throwable's type. Server errors pass through, HTTP errors get HTTP_ERROR with a message chosen
 * by status, and other failures get network or unknown codes.
 */
package com.calbero.android.library.network.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.calbero.android.library.util.LogUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ExceptionEngine {
    /**
     * 未授权
     */
    private val UNAUTHORIZED = 401
    /**
     * 禁止访问
     */
    private val FORBIDDEN = 403

    /**
     * 未找到
     */
    private val NOT_FOUND = 404

    /**
     * 请求超时
     */
    private val REQUEST_TIMEOUT = 408

    /**
     * 内部服务错误
     */
    private const val INTERNAL_SERVER_ERROR = 500

    /**
     * 网关错误
     */
    private const val BAD_GATEWAY = 502

    /**
     * 服务器不可用
     */
    private const val SERVICE_UNAVAILABLE = 503

    /**
     * 网关超时
     */
    private const val GATEWAY_TIMEOUT = 504

    @JvmStatic
    fun handleException(throwable: Throwable): ApiException {
        throwable.message?.let { LogUtils.w(it) }
        throwable.printStackTrace()
        when (throwable) {
            is SocketTimeoutException -> return ApiException(REQUEST_TIMEOUT, "咦？网络好像出问题了", throwable)
            is HttpException -> {
                val ex = ApiException(ERROR.HTTP_ERROR, cause = throwable)
                // Statuses 408, 401, 403 and 404 get the network message. Any other status, such
                // as 500, gets the upgrading message, and the code stays 1003.
                when (throwable.code()) {
                    REQUEST_TIMEOUT, UNAUTHORIZED, FORBIDDEN, NOT_FOUND -> ex.message = "咦？网络好像出问题了"
                    else -> ex.message = "系统正在升级，请稍后重试"
                }
                return ex
            }
            is ServerException -> {
                // A ServerException keeps the code and message it carries.
                return ApiException(throwable.errorCode, throwable.message, throwable.cause)
            }
            is ConnectException -> {
                return ApiException(ERROR.NETWORK_ERROR, "咦？网络好像出问题了", throwable.cause)
            }
            is UnknownHostException -> {
                return ApiException(ERROR.NETWORK_ERROR, "咦？网络好像出问题了", throwable.cause)
            }
            else -> {
                // Any type not matched above becomes UNKNOWN (1000).
                return ApiException(ERROR.UNKNOWN, "咦？网络好像出问题了", throwable.cause)
            }
        }
    }
}
