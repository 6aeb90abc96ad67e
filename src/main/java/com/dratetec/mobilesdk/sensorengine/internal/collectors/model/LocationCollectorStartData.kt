/*
 * Like the hardware start record plus elapsedRealtimeNanos, which neither override returns; they
 * give only the collector class and start time.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import kotlin.reflect.KClass

internal data class LocationCollectorStartData(
    val collector: KClass<*>,
    val collectorStartTime: Long,
    @get:JvmName("getElapsedRealtimeNanos") val elapsedRealtimeNanos: Long,
) : CollectorStartData() {
    override fun getCollectorType(): KClass<*> = collector

    override fun getStartTimestamp(): Long = collectorStartTime
}
