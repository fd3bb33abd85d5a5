// Stand-in for Anko (org.jetbrains.anko.internals), not the library's code: written from the app's calls.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import org.jetbrains.anko.AnkoException
import java.io.Serializable

/**
 * Builds an explicit Intent, copying each extra by its runtime type, and starts activities with
 * it, optionally for a result; unsupported types throw AnkoException.
 */
object AnkoInternals {
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
        ctx.startActivity(createIntent(ctx, activity, params))

    fun internalStartActivityForResult(act: Activity, activity: Class<out Activity>, requestCode: Int, params: Array<out Pair<String, Any?>>) =
        act.startActivityForResult(createIntent(act, activity, params), requestCode)

    private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        for ((k, v) in params) {
            when (v) {
                null -> intent.putExtra(k, null as Serializable?)
                is Int -> intent.putExtra(k, v)
                is Long -> intent.putExtra(k, v)
                is String -> intent.putExtra(k, v)
                is CharSequence -> intent.putExtra(k, v)
                is Float -> intent.putExtra(k, v)
                is Double -> intent.putExtra(k, v)
                is Char -> intent.putExtra(k, v)
                is Short -> intent.putExtra(k, v)
                is Byte -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v)
                is IntArray -> intent.putExtra(k, v)
                is LongArray -> intent.putExtra(k, v)
                is FloatArray -> intent.putExtra(k, v)
                is DoubleArray -> intent.putExtra(k, v)
                is CharArray -> intent.putExtra(k, v)
                is ShortArray -> intent.putExtra(k, v)
                is ByteArray -> intent.putExtra(k, v)
                is BooleanArray -> intent.putExtra(k, v)
                is Array<*> -> when {
                    // This stub stores an array of any other element type as Serializable, whereas
                    // Anko throws AnkoException for it.
                    v.isArrayOf<String>() -> intent.putExtra(k, v as Array<String?>)
                    v.isArrayOf<CharSequence>() -> intent.putExtra(k, v as Array<CharSequence?>)
                    v.isArrayOf<Parcelable>() -> intent.putExtra(k, v as Array<Parcelable?>)
                    else -> intent.putExtra(k, v as Serializable)
                }
                is Bundle -> intent.putExtra(k, v)
                is Parcelable -> intent.putExtra(k, v)
                is Serializable -> intent.putExtra(k, v)
                else -> throw AnkoException("Intent extra $k has wrong type ${v.javaClass.name}")
            }
        }
    }
}
