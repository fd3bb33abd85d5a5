/*
 * Becomes the default handler for uncaught exceptions on init. On a crash it logs, prints the
 * stack trace and calls ActivityCollector.finishAll, which exits the process.
 */
package com.calbero.android.library.application

import com.calbero.android.library.util.LogUtils

class CrashHandler private constructor(): Thread.UncaughtExceptionHandler{

    companion object {
        var instance = CrashHandler()
    }

    fun init(){
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        LogUtils.e("crash...")
        ex.printStackTrace()
        ActivityCollector.finishAll()
    }
}
