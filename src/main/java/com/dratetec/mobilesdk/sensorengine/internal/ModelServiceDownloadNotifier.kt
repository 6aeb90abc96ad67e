/*
 * Passes a model download's work info hash and success flag to the SensorDataListener held in
 * lazyDownloadPath.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelDownloader
import app.sensor.SensorDataListener

internal fun ModelDownloader.notifyDownloadCompleted(
    workInfoHash: Int,
    isSuccessful: Boolean,
) {
    (lazyDownloadPath.value as SensorDataListener).onModelServiceDownloadCompleted(
        workInfoHash,
        isSuccessful,
    )
}
