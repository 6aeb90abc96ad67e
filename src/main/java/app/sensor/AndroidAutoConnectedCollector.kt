/*
 * Replaces each upstream value, whatever it holds, with an AndroidAutoConnectedEvent carrying the
 * battery level read from the BatteryFlow at emit time.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AndroidAutoConnectedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AndroidAutoConnectedCollector(
    private val downstream: FlowCollector<Any?>,
    private val androidAutoSource: BatteryFlow,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(AndroidAutoConnectedEvent(androidAutoSource.batteryInfo.batteryLevel))
    }
}
