/*
 * Implements Uploader by delegating to a tick file rotator, an upload facade and a config state
 * holder; flush calls rotate before uploadAllTickFiles, whereas upload uploads without rotating.
 */
package app.sensor

import app.network.UploadConfiguration
import app.network.Uploader

class TickFileUploadManager(
    private val tickFileRotator: TickFileRotator,
    private val uploadConfigProvider: StateFlowHolder,
    private val tickFileUploadFacade: TickTask,
) : Uploader {
    override suspend fun fetchDeviceId(): String? = tickFileRotator.rotate() as String?

    override suspend fun flush() {
        tickFileRotator.rotate()
        tickFileUploadFacade.uploadAllTickFiles()
    }

    override suspend fun upload() {
        tickFileUploadFacade.uploadAllTickFiles()
    }

    override suspend fun applyUploadConfig(config: UploadConfiguration) {
        uploadConfigProvider.setState(config)
    }
}
