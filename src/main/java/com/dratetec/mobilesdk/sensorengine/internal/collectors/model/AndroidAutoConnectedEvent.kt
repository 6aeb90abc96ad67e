package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

/**
 * Emitted when the phone connects to Android Auto, with the battery level read at that moment.
 */
data class AndroidAutoConnectedEvent(
    val batteryLevel: Float,
) : BaseData()
