/*
 * Turns each ApiBean reply into a call on the subclass. A success flag or a code of 0 leads to
 * onSuccess, with or without data. Anything else becomes a ServerException that goes through
 * ExceptionEngine.handleException to onError. An error code is mapped to a code and message by
 * tests in a fixed order, and token failures also post a TokenDisabledEvent on the default
 * EventBus before the error is delivered.
 */
package com.calbero.huigeek.network

import com.calbero.android.library.network.ApiBean
import com.calbero.android.library.network.BaseObserver
import com.calbero.android.library.network.exception.ERROR
import com.calbero.android.library.network.exception.ExceptionEngine
import com.calbero.android.library.network.exception.ServerException

import org.greenrobot.eventbus.EventBus

/**
 * 接口返回数据的观察者，按错误码分发错误
 */
abstract class SubObserver<T>(url: String) : BaseObserver<T>(url) {

    override fun onNextAfter(t: ApiBean<out T>) {
        // Either condition is enough, so a reply with success false but code 0 still counts as a
        // success.
        if (t.success || t.code == 0) {
            val data = t.data
            if (data == null) {
                onSuccess()
            } else {
                onSuccess(data)
            }
        } else if (t.errCode != null) {
            // Token失效时先通知，再继续按错误码处理
            if (t.errCode == "-5001" || t.message.contains("token无效")
                            || t.message.contains("token为空") || t.message.contains("token已过期")) {
                EventBus.getDefault().post(TokenDisabledEvent())
            }

            val exception: ServerException

            when {
                // Exact codes are tested before the suffix tests below. For example, 00020000005
                // yields code 0 and 非法Token, while 10020000005 misses this branch and matches the
                // 20000005 suffix, giving code 4.
                t.errCode == "00020000005" || t.errCode == "00020000008" ->
                    exception = ServerException(0, "非法Token")

                t.errCode == "00020000014" -> exception = ServerException(5, "账号或密码错误，请重新输入！")

                t.errCode!!.endsWith("20000005") || t.errCode!!.endsWith("20000008") ->
                    exception = ServerException(4, "登录超时，请重新登录")

                t.errCode!!.endsWith("20000009") or t.errCode!!.endsWith("20000010") ->
                    exception = ServerException(4, "发生错误，请稍侯")

                t.errCode!!.endsWith("20000001") or t.errCode!!.endsWith("20000006") ->
                    exception = ServerException(4, "网络异常")

                t.errCode!!.endsWith("20020001") ->
                    exception = ServerException(4, "请求的部门信息不存在")

                t.errCode!!.endsWith("20020002") ->
                    exception = ServerException(4, "所选的公司没有账套信息")

                else -> exception = ServerException(ERROR.UNKNOWN, t.message ?: "")
            }
            onError(ExceptionEngine.handleException(exception))
        } else {
            onError(ExceptionEngine.handleException(ServerException(ERROR.UNKNOWN, t.message ?: "")))
        }
    }

    open fun onSuccess() {}

    abstract fun onSuccess(t: T)
}
