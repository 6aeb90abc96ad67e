package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [block] first after [initialDelayMillis], then every [periodMillis] until the returned job
 * is cancelled (UploadScheduler's hourly upload).
 */
fun CoroutineScope.launchPeriodically(
    initialDelayMillis: Long,
    periodMillis: Long,
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    delay(initialDelayMillis)
    while (isActive) {
        block()
        delay(periodMillis)
    }
}
