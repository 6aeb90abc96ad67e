/*
 * Forwards hard-brake events from a recording toggle's state flow to one listener, converting each
 * to a HardBrakeEvent with a millisecond Date and a required identifier. setListener launches a
 * collecting coroutine in the injected scope, stores it atomically and cancels whatever job was
 * stored before.
 */
package com.talvario.sdk.hardbrake

import com.talvario.sdk.CLog
import com.talvario.sdk.internal.di.GlobalScope
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.SensorEngineHardBrakeEvent
import app.network.RecordingToggle

internal class HardBrakeDetectorImpl(
    private val sensorEngineHardBrakeDetector: RecordingToggle,
    @GlobalScope private val scope: CoroutineScope,
) : HardBrakeDetector() {

    companion object {
        private const val TAG = "HardBrakeDetector"
    }

    /**
     * Job of the current listener's collector; null when none is set.
     */
    private val activeJob = AtomicReference<Job?>(null)

    private fun SensorEngineHardBrakeEvent.toHardBrakeEvent(): HardBrakeEvent = HardBrakeEvent(
        timestamp = Date(time.toInstant().toEpochMilli()),
        identifier = requireNotNull(identifier) { "Missing identifier" }
    )

    @Suppress("TooGenericExceptionCaught", "UNCHECKED_CAST")
    private suspend fun collectEvents(listener: HardBrakeEventListener): Unit =
        (sensorEngineHardBrakeDetector.stateFlow() as kotlinx.coroutines.flow.Flow<SensorEngineHardBrakeEvent>).collect { value ->
            runCatching { value.toHardBrakeEvent() }
                .recoverCatching {
                    CLog.e(TAG, "Invalid event", it)
                    // Skips the listener for an event lacking an identifier.
                    return@collect
                }
                .mapCatching(listener::onHardBrake)
                .onFailure { CLog.e(TAG, "onHardBrake failed", it) }
        }

    override fun setListener(listener: HardBrakeEventListener?) {
        // A null listener gives a null job, so setListener(null) only cancels the running
        // collection.
        val newJob = listener?.let { scope.launch { collectEvents(it) } }
        activeJob.getAndSet(newJob)?.cancel()
    }
}
