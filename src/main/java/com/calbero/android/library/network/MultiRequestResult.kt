/*
 * Pairs one request's parameters with its raw response text and turns that text into an ApiBean
 * with Gson. The data type is built at run time from a Type array, not from a compile-time type
 * token.
 */
package com.calbero.android.library.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

data class MultiRequestResult(val param: MultiRequestParam, val responseString: String) {

    /**
     * 返回一个泛型为data的ApiBean
     * [types] 数组中第一个元素为data的类型，如果data是List，则以后的元素均为List的泛型类型
     * 例如data是List<Student>，则types为 Array<Type>(List.class, Student.class)
     * example： data：List<Student> ->
     *           val objectType = jsonToBean(types = arrayOf(List::class.java, Student::class.java))
     */
    fun <T> jsonToBean(types: Array<Type>): ApiBean<T>? {
        var bean: ApiBean<T>? = null
        try {
            // The outer type is ApiBean with one argument, the inner type. For example, types
            // [List, Student] gives ApiBean<List<Student>>.
            bean = Gson().fromJson<ApiBean<T>>(responseString, object : ParameterizedType {
                override fun getRawType(): Type = ApiBean::class.java

                override fun getOwnerType(): Type? = null

                override fun getActualTypeArguments(): Array<Type> = arrayOf(object : ParameterizedType {
                    // The first element of types becomes the raw type of data, such as List in the
                    // example above.
                    override fun getRawType(): Type? = if (types.isNotEmpty()) types[0] else null

                    override fun getOwnerType(): Type? = null

                    // The elements after the first become the inner type's arguments, so [List,
                    // Student] yields [Student].
                    override fun getActualTypeArguments(): Array<Type> =
                        if (types.size > 1) types.filterIndexed { index, _ ->
                            index > 0
                        }.toTypedArray() else types
                })
            })
        } catch (e: JsonParseException) {
        }
        // This stays null when the text fails to parse, because the JsonParseException above is
        // swallowed.
        return bean
    }
}
