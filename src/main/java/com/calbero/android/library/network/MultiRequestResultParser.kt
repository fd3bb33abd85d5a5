/*
 * Finds a collected response by its request URL and parses it into an ApiBean through
 * MultiRequestResult.jsonToBean.
 */
package com.calbero.android.library.network

import java.lang.reflect.Type

class MultiRequestResultParser(val results: List<MultiRequestResult>) {

    /**
     * @param [url] 请求的Url
     * @param [types] 数组中第一个元素为data的类型，如果data是List，则以后的元素均为List的泛型类型
     */
    fun <T> findByUrlAndType(url: String, types: Array<Type>): ApiBean<T>? {
        // Only the first result whose url matches is used, and later duplicates are ignored.
        val target = results.firstOrNull {
            it.param.url == url
        }

        // Returns null when no URL matches or when parsing fails.
        return target?.jsonToBean(types)
    }
}
