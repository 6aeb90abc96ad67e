/*
 * Turns Android broadcasts into producer-channel events by building an IntentFilter from the names
 * of the given actions. It registers an IntentBroadcastReceiver bound to the channel on the
 * provider's context, then waits until the channel closes, at which point ReceiverUnregisterAction
 * runs.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.content.IntentFilter
import app.sensor.BroadcastFlowProvider
import app.sensor.IntentBroadcastReceiver
import app.sensor.NamedBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ReceiverRegistration(
    private val provider: BroadcastFlowProvider,
    private val actions: Array<NamedBase>,
) {
    suspend fun register(channel: ProducerScope<*>) {
        val intentFilter = IntentFilter()
        for (action in actions) {
            intentFilter.addAction(action.name)
        }

        val receiver = IntentBroadcastReceiver(channel)
        provider.context.registerReceiver(
            receiver,
            intentFilter,
        )
        // awaitClose keeps register suspended, so the receiver stays registered for exactly as
        // long as the producer is active.
        channel.awaitClose(
            ReceiverUnregisterAction(
                provider,
                receiver,
            ),
        )
    }
}
