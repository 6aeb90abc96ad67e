/*
 * Wraps a single CloudUploader call and turns its outcome into an UploadResult: SUCCESS when the
 * call returns normally, FAILURE only when the mapped HTTP code falls in the client-error range,
 * and RETRY for socket timeouts, server-range codes and every other error. Coroutine cancellation
 * is rethrown rather than classified.
 */
package app.sensor

import app.network.ErrorMapper
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadResult
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Upload client implementation that classifies upload outcomes and maps them
 * to [UploadResult] values, enabling retry on transient failures
 */
public class RetryingUploader(
    private val uploaderService: CloudUploader,
    private val networkErrorExtractor: ErrorMapper
) : UploadClient {

    override suspend fun uploadBytes(bytes: ByteArray, name: String): UploadResult {
        return try {
            uploaderService.uploadBytes(bytes, name)
            UploadResult.SUCCESS
        } catch (throwable: SocketTimeoutException) {
            // The timeout catch comes before the generic Throwable catch, so a timeout is retried
            // without being passed to the error mapper.
            SdkLogger.instance.logInfo(
                javaClass.simpleName,
                "Retryable upload failure",
                emptyMap(),
                throwable
            )
            UploadResult.RETRY
        } catch (cancellation: CancellationException) {
            // Without this rethrow, the Throwable branch below would catch cancellation and report
            // it as RETRY, so the coroutine would keep running after being cancelled.
            throw cancellation
        } catch (throwable: Throwable) {
            // The HTTP code obtained from the mapper is the only input used to choose between the
            // branches below.
            val networkError = networkErrorExtractor.mapError(throwable)
            when {
                networkError.httpCode in HttpStatusRanges.serverErrors -> {
                    SdkLogger.instance.logInfo(
                        RetryingUploader::class.java.simpleName,
                        "Retryable upload failure",
                        emptyMap(),
                        throwable
                    )
                    UploadResult.RETRY
                }

                // Client-range codes are the one case treated as permanent, so the caller gets
                // FAILURE and is not asked to retry.
                networkError.httpCode in HttpStatusRanges.clientErrors -> {
                    SdkLogger.instance.logVerbose(
                        RetryingUploader::class.java.simpleName,
                        "Upload failure",
                        emptyMap(),
                        throwable
                    )
                    UploadResult.FAILURE
                }

                else -> {
                    // Any code outside both ranges ends up here and is still retried, logged at
                    // verbose level rather than info.
                    SdkLogger.instance.logVerbose(
                        RetryingUploader::class.java.simpleName,
                        "Retryable upload failure",
                        emptyMap(),
                        throwable
                    )
                    UploadResult.RETRY
                }
            }
        }
    }
}
