/*
 * Success and failure callbacks for a permission request, matched by requestCode.
 */
package com.calbero.huigeek.ui

interface OnRequestPermissionListener {
    fun onSuccees()

    fun onFail()

    fun requestCode(): Int
}
