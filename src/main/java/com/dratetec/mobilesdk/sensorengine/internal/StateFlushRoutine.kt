/*
 * Releases the data uploader's upload mutex with a null owner; the mutex must be locked.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DataUploader

internal class StateFlushRoutine(private val owner: DataUploader) {
    suspend fun run() {
        owner.uploadMutex.unlock(null)
    }
}
