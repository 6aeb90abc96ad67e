/*
 * Turns each TimeSource trigger event into SignificantMotionData, combining the event time with
 * the current time, battery level and engine timestamp taken from motionMonitor, and forwards the
 * result downstream.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData
import kotlinx.coroutines.flow.FlowCollector

class SignificantMotionMapper(
    val downstream: FlowCollector<Any?>,
    val motionMonitor: SensorFlowCollector
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val triggerEvent: TimeSource = value as TimeSource
        // Any exception raised while building the data is reported through reportFailure, and that
        // event is dropped instead of propagating into the flow.
        val result =
            runCatching {
                SignificantMotionData(
                    triggerEvent.getTimeMillis(),
                    this.motionMonitor.timeProvider.currentTimeMillis(),
                    this.motionMonitor.batteryInfo.batteryLevel,
                    "UNKNOWN",
                    this.motionMonitor.filterEngineTimeProvider.timestamp,
                    0L
                )
            }.onFailure {
                SensorFlowCollector.reportFailure(this.motionMonitor, it)
            }

        val data = result.getOrNull()
        if (data != null) {
            this.downstream.emit(data)
        }
    }
}
