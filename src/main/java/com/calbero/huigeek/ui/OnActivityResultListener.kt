/*
 * Delivers an activity result to whoever owns the reported requestCode.
 */
package com.calbero.huigeek.ui

import android.content.Intent

interface OnActivityResultListener {
    fun onActivityResult(resultCode: Int, data: Intent?)

    fun requestCode(): Int
}
