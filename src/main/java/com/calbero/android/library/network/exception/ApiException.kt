/*
 * Exception with a numeric error code and a mutable user-facing message.
 */
package com.calbero.android.library.network.exception

class ApiException(val errorCode: Int, override var message: String = "", cause: Throwable? = null) : Exception(cause)
