/*
 * Turns a raw HTTP ResponseBody from an RxJava stream into an ApiBean of the subclass's type
 * argument and passes it to onNextAfter, or passes an ApiException to onError. The subscription is
 * registered in ObservableCollector under mTag on subscribe and removed on error or completion.
 * The observer is also its own Gson target type: it reports itself as ApiBean<X>, with X read from
 * the concrete subclass's generic superclass, so a subclass must fix T, as in object :
 * BaseObserver<User>(tag).
 */
package com.calbero.android.library.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.exception.ExceptionEngine
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody

/**
 * @Description: 网络请求返回结果的处理
 */
abstract class BaseObserver<T>(private val mTag: String) : Observer<ResponseBody>, ParameterizedType {

    /**
     * @Description 请求发起时
     */
    override fun onSubscribe(d: Disposable) {
        ObservableCollector.add(mTag, d)
    }

    /**
     * @Description 请求成功返回
     */
    override fun onNext(responseBody: ResponseBody) {
        // Read and parse failures go through onError(Throwable), so the tag is also removed from
        // the collector; exceptions thrown inside onNextAfter are not caught here.
        try {
            //转换为string类型
            val responseStr = responseBody.string()
            //转换为bean
            onNextAfter(parse(responseStr))
        } catch (e: IOException) {
            onError(ExceptionEngine.handleException(e))
        } catch (e: JsonSyntaxException) {
            onError(ExceptionEngine.handleException(e))
        }
    }

    /**
     * @Description 网络请求过程中发生错误
     */
    override fun onError(e: Throwable) {
        ObservableCollector.remove(mTag)
        // For the smart-cast value Kotlin picks the abstract onError(ApiException) overload, so
        // this call does not recurse.
        if (e is ApiException) {
            onError(e)
        } else {
            onError(ExceptionEngine.handleException(e))
        }
    }

    /**
     * @Description 请求完成
     */
    override fun onComplete() {
        ObservableCollector.remove(mTag)
    }

    /**
     * @Description 请求成功处理数据
     */
    protected abstract fun onNextAfter(bean: ApiBean<out T>)

    /**
     * @Description 请求失败处理数据
     */
    abstract fun onError(e: ApiException)

    /**
     * For object : BaseObserver<User>(tag) the generic superclass is BaseObserver<User>, giving
     * [User]; a subclass with no type argument gets a plain Class and fails here.
     */
    override fun getActualTypeArguments(): Array<Type> {
        try {
            val superClass = javaClass.genericSuperclass
            if (superClass is Class<*>) { // sanity check
                throw RuntimeException("Missing type parameter.")
            }
            val parameterized = superClass as ParameterizedType
            return parameterized.actualTypeArguments
        } catch (t : Throwable) {
            throw t
        }

    }

    /**
     * 返回范型类对象
     */
    override fun getRawType(): Type {
        return ApiBean::class.java
    }

    /**
     * 返回泛型类的owner，这里为null
     */
    override fun getOwnerType(): Type? {
        return null
    }


    /**
     * @Description 解析成对象
     */
    private fun parse(response: String): ApiBean<T> {
        val bean: ApiBean<T> = Gson().fromJson(response, this)
        return bean
    }
}
