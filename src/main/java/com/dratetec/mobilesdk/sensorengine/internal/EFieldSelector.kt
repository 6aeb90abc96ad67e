/*
 * A singleton selector that maps a recorder state to its state name.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecorderState

internal object EFieldSelector : (RecorderState) -> Any? {
    override operator fun invoke(it: RecorderState): Any? = it.stateName
}
