package com.calbero.android.library.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat

@JvmName("compatColorOf")
fun Context.compatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun compatColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * 打开拨号界面
 */
fun call(context: Context, phone: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
