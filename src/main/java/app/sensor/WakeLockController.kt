/*
 * Keeps a partial wake lock held while the latest RecorderState from the recording flow is
 * wakeful. The run method reacts to each state by acquiring or releasing the lock, and releases it
 * in a finally block whenever collection ends, fails or is cancelled.
 */
package app.sensor

import android.os.PowerManager
import app.sensor.ConfiguredState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterIsInstance

class WakeLockController(
    private val recordingManager: RecordingManager,
    powerManager: PowerManager,
) : SuspendTask {
    val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.simpleName)

    override suspend fun run() {
        try {
            runCatching {
                recordingManager
                    .getRecordingFlow().filterIsInstance<RecorderState>()
                    .onEach(::checkForWakeFulState)
                    .collect()
            }
                .onFailure {
                    // Cancellation is not logged; only other failures are reported as errors.
                    if (it !is CancellationException) {
                        SdkLogger.instance.logError(javaClass.simpleName, "Wakelock controller failure", emptyMap(), it)
                    }
                }
        } finally {
            releaseWakeLock()
        }
    }

    private fun checkForWakeFulState(recorderState: ConfiguredState) {
        runCatching {
            // Any failure here is swallowed without logging, so a bad state never ends collection.
            when (recorderState.isWakeful) {
                false -> {
                    releaseWakeLock()
                }

                true -> {
                    // The lock is reference counted by default, so acquiring again while held
                    // would need a second release.
                    if (!wakeLock.isHeld) {
                        wakeLock.acquire()
                    }
                }
            }
        }
    }

    fun releaseWakeLock() {
        runCatching {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        }.onFailure {
            SdkLogger.instance.logVerbose(javaClass.simpleName, "Failure releasing wakelock", emptyMap(), it)
        }
    }
}
