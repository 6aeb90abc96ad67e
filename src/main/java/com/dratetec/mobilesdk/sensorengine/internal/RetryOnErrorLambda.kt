package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.delay

// Retries only on registration failures, after a five second pause.
suspend fun Throwable.retryOnRegistrationError() = when (this) {
        is SensorRegistrationException -> true.also { delay(5000) }
        else -> false
    }
