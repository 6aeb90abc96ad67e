package com.dratetec.mobilesdk.sensorengine.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.sensor.BroadcastFlowProvider
import app.sensor.NamedBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * channelFlow body of BroadcastFlowProvider.observe: registers one receiver for the given broadcast
 * actions, sends every received Intent, and unregisters when the collector goes away.
 */
internal class BroadcastReceiverBlock(
    private val owner: BroadcastFlowProvider,
    private val broadcasts: Array<out NamedBase>,
    completion: Continuation<*>?,
) : suspend (ProducerScope<Intent>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Intent>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scope.trySend(intent)
            }
        }
        val filter = IntentFilter()
        broadcasts.forEach { filter.addAction(it.name) }
        // The actions are system broadcasts, which reach a receiver that is not exported.
        ContextCompat.registerReceiver(owner.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        scope.awaitClose { owner.context.unregisterReceiver(receiver) }
    }
}
