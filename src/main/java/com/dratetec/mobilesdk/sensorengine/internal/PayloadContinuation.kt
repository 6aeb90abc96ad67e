package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorPlaybackController

/**
 * @suppress
 */
internal class PayloadContinuation(@JvmField public val owner: SensorPlaybackController) {
    /**
     * Streams records with a null argument.
     */
    suspend operator fun invoke(){
        owner.streamRecords(null)
    }
}
