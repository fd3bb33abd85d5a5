/*
 * Unchecked exception with a server error code and message, which ExceptionEngine copies into
 * ApiException.
 */
package com.calbero.android.library.network.exception

class ServerException(val errorCode: Int, override val message: String) : RuntimeException()
