package app.sensor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Timed location requests (the "timedRequests" of CrashDetectionController, CrashEventDelegate and
 * RecordingModeController): each setLevel(seconds) asks for location for that many seconds. The
 * flow emits LocationRequestState(true) while at least one request is running and
 * LocationRequestState(false) otherwise, starting with false.
 */
class LevelInputSource(private val scope: CoroutineScope) : LevelSource {
    /** Number of timed requests still running. */
    private val activeRequests = MutableStateFlow(0)

    private val requests: Flow<LocationRequestState> =
        activeRequests.map { LocationRequestState(it > 0) }.distinctUntilChanged()

    override fun setLevel(level: Double) {
        scope.launch {
            activeRequests.update { it + 1 }
            try {
                delay((level * 1000).toLong())
            } finally {
                // Also released when the scope is cancelled, so the count never stays raised.
                withContext(NonCancellable) { activeRequests.update { it - 1 } }
            }
        }
    }

    override fun flow(): Flow<LocationRequestState> = requests
}
