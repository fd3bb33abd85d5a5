// Stand-in for Anko (org.jetbrains.anko), not the library's code: written from the app's calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Starts activities with extras through AnkoInternals, converts dp to pixels, casts found views,
 * and sets view properties whose getters throw AnkoException.
 */
class AnkoException(message: String) : RuntimeException(message)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

private fun noGetter(): Nothing = throw AnkoException("Property does not have a getter")

var TextView.textColor: Int
    get() = noGetter()
    set(v) = setTextColor(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.singleLine: Boolean
    get() = noGetter()
    set(v) = setSingleLine(v)

fun View.setBackgroundColorResource(colorId: Int) = setBackgroundColor(context.resources.getColor(colorId))
