/*
 * Suspends on the uploader's checkCollectOnlyPeriod call and returns its result unchanged.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatchUploader

internal class GatewayContinuation(private val uploader: BatchUploader) {
    suspend fun invokeSuspend(): Any? {
        return uploader.checkCollectOnlyPeriod()
    }
}
