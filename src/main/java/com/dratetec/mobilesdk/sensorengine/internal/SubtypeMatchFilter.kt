/*
 * Predicate over session states that returns true only for a DrivingSession, including its
 * subclasses, and false for every other state.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DrivingSession
import app.sensor.SessionState as SensorEvent3
import kotlin.jvm.internal.Lambda

internal object SubtypeMatchFilter : Lambda<Boolean>(1), (SensorEvent3) -> Boolean {
    override operator fun invoke(it: SensorEvent3): Boolean {
        return it is DrivingSession
    }
}
