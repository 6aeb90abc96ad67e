package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CloseableUtils
import app.sensor.ScreenConfiguration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * transformLatest step of DisplayFlowSource: each display value is emitted at once; with the
 * configuration's timer on it is emitted again every [ScreenConfiguration.seconds] seconds until a
 * newer value replaces it (as TimeoutRetryCollector does for the phone state).
 */
class ScreenConfigurationTransform(
    private val config: ScreenConfiguration,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (config.timerOn) {
            CloseableUtils.runTimed(0L, TimeUnit.SECONDS.toMillis(config.seconds), TimeoutRetryAttempt(collector, value, null))
        } else {
            collector.emit(value)
        }
    }
}
