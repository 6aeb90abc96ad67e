/*
 * Undoes an activity-transition registration: it unregisters the broadcast receiver from the
 * owner's context, then asks the activity recognition client to stop updates for the owner's
 * transition intent.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.google.android.gms.location.ActivityRecognitionClient

import app.sensor.SdkLogger
import app.sensor.ActivityTransitionReceiver
import app.sensor.GoogleActivityWrapper


/**
 * @suppress
 */
public class LocationReceiverUnregister(@JvmField val owner: GoogleActivityWrapper, @JvmField val receiver: ActivityTransitionReceiver): Function0<Unit>{
    override operator fun invoke(){
        owner.context.unregisterReceiver(receiver)
        val obj = owner.activityClient
        val intent = owner.uaTransitionIntent
        val checked = (obj as ActivityRecognitionClient).removeActivityTransitionUpdates(intent)
        // Failures are only logged, and the task is not awaited, so invoke returns before removal
        // finishes.
        checked.addOnFailureListener { exception ->
            SdkLogger.instance.logError("GoogleActivityWrapper", "Removing activity transition updates failed", emptyMap(), exception)
        }
    }
}
