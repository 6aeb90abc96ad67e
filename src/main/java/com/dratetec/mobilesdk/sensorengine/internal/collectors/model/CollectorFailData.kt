/*
 * Wraps one collector's KClass; data-class equality compares only that class.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import kotlin.reflect.KClass

internal data class CollectorFailData(
    @get:JvmName("getCollector") val collector: KClass<*>
) : BaseData(), CollectorData
