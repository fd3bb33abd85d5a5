/*
 * Receives system memory and configuration callbacks for the whole app, registered from
 * BaseApplication.onCreate, and only logs them; it frees nothing.
 */
package com.calbero.android.library.application

import android.content.ComponentCallbacks2
import android.content.res.Configuration

import com.calbero.android.library.util.LogUtils

object BaseComponentCallback : ComponentCallbacks2 {
    override fun onLowMemory() {
        // Logged only; no caches are cleared here.
        LogUtils.d("onLowMemory")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onTrimMemory(level: Int) {
        // Each known trim level is logged with its constant name and raw value. Any other level,
        // such as a constant not listed here, falls through to a generic message.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> LogUtils.d("TRIM_MEMORY_RUNNING_MODERATE = $level")
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> LogUtils.d("TRIM_MEMORY_RUNNING_LOW = $level")
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> LogUtils.d("TRIM_MEMORY_RUNNING_CRITICAL = $level")
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> LogUtils.d("TRIM_MEMORY_UI_HIDDEN = $level")
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> LogUtils.d("TRIM_MEMORY_BACKGROUND = $level")
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> LogUtils.d("TRIM_MEMORY_MODERATE = $level")
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> LogUtils.d("TRIM_MEMORY_COMPLETE = $level")
            else -> {
                LogUtils.d("onTrimMemory = $level")
            }
        }
    }
}
