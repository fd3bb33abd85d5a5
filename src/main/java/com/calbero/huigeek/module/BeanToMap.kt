/*
 * Turns a bean into a map from each of its own non-static, non-synthetic field names to that
 * field's value; a null bean gives an empty map.
 */
package com.calbero.huigeek.module

import java.lang.reflect.Modifier

/**
 * 将提交的bean按字段名转换为请求参数
 */
object BeanToMap {

    @JvmStatic
    fun Bean2Map(bean: Any?): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        bean?.javaClass?.declaredFields?.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }?.forEach {
            it.isAccessible = true
            map[it.name] = it.get(bean)
        }
        return map
    }
}
