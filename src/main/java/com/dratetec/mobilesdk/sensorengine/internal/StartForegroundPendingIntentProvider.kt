/*
 * Builds a broadcast PendingIntent carrying the ACTION_START_FOREGROUND action, using the context
 * held by the manager.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.app.PendingIntent
import android.content.Intent
import com.dratetec.mobilesdk.sensorengine.internal.service.RecordingServiceStarterReceiver
import app.sensor.DeviceIdDataStoreImpl as GeofenceManager
import app.sensor.PendingIntentFlags

internal class StartForegroundPendingIntentProvider(
  private val manager: GeofenceManager,
) : () -> PendingIntent {
  override fun invoke(): PendingIntent {
    val context = manager.context
    val flags = PendingIntentFlags.FLAGS or PendingIntent.FLAG_UPDATE_CURRENT
    val intent = Intent()
    intent.action = "com.dratetec.mobilesdk.sensorengine.ACTION_START_FOREGROUND"
    // setClass makes the intent explicit, so the broadcast goes only to
    // RecordingServiceStarterReceiver.
    intent.setClass(context, RecordingServiceStarterReceiver::class.java)
    // Request code 0 plus FLAG_UPDATE_CURRENT means repeated calls match the same PendingIntent
    // and update it rather than creating another.
    return PendingIntent.getBroadcast(context, 0, intent, flags)
  }
}
