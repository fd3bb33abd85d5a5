/*
 * Shows toast messages through one Toast kept in the companion object. The first call builds it
 * from the application context and centers it. Later calls reuse it, changing only its text and
 * duration, so a new message replaces the one on screen instead of queuing behind it. The
 * resource-id and format-argument overloads turn their input into a finished string and pass it to
 * the String overload.
 */
package com.calbero.android.library.util

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import android.view.Gravity
import android.widget.Toast

class ToastUtils private constructor() {

    init {
        // Throwing here makes construction fail even when the private constructor is reached
        // through reflection.
        throw AssertionError()
    }

    companion object {
        private var sToast: Toast? = null

        @JvmOverloads
        @JvmStatic
        fun showToast(context: Context, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
            val message = context.resources.getString(resId)
            showToast(context, message, duration)
        }


        @SuppressLint("ShowToast")
        @JvmOverloads
        @JvmStatic
        fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
            if (sToast == null) {
                // The application context keeps the long-lived cached Toast from holding on to an
                // activity.
                sToast = Toast.makeText(context.applicationContext, null, duration)
                sToast?.setText(message)
                sToast!!.setGravity(Gravity.CENTER, 0, 0)
            } else {
                sToast!!.setText(message)
                // A reused Toast keeps its previous duration, so the duration has to be set again
                // on every call.
                sToast!!.duration = duration
            }
            sToast!!.show()
        }

        @JvmStatic
        fun showToast(context: Context, @StringRes resId: Int, duration: Int, vararg args: Any?) {
            val message = context.getString(resId)
            // String.format uses the default locale: for example, "%d items" with 3 gives "3
            // items".
            val formatMessage = String.format(message, *args)
            showToast(context, formatMessage, duration)
        }

        @JvmStatic
        fun showToast(context: Context, message: String, duration: Int, vararg args: Any?) {
            val formatMessage = String.format(message, *args)
            showToast(context, formatMessage, duration)
        }
    }
}
