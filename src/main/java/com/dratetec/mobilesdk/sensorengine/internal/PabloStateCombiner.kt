package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DownsamplingConfig
import app.sensor.PabloConfig
import app.sensor.PabloRepository
import kotlin.coroutines.Continuation

/**
 * combine step of PabloRepository's state flow: the processor's downsampling config (null until
 * one is set) and the SDK's crash-detection flag give the Pablo configuration, or null without a
 * config. The mapping itself is [SensorScaleMapper]'s.
 */
class PabloStateCombiner(
    private val owner: PabloRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?) -> PabloConfig? {
    override suspend fun invoke(config: Any?, crashDetectionEnabled: Any?): PabloConfig? =
        SensorScaleMapper(owner).map(config as DownsamplingConfig?, crashDetectionEnabled as Boolean)
}
