/*
 * Producer body that forwards activity recognition results into the scope. A receiver bound to the
 * scope is registered, and updates are requested from the activity client at the given interval
 * through the pending intent. The request's cancel and failure outcomes are reported through
 * listeners. The producer then stays suspended until the channel closes, when
 * UnregisterLocationUpdatesAction runs with the monitor, receiver and pending intent.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.app.PendingIntent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.sensor.ActivityRecognitionReceiver
import app.sensor.ActivityUpdateListener
import app.sensor.GoogleActivityWrapper
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class LocationUpdatesLambda(
    private val ownerMonitor: GoogleActivityWrapper,
    private val activityFilter: IntentFilter,
    private val detectionIntervalMillis: Long,
    private val activityPendingIntent: PendingIntent
) : suspend (ProducerScope<Any?>) -> Unit {

    @Suppress("ktlint:standard:function-naming")
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val receiver = ActivityRecognitionReceiver(scope)
        // The receiver is registered before updates are requested, so it is already in place for
        // any broadcast that follows the request. The null permission means no sender permission
        // is required, and onReceive runs on the monitor's handler.
        ContextCompat.registerReceiver(
            ownerMonitor.context,
            receiver,
            activityFilter,
            null, ownerMonitor.handlerProvider.handler,
            4
        )

        // A cancelled request is reported with kind 0, a failed one with kind 1.
        ownerMonitor.activityClient.requestActivityUpdates(detectionIntervalMillis, activityPendingIntent).apply {
            // The cancel listener runs on the main thread, while the failure listener uses the
            // task's default executor.
            addOnCanceledListener(
                TaskExecutors.MAIN_THREAD,
                ActivityUpdateListener(scope, 0)
            )
            addOnFailureListener(ActivityUpdateListener(scope, 1))
        }


        val cleanup = UnregisterLocationUpdatesAction(ownerMonitor, receiver, activityPendingIntent)
        // awaitClose suspends here until the channel is closed or the collector cancels, and it
        // runs the cleanup in either case.
        scope.awaitClose(cleanup)
    }

}
