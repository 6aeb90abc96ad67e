/*
 * Holds an app server error's HTTP code, error code, info and message, and turns them into an
 * exception.
 */
package com.talvario.sdk.types

internal class AppServerErrorResponse(
        val httpCode: Int,
        val errorCode: AppServerErrorCode,
        val errorInfo: AppServerErrorInfo,
        val errorMessage: String,
        val errorDetails: String? = null
) {

    /**
     * Builds a new exception on each call without throwing it; the caller throws it.
     */
    fun asException(): AppServerResponseException = AppServerResponseException(httpCode, errorCode, errorInfo, errorMessage, errorDetails)
}
