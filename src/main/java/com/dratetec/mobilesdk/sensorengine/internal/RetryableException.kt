package com.dratetec.mobilesdk.sensorengine.internal

/**
 * A failure after which the flow may be retried (RetryDelayLambda waits and retries on it).
 */
class RetryableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
