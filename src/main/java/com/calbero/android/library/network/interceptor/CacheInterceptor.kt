/*
 * Rewrites caching headers depending on connectivity as reported by NetworkUtil. With a network,
 * the request goes out unchanged and the reply is marked cacheable for 60 seconds. Without one,
 * the request is forced to the cache and the reply is stamped as usable even when up to a week
 * stale.
 */
package com.calbero.android.library.network.interceptor

import android.content.Context

import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.util.LogUtils

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 离线拦截器
 */
class CacheInterceptor constructor(val mContext:Context):Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response {
        var request = chain!!.request()
        val response:Response
        if(NetworkUtil.isNetworkAvailable(mContext)){
            val networkResponse = chain.proceed(request)
            var maxAge = 60
            LogUtils.e("${maxAge}s load cache ${request.cacheControl()}")
            response = networkResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control","public, max-age=$maxAge")
                    .build()
        }else{
            LogUtils.e("当前无网络，为您加载缓存")
            // FORCE_CACHE makes OkHttp answer only from its cache; when nothing is cached it
            // returns a 504 instead of reaching the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            val networkResponse = chain.proceed(request)
            // 60 * 60 * 24 * 7 = 604800 seconds, which is seven days.
            var maxStale = 60 * 60 * 24 * 7
            response = networkResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control","public, only-if-cached, max-stale=$maxStale")
                    .build()
        }
        return response
    }

}
