/*
 * Keeps Play services activity-transition updates registered while a coroutine run is active.
 * start calls runConfiguration on the dispatcher provider's unconfined context, and
 * wakeupAndCollect drives runOnce through RetryingFlow. Each runOnce waits for the
 * activity-recognition permission, registers vehicle and bicycle transitions when enabled, holds
 * until cancelled, then unregisters in a finally block. Request and removal share one
 * PendingIntent, and each step logs a failure by kind before rethrowing it.
 */
package app.sensor

import android.app.PendingIntent
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.dratetec.mobilesdk.sensorengine.internal.RetryingFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.network.StateProvider
import com.dratetec.mobilesdk.sensorengine.internal.runConfiguration

internal class ActivityTransitionManager(
    val context: Context,
    private val permissionWatcher: PermissionWatcher,
    private val activityRecognitionClient: ActivityRecognitionClient,
    private val dispatcherProvider: DispatcherProvider,
    val sdkConfiguration: StateProvider,
    val recordingManager: RecordingManager,
    private val retryConfiguration: RetryConfiguration,
    private val buildMaster: BuildInfo,
) : Startable {
    /**
     * kotlin.Lazy, so the same PendingIntent instance is used both to request and to remove updates.
     */
    private val pendingIntent: PendingIntent by lazy { ActivityTransitionUpdateReceiver.createPendingIntent(context) }

    override suspend fun start() {
        withContext(dispatcherProvider.unconfinedScope()) {
            runConfiguration()
        }
    }

    @VisibleForTesting
    suspend fun wakeupAndCollect(enableActivityTransition: Boolean) {
        // runOnce is passed to RetryingFlow.wrapTryCatch with an exponential backoff delay built
        // from retryConfiguration, and collect() drains the resulting flow, so this call suspends
        // while that flow runs.
        runCatching {
            RetryingFlow
                .wrapTryCatch({ runOnce(enableActivityTransition) }, exponentialBackOffDelay(retryConfiguration))
                .collect()
        }
            .onFailure {
                // A failure that escapes the flow is logged here and not rethrown: cancellation as
                // a warning, anything else as an error.
                when (it) {
                    is CancellationException -> SdkLogger.logWarn(javaClass.simpleName, "Wakeup activity manager retry cancelled")
                    else -> SdkLogger.logError(javaClass.simpleName, "Wakeup activity manager gave up", throwable = it)
                }
            }
    }

    @VisibleForTesting
    suspend fun runOnce(enableActivityTransition: Boolean) {
        // The wait sits outside the try, so a failed or cancelled wait skips
        // removeActivityUpdates.
        waitForPermission()
        try {
            SdkLogger.logWarn(javaClass.simpleName, "running")
            // With the flag false nothing is registered, but the finally block still calls
            // removeActivityUpdates.
            if (enableActivityTransition) {
                requestActivityUpdates()
                // Keep the updates registered until this run is cancelled
                awaitCancellation()
            }
        } finally {
            // Runs after cancellation, a failed request or the disabled path, so the registration
            // is torn down whenever the run ends.
            removeActivityUpdates()
            SdkLogger.logWarn(javaClass.simpleName, "running done")
        }
    }

    private suspend fun waitForPermission() = runCatching {
        permissionWatcher.waitForGranted(
            listOf(
                if (buildMaster.isApi29OrLater) {
                    android.Manifest.permission.ACTIVITY_RECOGNITION
                } else {
                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
                },
            ),
        )
        SdkLogger.logWarn(javaClass.simpleName, "got permission")
    }
        .onFailure {
            // Both branches only log, and getOrThrow then rethrows the failure, so runOnce stops
            // before registering anything.
            when (it) {
                is CancellationException -> SdkLogger.logWarn(javaClass.simpleName, "Wakeup activity manager wait for permission cancelled")
                else -> SdkLogger.logVerbose(javaClass.simpleName, "Failed waiting for permission", throwable = it)
            }
        }
        .getOrThrow()

    @VisibleForTesting
    suspend fun requestActivityUpdates() = runCatching {
        // Registers the four transitions with pendingIntent, and await suspends until the Task
        // completes, throwing if it fails.
        activityRecognitionClient.requestActivityTransitionUpdates(buildActivityTransitionRequest(), pendingIntent).await()
        SdkLogger.logWarn(javaClass.simpleName, "requested activity updates")
    }
        .onFailure {
            when (it) {
                is CancellationException -> SdkLogger.logWarn(javaClass.simpleName, "Wakeup activity manager request updates cancelled")
                else -> SdkLogger.logVerbose(javaClass.simpleName, "Requesting activity transition updates failed", throwable = it)
            }
        }
        .getOrThrow()

    @VisibleForTesting
    suspend fun removeActivityUpdates() = runCatching {
        // Uses the same pendingIntent as the request, so the removal targets that registration.
        activityRecognitionClient.removeActivityTransitionUpdates(pendingIntent).await()
        SdkLogger.logWarn(javaClass.simpleName, "removed activity updates")
    }
        .onFailure {
            // Rethrown as well, so an error here propagates out of runOnce's finally block.
            when (it) {
                is CancellationException -> SdkLogger.logWarn(javaClass.simpleName, "Wakeup activity manager remove updates cancelled")
                else -> SdkLogger.logVerbose(javaClass.simpleName, "Removing activity transition updates failed", throwable = it)
            }
        }
        .getOrThrow()

    private companion object {
        // Crosses two activity types with two transition types in activity-major order: IN_VEHICLE
        // ENTER, IN_VEHICLE EXIT, ON_BICYCLE ENTER, ON_BICYCLE EXIT, giving four transitions.
        fun buildActivityTransitionRequest(): ActivityTransitionRequest {
            val transitionTypes =
                listOf(ActivityTransition.ACTIVITY_TRANSITION_ENTER, ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            val activityTypes =
                listOf(
                    DetectedActivity.IN_VEHICLE,
                    DetectedActivity.ON_BICYCLE,
                )
            val transitions =
                activityTypes.flatMap { activityType ->
                    transitionTypes.map { transitionType ->
                        ActivityTransition.Builder()
                            .setActivityType(activityType)
                            .setActivityTransition(transitionType)
                            .build()
                    }
                }

            // Build the ActivityTransition request object
            return ActivityTransitionRequest(transitions)
        }
    }
}
