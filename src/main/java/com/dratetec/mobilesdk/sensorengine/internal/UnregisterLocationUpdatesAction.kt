/*
 * Undoes an activity-recognition registration. It first unregisters the broadcast receiver from
 * the wrapper's context, then asks the ActivityRecognitionClient to remove updates for the same
 * PendingIntent. Removal runs asynchronously as a Play services Task, and only a failure is
 * observed, which is logged as an error and not reported to the caller.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.app.PendingIntent
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.tasks.OnFailureListener
import app.sensor.SdkLogger
import app.sensor.ActivityRecognitionReceiver
import app.sensor.GoogleActivityWrapper

class UnregisterLocationUpdatesAction(
    private val owner: GoogleActivityWrapper,
    private val broadcastReceiver: ActivityRecognitionReceiver,
    private val pendingIntent: PendingIntent
) : () -> Unit {
    override fun invoke() {
        this.owner.context.unregisterReceiver(this.broadcastReceiver)
        val activityClient = this.owner.activityClient as ActivityRecognitionClient
        val activityIntent = this.pendingIntent
        val task = activityClient.removeActivityUpdates(activityIntent)
        task.addOnFailureListener(OnFailureListener { SdkLogger.instance.logError("GoogleActivityWrapper", "Removing activity updates failed", emptyMap(), it) })
    }
}
