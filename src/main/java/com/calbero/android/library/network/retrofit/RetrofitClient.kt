package com.calbero.android.library.network.retrofit

import android.content.Context
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.BaseObserver
import com.calbero.android.library.network.interceptor.CacheInterceptor
import com.calbero.android.library.network.interceptor.HttpHeaderInterceptor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Cache
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * @Description 网络请求客户端：Retrofit + OkHttp，结果交给 BaseObserver（io 线程请求，主线程回调）
 *
 * 使用前先调用 initialize(channel, baseUrl)
 */
class RetrofitClient private constructor(context: Context, baseUrl: String, isCache: Boolean) {

    companion object {
        //磁盘缓存容量
        private const val HTTP_CACHE_SIZE = 1024L * 1024L * 10L

        var sChannel = ""
        var sToken = ""
        var sUserId = ""
        private var sBaseUrl = ""

        private var sInstance: RetrofitClient? = null

        //同一缓存目录只打开一个 Cache，各实例共用
        private var sCache: Cache? = null

        @Synchronized
        private fun httpCache(context: Context): Cache =
            sCache ?: Cache(File(context.cacheDir, "http_cache"), HTTP_CACHE_SIZE).also { sCache = it }

        fun initialize(channel: String, baseUrl: String) {
            sChannel = channel
            sBaseUrl = baseUrl
            sInstance = null
        }

        val instance: RetrofitClient
            @JvmName("instance") get() = getInstance()

        /**
         * [baseUrl] 为空时用 initialize 的地址；[isCache] 为 true 时无网络读 OkHttp 缓存。
         * 默认参数共用一个实例，其他组合每次新建
         */
        @Synchronized
        fun getInstance(context: Context? = null, baseUrl: String? = null, isCache: Boolean = true): RetrofitClient {
            val ctx = (context ?: BaseApplication.getInstance()).applicationContext
            if (baseUrl != null || !isCache) {
                return RetrofitClient(ctx, baseUrl ?: sBaseUrl, isCache)
            }
            return sInstance ?: RetrofitClient(ctx, sBaseUrl, true).also { sInstance = it }
        }
    }

    private val mApiService: ApiService

    init {
        val builder = OkHttpClient.Builder().addInterceptor(HttpHeaderInterceptor())
        if (isCache) {
            builder.addInterceptor(CacheInterceptor(context))
                .cache(httpCache(context))
        }
        mApiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = mApiService

    fun <T> getAsync(url: String, params: Map<String, Any?>?, callback: BaseObserver<T>) {
        schedule(mApiService.getAsync(url, toStringMap(params))).subscribe(callback)
    }

    fun <T> postAsync(url: String, params: Map<String, Any?>?, callback: BaseObserver<T>) {
        schedule(mApiService.postAsync(url, toStringMap(params))).subscribe(callback)
    }

    /**
     * 上传文件（multipart，文件字段 file，另带表单字段 fileName），由调用方订阅
     */
    fun uploadFile(url: String, file: File, fileName: String): Observable<ResponseBody> =
        mApiService.uploadFile(url, RequestBody.create(MediaType.parse("text/plain"), fileName), filePart(file, fileName))

    fun <T> uploadPhoto(url: String, file: File, fileName: String, callback: BaseObserver<T>) {
        schedule(mApiService.uploadPhoto(url, filePart(file, fileName))).subscribe(callback)
    }

    private fun filePart(file: File, fileName: String): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", if (fileName.isEmpty()) file.name else fileName,
            RequestBody.create(MediaType.parse("image/*"), file))

    private fun schedule(upstream: Observable<ResponseBody>): Observable<ResponseBody> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 参数值转为字符串，值为 null 的参数不发送
     */
    private fun toStringMap(params: Map<String, Any?>?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        params?.forEach { (key, value) -> if (value != null) map[key] = value.toString() }
        return map
    }
}
