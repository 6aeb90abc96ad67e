/*
 * Turns one incoming sensor event into an optional driving-state transition. The constructor
 * arguments pass unchanged to FunctionReferenceImpl, and invoke hands the event to classify.
 * classify switches on the BaseData subtype. Whenever it produces a transition, it logs a warning
 * tagged with the UbiMovingStateFactory simple name. When the event does not qualify, it returns
 * null and logs nothing. Only an Android Auto connection requests START_DRIVE; every other
 * transition keeps DriveStateChange.NO_CHANGE.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DrivingState
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition
import app.sensor.SdkLogger
import app.sensor.UbiMovingStateFactory
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AndroidAutoConnectedEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Battery
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateTimeoutData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventClassifier(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseData) -> Any? {
    /** Called through RecorderState.nextState: the moving-state factory's transition function. */
    override fun invoke(data: BaseData): StateTransition? = classify(data)

    /**
     * Returns a transition or null; null also results for any BaseData subtype not listed below,
     * such as one from a new collector.
     */
    fun classify(data: BaseData): StateTransition? = when (data) {
        is Battery -> {
            // Strictly below 0.15: a level of 0.10 moves to ubiRequesting, the only branch
            // targeting that state, while exactly 0.15 returns null.
            if (data.batteryLevel < 0.15f) {
                SdkLogger.instance.logWarn(
                    UbiMovingStateFactory::class.java.simpleName,
                    "Battery is low.",
                    mapOf("data" to data.toString()),
                    null
                )
                StateTransition(
                    newState = DrivingState.ubiRequesting,
                    reason = "Battery Is Low",
                    action = DriveStateChange.NO_CHANGE
                )
            } else null
        }

        is ActivityRecognitionData -> {
            // Only the first prediction is inspected: an empty list returns null, and a qualifying
            // AUTOMOTIVE entry at a later index is ignored.
            if (data.predictions.isNotEmpty()) {
                // Both tests must pass and 60 is inclusive: AUTOMOTIVE at 60 moves to ubiWarmup,
                // while AUTOMOTIVE at 59 or any other type at 90 returns null.
                if (data.predictions[0].type == "AUTOMOTIVE" && data.predictions[0].confidence >= 60) {
                    SdkLogger.instance.logWarn(
                        UbiMovingStateFactory::class.java.simpleName,
                        "Medium confidence activity received.",
                        emptyMap(),
                        null
                    )
                    StateTransition(
                        newState = DrivingState.ubiWarmup,
                        reason = "Driving with Medium Confidence",
                        action = DriveStateChange.NO_CHANGE
                    )
                } else null
            } else null
        }

        is AndroidAutoConnectedEvent -> {
            // Unconditional: every Android Auto connection logs and moves straight to ubiDriving
            // without passing through warmup.
            SdkLogger.instance.logWarn(
                UbiMovingStateFactory::class.java.simpleName,
                "Android auto connected.",
                emptyMap(),
                null
            )
            StateTransition(
                newState = DrivingState.ubiDriving,
                reason = "Android Auto Connected",
                action = DriveStateChange.START_DRIVE
            )
        }

        is LocationData -> {
            // 4.02336 m/s is 9 mph
            if (data.horizontalAccuracy <= 50f && data.speed >= 4.02336f) {
                // Reached with, for example, accuracy 30 and speed 5 m/s; a speed of 4.0 m/s
                // returns null whatever the accuracy.
                SdkLogger.instance.logWarn(
                    UbiMovingStateFactory::class.java.simpleName,
                    "Accurate speed threshold location point received.",
                    emptyMap(),
                    null
                )
                StateTransition(
                    newState = DrivingState.ubiWarmup,
                    reason = "Driving Speed Above Threshold",
                    action = DriveStateChange.NO_CHANGE
                )
            } else if (!(data.horizontalAccuracy <= 50f) && data.speed >= 4.02336f) {
                // Reached when accuracy is above 50, say 80 at 5 m/s, or is NaN, since NaN fails
                // the <= test; the transition equals the accurate case and only the log message
                // differs.
                SdkLogger.instance.logWarn(
                    UbiMovingStateFactory::class.java.simpleName,
                    "Inaccurate speed threshold location point received.",
                    emptyMap(),
                    null
                )
                StateTransition(
                    newState = DrivingState.ubiWarmup,
                    reason = "Driving Speed Above Threshold",
                    action = DriveStateChange.NO_CHANGE
                )
            } else null
        }

        is GeofenceData -> {
            // Every geofence event is treated as an exit here; none of its fields are read.
            SdkLogger.instance.logWarn(
                UbiMovingStateFactory::class.java.simpleName,
                "Geofence broken.",
                emptyMap(),
                null
            )
            StateTransition(
                newState = DrivingState.ubiWarmup,
                reason = "Geofence Exit",
                action = DriveStateChange.NO_CHANGE
            )
        }

        is StateTimeoutData -> {
            // A state timeout always falls back to ubiGeofencing, the only branch that targets
            // that state.
            SdkLogger.instance.logWarn(
                UbiMovingStateFactory::class.java.simpleName,
                "State timeout.",
                emptyMap(),
                null
            )
            StateTransition(
                newState = DrivingState.ubiGeofencing,
                reason = "Timeout",
                action = DriveStateChange.NO_CHANGE
            )
        }

        else -> null
    }
}
