package com.dratetec.mobilesdk.sensorengine.internal

import android.app.PendingIntent
import apicall.ApiCallBuilder
import app.codec.adapters.MultiJsonAdapter
import com.google.android.gms.common.api.g_2
import com.google.android.gms.internal.location.a_2
import com.google.android.gms.internal.location.c_2
import app.sensor.ActivityRecognitionReceiver
import app.sensor.GoogleActivityWrapper

class UnregisterLocationUpdatesAction(
    private val owner: GoogleActivityWrapper,
    private val broadcastReceiver: ActivityRecognitionReceiver,
    private val pendingIntent: PendingIntent
) : () -> Unit {
    override fun invoke() {
        // Unregistering comes first; unregisterReceiver throws IllegalArgumentException for a
        // receiver not registered, so a repeated invoke fails before the remote call.
        this.owner.context.unregisterReceiver(this.broadcastReceiver)
        // Throws ClassCastException when activityClient is not an a_2.
        val privacyWorker: g_2 = this.owner.activityClient as a_2
        val activityIntent = this.pendingIntent
        val builder = ApiCallBuilder.create()
        builder.remoteCall = c_2(1, activityIntent)
        builder.methodKey = 2402
        val task = privacyWorker.c(1, builder.build())
        task.m(MultiJsonAdapter(13))
    }
}
