package com.talvario.mobilesdk.core.api.generic.error

/**
 * Error details
 */
data class ErrorDetails(
    /**
     * Error code.
     */
    val errorCode: Int,
    /**
     * Error message, may be null.
     */
    val errorMessage: String?,
    /**
     * Additional info for the error. Can be null.
     */
    val errorDetails: String?
)
