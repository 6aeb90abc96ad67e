package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DispatchingDataSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * withContext body of DispatchingDataSource.refresh: runs the delegate's refresh on the
 * dispatcher the caller switched to and returns when it has finished.
 */
class RefreshBlock(
    private val owner: DispatchingDataSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.delegate.refresh()
    }
}
