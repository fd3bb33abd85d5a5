package com.calbero.android.library.network

/**
 * @Description 多接口请求中创建子请求接口得属性封装
 *
 * @param url 子请求接口的url
 * @param mapParams 子请求接口中所需要传递的参数
 */
data class MultiRequestParam(val url: String,val mapParams: Map<String, String>)
