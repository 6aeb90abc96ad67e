package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import kotlin.reflect.KClass

/**
 * Start marker for a hardware sensor collector, holding only its class and start time.
 */
internal data class HardwareSensorCollectorStartData(
    override val collector: KClass<*>,
    override val collectorStartTime: Long,
) : CollectorStartData()
