package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.sensor.SensorPlaybackController

/**
 * @suppress
 */
internal class PayloadContinuation(@JvmField public val owner: SensorPlaybackController) {
    /**
     * Streams the records of the given file.
     */
    suspend operator fun invoke(file: Uri){
        owner.streamRecords(file)
    }
}
