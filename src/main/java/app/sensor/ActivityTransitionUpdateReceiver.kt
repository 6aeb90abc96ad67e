/*
 * Builds the broadcast PendingIntent that activity transition requests hand to the system.
 */
package app.sensor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dratetec.mobilesdk.sensorengine.internal.wakeup.WakeupActivityReceiver

/**
 * The broadcast that activity transition updates are delivered to: WakeupActivityReceiver.
 */
internal object ActivityTransitionUpdateReceiver {
    /**
     * The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call,
     * and FLAG_MUTABLE lets the system add the transition results to it.
     */
    fun createPendingIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            WakeupActivityReceiver.requestCode,
            Intent(context, WakeupActivityReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
}
