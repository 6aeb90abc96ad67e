/*
 * Converts each raw SensorEvent into BaseData using the owner's sensor type. If conversion throws
 * anything, the error goes to the owner's reportCollectorError and null is returned instead of the
 * exception propagating.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BaseSensorCollector
import android.hardware.SensorEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

internal class SensorEventMapper(
    private val ownerCollector: BaseSensorCollector
) : Function1<SensorEvent, BaseData?> {

    @Suppress("ktlint:standard:function-naming")
    override fun invoke(it: SensorEvent): BaseData? {
        return try {
            ownerCollector.toBaseData(ownerCollector.getSensorType(), it)
        } catch (e: Throwable) {
            ownerCollector.reportCollectorError(e)
            null
        }
    }

}
