/*
 * Builds a broadcast PendingIntent for BroadcastScheduler.ACTION that is limited to the owner's
 * own package.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.app.PendingIntent
import android.content.Intent
import app.sensor.BroadcastScheduler
import app.sensor.PendingIntentFlags

internal class PendingBroadcastFactory(
    private val owner: BroadcastScheduler
) : Function0<PendingIntent> {
    override fun invoke(): PendingIntent {
        val intent = Intent(BroadcastScheduler.ACTION).apply {
            setPackage(owner.context.packageName)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse the matching
        // PendingIntent and replace its extras; PendingIntentFlags.FLAGS is added on top.
        return PendingIntent.getBroadcast(
            owner.context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentFlags.FLAGS
        )
    }
}
