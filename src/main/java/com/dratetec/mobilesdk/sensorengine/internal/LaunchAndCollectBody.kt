package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.WifiNameFilter
import kotlinx.coroutines.CoroutineScope

/**
 * Side job of [LaunchAndCollectLambda]: on every tick of the owner's retry flow the permission
 * status is recomputed, so the missing-permission list the main collection waits on is kept fresh.
 */
internal class LaunchAndCollectBody(
    private val owner: WifiNameFilter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.flow.collect { owner.settings.refresh() }
    }
}
