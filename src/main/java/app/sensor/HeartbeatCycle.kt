/*
 * Runs one heartbeat cycle in fixed order: stops the session, uploads, invokes the heartbeat
 * uploader, then uploads all tick files, each awaited in turn.
 */
package app.sensor

internal class HeartbeatCycle(
    private val uploader: Uploader,
    private val heartbeatUploader: HeartbeatUploader,
    val heartbeatTriggerer: SensorSession,
    private val tickFileUploadFacade: TickTask
) {
    suspend fun runCycle() {
        heartbeatTriggerer.stop()
        uploader.upload()
        heartbeatUploader.invoke()
        tickFileUploadFacade.uploadAllTickFiles()
    }
}
