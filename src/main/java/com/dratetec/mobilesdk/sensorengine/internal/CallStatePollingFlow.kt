/*
 * Polls the telephony call state in an endless loop, emitting each reading to the collector and
 * pausing the configured interval between readings; it ends only through cancellation of the
 * collecting coroutine or an exception.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.Manifest
import app.sensor.TelephonySignalSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CallStatePollingFlow(
    private val telephony: TelephonySignalSource,
    private val intervalMillis: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        while (true) {
            // -1 when the call state may not be read without the phone state permission
            val state = if (telephony.buildMaster.isApi31OrLater() &&
                !telephony.permissionChecker.accepts(Manifest.permission.READ_PHONE_STATE))
                -1
            else
                telephony.telephonyManager.callState

            // Emit comes before delay, so the first reading arrives at once and each later one an
            // interval after.
            collector.emit(state)
            delay(intervalMillis)
        }
    }
}
