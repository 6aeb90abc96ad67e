/*
 * No-argument callback that unregisters one broadcast receiver from the provider's context;
 * Android throws IllegalArgumentException if it is not registered.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BroadcastFlowProvider
import app.sensor.IntentBroadcastReceiver

internal class ReceiverUnregisterAction(private val owner: BroadcastFlowProvider, private val receiver: IntentBroadcastReceiver) : () -> Unit {
    override operator fun invoke() {
        owner.context.unregisterReceiver(receiver)
    }
}
