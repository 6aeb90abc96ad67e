/*
 * Keeps the value a suspended upload step produced, sets the high flag bit, and re-enters the
 * uploader's upload, returning whatever that call returns, whether a result or a suspension.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DataUploader
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession

internal class UploadSessionContinuation(
    private val uploader: DataUploader,
    private var savedState: Any? = null,
    private var value: Any? = null,
    private var session: UploadSession? = null,
    private var resultFlags: Int = 0
) {
    suspend operator fun invoke(value: Any?): Any? {
        this.value = value
        // High bit tells the uploader to resume rather than start over.
        resultFlags = resultFlags or Int.MIN_VALUE
        return uploader.upload()
    }
}
