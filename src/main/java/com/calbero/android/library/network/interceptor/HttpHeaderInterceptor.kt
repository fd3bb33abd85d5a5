/*
 * Adds token, channel and userId headers from RetrofitClient to each request, and retries once
 * after refreshing the login when the reply signals a bad token. checkHeader fails fast when
 * channel is unset, buildRequest stamps the headers, and isTokenExpired peeks at the body. On
 * expiry, credentials stored in SharedPreferences drive a synchronous refreshToken call, and then
 * the request is rebuilt and sent again. RetrofitClient.sToken is shared state: isTokenExpired
 * overwrites it whenever a successful body carries a non-empty token, and buildRequest reads it,
 * so the retry picks up whatever value it holds at that moment.
 */
package com.calbero.android.library.network.interceptor

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.ApiBean
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.SharedPreferencesUtils

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Call

class HttpHeaderInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        checkHeader()
        val request = chain.request()
        val response = chain.proceed(buildRequest(request))
        if(isTokenExpired(response)){
            //同步请求方式，获取最新的Token

            var loginName = SharedPreferencesUtils[BaseApplication.getInstance(),
                    "sp_login", "email"]
            val passWord = SharedPreferencesUtils[BaseApplication.getInstance(),
                    "sp_login", "password"]
            if(!loginName.contains("@")){
                // Login names without "@" get a fixed domain suffix, so the refresh call always
                // sends an email-style name.
                loginName = "$loginName@company.example"
            }

            val call: Call<ResponseBody> = RetrofitClient.getInstance().getApiService().refreshToken(loginName, passWord)
            call.execute()

            //继续请求
            response.close()
            return chain.proceed(buildRequest(request))

        }
        return response
    }

    /**
     * 添加公共请求头（token、channel、userId）
     */
    private fun buildRequest(request: Request): Request {
        return request.newBuilder()
                .addHeader("token", RetrofitClient.sToken)
                .addHeader("channel", RetrofitClient.sChannel)
                .addHeader("userId", RetrofitClient.sUserId)
                .build()
    }

    private fun checkHeader(){
        if(RetrofitClient.sChannel.isEmpty()){
            throw RuntimeException("channel cannot be empty. Please invoke initialize() method first before use it.")
        }
    }

    /**
     * 根据Response，判断Token是否失效
     */
    private fun isTokenExpired(response:Response): Boolean {
        // Non-2xx replies are never treated as token expiry.
        if(!response.isSuccessful){
            return false
        }
        val responseBody:ResponseBody = response.body()!!
        val source = responseBody.source()
        // The whole body is buffered and read from a clone, so the caller still receives an
        // unconsumed body.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer()
        var charset:Charset?  = Charset.defaultCharset()
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType!!.charset(charset)
        }
        val bodyString = buffer.clone().readString(charset)
        // An empty body counts as not expired.
        if(bodyString.isNotEmpty()){
            try{
                val bean = Gson().fromJson(bodyString,ApiBean::class.java)
                if(bean.token?.isNotEmpty() == true){
                    RetrofitClient.sToken = bean.token!!
                }
                if(bean?.errCode == "-5001"){
                    return true
                }
                if(bean != null && bean.message != null && bean.message!!.contains("token无效")){
                    return true
                }
                if(bean != null && bean.message != null && bean.message!!.contains("token为空")){
                    return true
                }
                if(bean != null && bean.message != null && bean.message!!.contains("token已过期")){
                    return true
                }
            }catch (e: JsonSyntaxException){
                // 非JSON响应，视为Token未失效
                return false
            }
        }
        return false
    }

}
