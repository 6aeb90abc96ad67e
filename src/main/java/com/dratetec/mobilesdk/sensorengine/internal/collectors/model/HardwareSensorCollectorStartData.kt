/*
 * Stores a collector class and its start time, returned through CollectorStartData's
 * getCollectorType and getStartTimestamp overrides.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import kotlin.reflect.KClass

internal data class HardwareSensorCollectorStartData(
    val collector: KClass<*>,
    val collectorStartTime: Long,
) : CollectorStartData() {
    override fun getCollectorType(): KClass<*> = collector

    override fun getStartTimestamp(): Long = collectorStartTime
}
