/*
 * Uploads a batch of heartbeats and, by the kind of failure, decides whether it is swallowed,
 * rethrown or followed by saveHeartbeats. invoke switches to the default scope and hands this
 * uploader to StoredHeartbeatUploader. In uploadWithRetry the batch goes to the EventSender first,
 * and it reaches saveHeartbeats only after a successful send or a client-error rejection.
 */
package app.sensor

import kotlin.collections.mapOf
import app.network.ErrorMapper
import com.dratetec.mobilesdk.sensorengine.internal.StoredHeartbeatUploader
import java.net.SocketTimeoutException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class HeartbeatUploader(
    private val dispatcherProvider: ScopeProvider,
    internal val heartbeatRepository: HeartbeatStore,
    private val heartbeatUploaderService: EventSender,
    private val networkErrorExtractor: ErrorMapper,
) : SuspendAction2 {

    internal val uploadMutex = Mutex()

    override suspend fun invoke() = withContext(dispatcherProvider.defaultScope()) {
        StoredHeartbeatUploader(this@HeartbeatUploader).run(this)
    }

    companion object {
        private val uploadMetadata = mapOf("data_type" to "HeartbeatData")
    }

    internal suspend fun uploadWithRetry(
        heartbeats: List<@JvmSuppressWildcards HeartbeatEvent>,
    ) {
        val logMetadata = mapOf("numHeartbeats" to heartbeats.size.toString())

        SdkLogger.instance
            .logWarn(javaClass.simpleName, "Uploading heartbeats.", logMetadata, null)
        try {
            heartbeatUploaderService.send(heartbeats)
            // Reached only when send returns normally, so a failed send never saves the batch
            // here.
            heartbeatRepository.saveHeartbeats(heartbeats)
        } catch (e: SocketTimeoutException) {
            // A socket timeout is logged and swallowed: nothing is saved and nothing is rethrown,
            // so the caller sees a normal return.
            SdkLogger.instance
                .logInfo(
                    javaClass.simpleName,
                    "Retryable heartbeat upload failure.",
                    uploadMetadata,
                    e,
                )
        } catch (e: Throwable) {
            // Other failures are classified by their mapped HTTP code. The order matters, because
            // server errors must match before the broad not-a-client-error branch.
            when (val httpError = networkErrorExtractor.mapError(e).httpCode) {
                in HttpStatusRanges.serverErrors -> {
                    SdkLogger.instance
                        .logInfo(
                            javaClass.simpleName,
                            "Retryable heartbeat upload failure.",
                            uploadMetadata,
                            e,
                        )
                    throw e
                }

                // Any code outside clientErrors that was not already matched as a server error is
                // also rethrown, but logged only at verbose level.
                !in HttpStatusRanges.clientErrors -> {
                    SdkLogger.instance.logVerbose(
                        javaClass.simpleName,
                        "Retryable heartbeat upload failure.",
                        uploadMetadata,
                        e,
                    )
                    throw e
                }

                else -> {
                    SdkLogger.instance.logVerbose(
                        javaClass.simpleName,
                        "Heartbeat upload failure.",
                        uploadMetadata,
                        e,
                    )
                    // A client error is final: the batch goes to saveHeartbeats just as after a
                    // success, and the call returns normally.
                    heartbeatRepository.saveHeartbeats(heartbeats)
                }
            }
        }
    }
}
