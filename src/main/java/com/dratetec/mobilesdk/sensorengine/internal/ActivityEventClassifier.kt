/*
 * Turns incoming sensor data into a state transition that keeps the current cooldown flag and
 * reports no drive-state change. Three inputs produce a transition: a walking activity, an
 * accurate slow location fix and a state timeout. Each of these logs a warning under the
 * UbiDrivingStateFactory tag and yields a reason string naming its trigger. Any other data type,
 * or activity and location data that fail their checks, yields null. The class can be passed
 * wherever a (BaseData) -> Any? function is expected.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition
import app.sensor.DrivingState
import app.sensor.UbiDrivingStateFactory
import app.sensor.SdkLogger
import app.sensor.WalkingDetector
import kotlin.jvm.internal.FunctionReferenceImpl
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateTimeoutData

internal class ActivityEventClassifier(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseData) -> Any? {
    /**
     * Returns null for every type other than the three handled below, so unrelated data passes
     * through with no transition.
     */
    override fun invoke(data: BaseData): StateTransition? {
        // Read once per call, so whichever branch runs carries this same cooldown value into its
        // transition.
        val ubiCooldownFlag = DrivingState.ubiCooldown
        return when (data) {
            is ActivityRecognitionData -> {
                if (WalkingDetector.isWalking(data)) {
                    val statusEvent = emptyMap<String, String>()
                    SdkLogger.instance.logWarn(
                        UbiDrivingStateFactory::class.java.simpleName,
                        "On foot activity received.",
                        statusEvent,
                        null
                    )
                    StateTransition(ubiCooldownFlag, "On Foot", DriveStateChange.NO_CHANGE)
                } else null
            }
            is LocationData -> {
                // Accurate fix (within 50 m) with a valid speed below 4.02336 m/s
                if (data.horizontalAccuracy <= 50.0f &&
                    !(data.speed >= 4.02336f) &&
                    data.speed >= 0.0
                ) {
                    // Reached only when the speed lies in [0, 4.02336). A NaN speed passes the
                    // negated comparison but fails speed >= 0.0, and a negative speed such as -1.0
                    // fails as well, so both fall to the null branch.
                    val statusEvent = emptyMap<String, String>()
                    SdkLogger.instance.logWarn(
                        UbiDrivingStateFactory::class.java.simpleName,
                        "Accurate slow speed location received.", statusEvent,
                        null
                    )
                    StateTransition(
                        ubiCooldownFlag,
                        "Driving Speed Below Threshold", DriveStateChange.NO_CHANGE
                    )
                } else {
                    null
                }
            }
            is StateTimeoutData -> {
                // Timeouts always produce a transition, with no checks on the data itself.
                val statusEvent = emptyMap<String, String>()
                SdkLogger.instance.logWarn(
                    UbiDrivingStateFactory::class.java.simpleName,
                    "State timeout received.",
                    statusEvent,
                    null
                )
                StateTransition(
                    ubiCooldownFlag,
                    "Timeout", DriveStateChange.NO_CHANGE
                )
            }
            else -> null
        }
    }
}
