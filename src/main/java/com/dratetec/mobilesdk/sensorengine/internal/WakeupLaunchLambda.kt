package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.WakeupCoordinator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Wake-up window length in seconds. No configured value of this role exists; it is taken as the
 * default moving-state timeout (UbiMovingStateFactory: 180 s), so a wake-up keeps the engine up for
 * as long as the filter engine needs to decide whether the device is moving.
 */
internal const val WAKEUP_WINDOW_SECONDS = 180.0

/**
 * Launched body of WakeupCoordinator.setCallback: raises the wake-up count for the wake-up window
 * and lowers it again afterwards (also when cancelled), see RetryWithDelay.
 */
internal class WakeupLaunchLambda(
    private val owner: WakeupCoordinator,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RetryWithDelay(owner, WAKEUP_WINDOW_SECONDS)()
    }
}
