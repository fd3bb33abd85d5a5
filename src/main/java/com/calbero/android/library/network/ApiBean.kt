package com.calbero.android.library.network

/**
 * @Description 网络返回bean
 */
open class ApiBean<T>(
    /**
     * 错误码字段
     */
    val errCode: String?,
    /**
     * 是否成功
     */
    var success: Boolean,
    /**
     * 返回消息字段
     */
    val message: String,
    /**
     * token字段
     */
    val token: String?,

    var code: Int? = -1,

    /**
     * 泛型-实体数据
     */
    val data: T?
)
