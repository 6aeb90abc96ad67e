package com.talvario.drivewell.app

/**
 * The outcome of a synchronous server request: the parsed body, or the HTTP code of a failure.
 */
sealed class ServerResponse<out T> {
    data class Success<out T>(val data: T) : ServerResponse<T>()

    data class Error(
        val httpCode: Int?,
        val errorCode: Int? = null,
        val errorMessageId: Int? = null,
    ) : ServerResponse<Nothing>()
}
