/*
 * Interface over tick-file uploading with two calls: rotate, which returns a String, and upload,
 * which returns a Boolean result.
 */
package com.talvario.sdk.internal.tickuploader

import app.network.Uploader
import com.talvario.mobilesdk.core.internal.LogFacade
import kotlinx.coroutines.runBlocking


interface SensorEngineTickFileUploadManagerWrapper {
    fun rotate(): String
    fun upload(): Boolean
}
