package com.calbero.android.library.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 读写，file 为文件名
 */
object SharedPreferencesUtils {

    private fun sp(context: Context, file: String): SharedPreferences =
        context.getSharedPreferences(file, Context.MODE_PRIVATE)

    fun save(context: Context, file: String, key: String, value: String) {
        sp(context, file).edit().putString(key, value).apply()
    }

    operator fun get(context: Context, file: String, key: String): String = sp(context, file).getString(key, "") ?: ""

    fun saveBoolean(context: Context, file: String, key: String, value: Boolean) {
        sp(context, file).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, file: String, key: String): Boolean = sp(context, file).getBoolean(key, false)

    fun saveLong(context: Context, file: String, key: String, value: Long) {
        sp(context, file).edit().putLong(key, value).apply()
    }

    fun getLong(context: Context, file: String, key: String, default: Long): Long = sp(context, file).getLong(key, default)

    fun remove(context: Context, file: String, key: String) {
        sp(context, file).edit().remove(key).apply()
    }
}
