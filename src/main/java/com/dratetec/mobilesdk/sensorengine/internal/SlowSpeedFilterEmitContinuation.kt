package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SlowSpeedFilter

/**
 * Emits null downstream, so the flow must accept a null value.
 */
internal class SlowSpeedFilterEmitContinuation(private val flow: SlowSpeedFilter) { suspend fun resume() = flow.emit(null!!) }
