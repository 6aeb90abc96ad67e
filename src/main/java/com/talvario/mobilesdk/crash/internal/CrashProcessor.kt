/*
 * Uploads one impact as an alert through ImpactAlertApi inside retryWith. Each attempt checks
 * whether the impact is expired, builds the API model with a recomputed timestamp, and reads the
 * current session to get the driver id. Failures go through the NetworkErrorMapper: 4xx errors are
 * logged and swallowed, ending the attempt without an error, and all others are rethrown for
 * retryWith to handle.
 */
package com.talvario.mobilesdk.crash.internal

import app.network.SensorEngineImpactData
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkError
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.TimeSource
import com.talvario.mobilesdk.util.internal.retryWith
import kotlinx.coroutines.flow.first
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class CrashProcessor(
    private val impactService: ImpactAlertApi,
    private val idProvider: SessionRepository,
    private val timeProvider: TimeSource,
    private val networkErrorExtractor: NetworkErrorMapper,
    private val retryConfiguration: CrashRetryPolicy,
) : CrashEventHandler {

    /**
     * Only codes 400 through 499 count as final; for example 404 gives false and 503 or 500 give
     * true.
     */
    private fun NetworkError.isRetryable(): Boolean = when (httpCode) {
        in CLIENT_ERROR_MIN..CLIENT_ERROR_MAX -> false
        else -> true
    }

    /**
     * Each call creates a new id, so handling the same impact twice uploads it twice under
     * different ids.
     */
    override suspend fun handleEvent(
        impact: SensorEngineImpactData,
    ): Unit = upload(impact, UUID.randomUUID().toString())

    private suspend fun upload(
        impact: SensorEngineImpactData,
        impactId: String,
    ): Unit = retryWith<Unit>(retryConfiguration.policy) {
        val sequence = impact.sequence.toString()
        try {
            val now = timeProvider.currentTimeMillis
            // now is read again on each attempt, so an impact can expire between retries, and it
            // is then logged and dropped without throwing.
            if (impact.isExpired(now)) {
                CrashLogger.INSTANCE.logInfo(TAG, "Impact sequence is expired", mapOf("sequence" to sequence.toString()), null)
            } else {
                val impactEntity =
                    ImpactApiMapper.toApiModel(impact)
                // The phone timestamp is subtracted from now in whole seconds: with now at
                // 1,700,000,100,000 ms and phoneTimestamp 1,700,000,000, the value sent is 100.
                val phoneImpactTimestampSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(now) - impact.phoneTimestamp

                // first() suspends until sessionFlow emits, and the driverId comes from the value
                // that updateSession returns.
                val session = idProvider.sessionFlow.first()
                val deviceId = idProvider.updateSession(session)

                // The impactId is generated once before the retried block, so every attempt uploads
                // under the same id.
                impactService.postImpactAlert(
                    impactId,
                    deviceId.driverId,
                    impactEntity.copy(
                        timestampSeconds = phoneImpactTimestampSeconds
                    )
                )
            }
        } catch (e: Throwable) {
            // Every throwable raised in the try, including ones from mapping or session lookup, is
            // classified through this mapper.
            val error = networkErrorExtractor.toNetworkError(e)
            if (!error.isRetryable()) {
                CrashLogger.INSTANCE.logWarn(
                    TAG,
                    "Impact sequence upload failed but it is not retryable",
                    mapOf("sequence" to sequence.toString()),
                    e
                )
            } else {
                // Rethrowing hands the failure to retryWith, which decides under the configured
                // policy whether to try again.
                throw e
            }
        }
    }

    private companion object {
        private const val TAG: String = "ImpactUploader"
        private const val CLIENT_ERROR_MIN = 400
        private const val CLIENT_ERROR_MAX = 499
    }
}

/**
 * An impact older than an hour is no longer sent as an alert.
 */
private fun SensorEngineImpactData.isExpired(now: Long): Boolean = now - creationTimestamp > TimeUnit.HOURS.toMillis(1)
