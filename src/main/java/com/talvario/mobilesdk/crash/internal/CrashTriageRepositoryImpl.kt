package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.internal.network.crashassist.model.CrashConfirmationRequest
import com.talvario.mobilesdk.crash.internal.network.crashassist.model.CrashFeedbackRequest
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.ClockProvider
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import com.talvario.mobilesdk.util.internal.formatInstant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.UUID

/**
 * Default implementation of [CrashEventReporter].
 *
 * @param crashAssistService The service the triage requests are sent to.
 * @param clocks Supplies the clock for the request timestamps.
 * @param idProvider Supplies the current session.
 * @param dispatchers Dispatchers the requests run on.
 */
internal class CrashTriageRepositoryImpl(
    private val crashAssistService: CrashAssistApi,
    private val clocks: ClockProvider,
    private val idProvider: SessionRepository,
    private val dispatchers: DispatcherProvider
) : CrashEventReporter {

    /**
     * Sends the user's verification of the crash.
     */
    override suspend fun submitReport(crash: InternalCrash, verified: Boolean) {
        // Both the session update and the request run on the main dispatcher.
        withContext(dispatchers.mainDispatcher()) {
            // Re-applies the current session before the request, so the call runs with the session
            // the flow holds now.
            idProvider.updateSession(idProvider.sessionFlow.first())

            // Without a correlation key a fresh random UUID is sent, so such requests cannot be
            // matched to earlier ones for the same crash.
            crashAssistService.submitUserVerification(
                crash.correlationId ?: UUID.randomUUID().toString(),
                crash.crashId,
                CrashFeedbackRequest(
                    userVerified = verified,
                    userVerifiedTime = formatInstant(Instant.now(clocks.utcClock))
                )
            )
        }
    }

    /**
     * Sends the user's answer on whether emergency services should be requested.
     */
    override suspend fun resubmitReport(crash: InternalCrash, confirmed: Boolean) {
        withContext(dispatchers.mainDispatcher()) {
            // Same session step as in submitReport; first() suspends until the flow emits a value.
            idProvider.updateSession(idProvider.sessionFlow.first())

            // The timestamp is taken from the UTC clock at send time, not when the crash occurred.
            crashAssistService.submitEmsRequest(
                crash.correlationId ?: UUID.randomUUID().toString(),
                crash.crashId,
                CrashConfirmationRequest(
                    emsRequested = confirmed,
                    timeOfEmsRequest = formatInstant(Instant.now(clocks.utcClock))
                )
            )
        }
    }
}
