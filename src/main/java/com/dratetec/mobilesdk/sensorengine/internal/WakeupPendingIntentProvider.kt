/*
 * Builds a broadcast PendingIntent that is delivered to WakeupActivityReceiver in the context of
 * the activity transition manager.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.app.PendingIntent
import android.content.Intent
import app.sensor.ActivityTransitionManager
import app.sensor.PendingIntentFlags
import com.dratetec.mobilesdk.sensorengine.internal.wakeup.WakeupActivityReceiver
import kotlin.jvm.internal.Lambda

internal class WakeupPendingIntentProvider(
    val provider: ActivityTransitionManager
) : Lambda<PendingIntent>(0), () -> PendingIntent {
    override fun invoke(): PendingIntent {
        val context = provider.context
        // With request code 0 and the same explicit intent, each call matches the same
        // PendingIntent. FLAG_UPDATE_CURRENT keeps that PendingIntent and replaces its extras
        // instead of creating a new one.
        val flags = PendingIntentFlags.FLAGS or PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context,
            0,
            Intent(context, WakeupActivityReceiver::class.java),
            flags)
    }
}
