/*
 * Holds an UploadPointsBuilder whose uploadBatches method is the target of invokeSuspend.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.UploadPointsBuilder

internal class SensorMapContinuation(private val builder: UploadPointsBuilder) {
  suspend fun invokeSuspend() = builder.uploadBatches(null!!)
}
