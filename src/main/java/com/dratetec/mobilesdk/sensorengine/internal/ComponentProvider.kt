/*
 * Function object that returns the app component's network client when invoked.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineComponentHolder

object ComponentProvider : () -> Any {
    override fun invoke(): Any = SensorEngineComponentHolder.appComponent.networkClient
}
