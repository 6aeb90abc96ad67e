/*
 * Emits one Int, the call state read from the owner's telephony manager when collection runs, then
 * completes; shaped as a suspend flow-builder block.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TelephonySignalSource
import kotlinx.coroutines.flow.FlowCollector

internal class CallStateEmitter(
    private val owner: TelephonySignalSource,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        collector.emit(owner.telephonyManager.callState)
    }
}
