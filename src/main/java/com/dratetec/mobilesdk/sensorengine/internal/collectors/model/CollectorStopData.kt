/*
 * Carries a collector's KClass as BaseData; equal when classes match.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import kotlin.reflect.KClass

internal data class CollectorStopData(
    @get:JvmName("getCollector") val collector: KClass<*>
) : BaseData(), CollectorData
