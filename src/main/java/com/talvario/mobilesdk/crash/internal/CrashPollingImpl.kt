/*
 * Keeps crash data fresh by calling crashManager.refresh repeatedly while a session exists and a
 * current crash polling state is observed, until a deadline taken from that state passes. run
 * combines session presence with the observed state, and flatMapLatest cancels any running poll
 * whenever that pair changes, starting a new one for a non-null state. Each poll repeats after the
 * state's interval, and exceptions go to exponentialBackoff(delay) through retryWhen.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.ClockProvider
import com.talvario.mobilesdk.util.internal.exponentialBackoff
import com.talvario.mobilesdk.util.internal.repeatWhen
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

internal class CrashPollingImpl(
    private val currentCrashPollingRepository: CurrentCrashPollingRepository,
    private val crashManager: CrashManager,
    private val idProvider: SessionRepository,
    private val clocks: ClockProvider,
) : CrashPollingRunner {

    override suspend fun run() {
        // Only session presence matters, so a missing session yields null and stops polling even
        // when a crash state exists.
        idProvider.sessionFlow.map { it != null }
            .combine(currentCrashPollingRepository.observeCurrentCrash()) { id, s ->
                if (id) s else null
            }
            .distinctUntilChanged()
            .flatMapLatest {
                if (it == null) {
                    // emptyFlow completes at once, so no refresh happens for a null state.
                    emptyFlow<Unit>()
                } else {
                    val delay = it.intervalInMillis
                    // The deadline is the state update time plus maxTimeInMillis, e.g. update time
                    // T with 600000 gives T plus ten minutes.
                    val endTime = it.accidentStateUpdatedAt.plus(it.maxTimeInMillis, ChronoUnit.MILLIS).toInstant()
                    poll(
                        delay,
                        endTime
                    )
                }
            }
            .collect()
    }

    private fun poll(delay: Long, endTime: Instant) = flow<Unit> {
        crashManager.refresh()
    }.repeatWhen(
        retry(delay, endTime)
    ).retryWhen(exponentialBackoff(delay))

    /**
     * Compares the current time on the UTC clock with endTime before each repeat, so the deadline
     * is checked only between refreshes; with delay 5000, refreshes are spaced at least five
     * seconds apart until the deadline.
     */
    private fun retry(
        delay: Long,
        endTime: Instant,
    ): suspend FlowCollector<*>.(Long) -> Boolean = {
        // Here, a value of `true` means continue retrying while false stops the flow.
        if (Instant.now(clocks.utcClock).isBefore(endTime)) {
            // Ensure we have a delay between requests.
            delay(delay)
            true
        } else {
            // Once the deadline is reached or passed, no further refresh starts.
            false
        }
    }
}
