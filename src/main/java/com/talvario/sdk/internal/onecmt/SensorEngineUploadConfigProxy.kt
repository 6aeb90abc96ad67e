/*
 * Interface with one argument-free call, refresh, for bringing the sensor engine's upload
 * configuration up to date.
 */
package com.talvario.sdk.internal.onecmt

import com.talvario.sdk.InternalConfigExtensions
import com.talvario.sdk.toSensorEngineUploadConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.Uploader


interface SensorEngineUploadConfigProxy {
    fun refresh()
}
