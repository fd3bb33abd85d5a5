package com.calbero.android.library.network.retrofit

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 接口定义：url 为相对 baseUrl 的路径
 */
interface ApiService {

    @GET
    fun getAsync(@Url url: String, @QueryMap params: Map<String, String>): Observable<ResponseBody>

    @FormUrlEncoded
    @POST
    fun postAsync(@Url url: String, @FieldMap params: Map<String, String>): Observable<ResponseBody>

    @Multipart
    @POST
    fun uploadFile(@Url url: String, @Part("fileName") fileName: RequestBody, @Part file: MultipartBody.Part): Observable<ResponseBody>

    @Multipart
    @POST
    fun uploadPhoto(@Url url: String, @Part file: MultipartBody.Part): Observable<ResponseBody>

    /**
     * 同步重新登录，刷新token（HttpHeaderInterceptor 在token失效时调用）
     */
    @FormUrlEncoded
    @POST("api/app/user/refreshToken")
    fun refreshToken(@Field("email") loginName: String, @Field("password") passWord: String): Call<ResponseBody>
}
