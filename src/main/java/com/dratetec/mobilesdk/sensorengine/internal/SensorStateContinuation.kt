/*
 * Holds a ModelSaver whose classify method is the target of invokeSuspend.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelSaver

internal class SensorStateContinuation(private val saver: ModelSaver) {
  suspend fun invokeSuspend() = saver.classify(null!!)
}
