/*
 * Forwards refresh requests to the uploader. Each refresh() call launches a coroutine in the given
 * scope, which converts the current config extensions into an upload configuration and applies it.
 */
package com.talvario.sdk.internal.onecmt

import com.talvario.sdk.InternalConfigExtensions
import com.talvario.sdk.toSensorEngineUploadConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.Uploader

class SensorEngineUploadConfigProxyImpl(
    private val coroutineScope: CoroutineScope,
    private val internalConfigExtensions: InternalConfigExtensions,
    private val tickFileUploadManager: Uploader,
) : SensorEngineUploadConfigProxy {
    override fun refresh() {
        coroutineScope.launch {
            tickFileUploadManager.applyUploadConfig(internalConfigExtensions.toSensorEngineUploadConfiguration())
        }
    }
}
