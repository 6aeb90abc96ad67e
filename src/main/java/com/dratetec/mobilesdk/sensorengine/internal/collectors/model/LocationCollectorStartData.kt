package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import kotlin.reflect.KClass

/**
 * Location start marker that also carries elapsedRealtimeNanos alongside collectorStartTime.
 */
internal data class LocationCollectorStartData(
    override val collector: KClass<*>,
    override val collectorStartTime: Long,
    @get:JvmName("getElapsedRealtimeNanos") val elapsedRealtimeNanos: Long,
) : CollectorStartData()
