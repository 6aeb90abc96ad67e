/*
 * Filters data down to the events that reset a state timeout: accurate locations that carry a
 * speed, and significant motion, each only when its threshold flag is on. Matching values are
 * logged and forwarded, and all others are dropped.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData
import kotlinx.coroutines.flow.FlowCollector

internal class MotionTimeoutCollector(
    private val downstream: FlowCollector<BaseData>,
    private val stateTracker: ScopedWorker,
    private val thresholds: StateTimeoutConfig
) : FlowCollector<BaseData> {

    override suspend fun emit(value: BaseData) {
        when {
            // A speed of -1.0f counts as no valid speed; with a 10 m requirement, a fix at 12 m
            // accuracy is dropped and one at 10 m passes.
            value is LocationData && thresholds.resetOnAccurateLocation &&
                    value.horizontalAccuracy <= thresholds.locationAccuracyRequirementMeters &&
                    value.speed != -1.0f -> {
                SdkLogger.instance.logWarn(
                    value::class.java.simpleName,
                    "Accurate location received with valid speed. State timeout reset.",
                    emptyMap(),
                    null
                )
            }

            value is SignificantMotionData && thresholds.resetOnSignificantMotion -> {
                SdkLogger.instance.logWarn(
                    value::class.java.simpleName,
                    "Received Significant Motion event. State timeout reset.",
                    emptyMap(),
                    null
                )
            }

            else -> return
        }

        // Reached only from the two logging branches.
        downstream.emit(value)
    }
}
