/*
 * Maps one incoming sensor sample to an optional driving-state transition. Activity predictions
 * and location fixes can only move the state to ubiDriving, with NO_CHANGE as the drive action; a
 * state timeout always moves it to ubiRequesting and ends the drive. Every other data type, and
 * any sample that misses its thresholds, returns null, and each transition is logged at warn
 * level.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DrivingState
import app.sensor.SdkLogger
import app.sensor.SensorStateProvider
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateTimeoutData

internal class DrivingStateClassifier {

    operator fun invoke(data: BaseData): StateTransition? {
        var transition: StateTransition? = null

        when (data) {
            is ActivityRecognitionData -> {
                if (data.predictions.isNotEmpty()) {
                    // Only the first prediction is examined; later ones are ignored even if they
                    // are AUTOMOTIVE with high confidence.
                    val highestLikelihood = data.predictions[0]

                    // Confidence must be at least 85: AUTOMOTIVE at 84 returns null, at 85 returns
                    // the driving transition.
                    if (highestLikelihood.type == "AUTOMOTIVE" && highestLikelihood.confidence >= 85) {
                        SdkLogger.logWarn(
                            SensorStateProvider::class.java.simpleName,
                            "High confidence driving activity received."
                        )
                        transition = StateTransition(
                            newState = DrivingState.ubiDriving,
                            reason = "Driving with High Confidence",
                            action = DriveStateChange.NO_CHANGE,
                        )
                    }
                }
            }
            is LocationData -> {
                // Both conditions are required, accuracy of 50 or less and speed of at least
                // 4.02336; accuracy 60 with speed 10 still returns null.
                if (data.horizontalAccuracy <= 50 && data.speed >= 4.02336f) {
                    SdkLogger.logWarn(
                        SensorStateProvider::class.java.simpleName,
                        "Accurate speed threshold location received."
                    )
                    transition = StateTransition(
                        newState = DrivingState.ubiDriving,
                        reason = "Driving Speed Above Threshold",
                        action = DriveStateChange.NO_CHANGE,
                    )
                }
            }
            is StateTimeoutData -> {
                SdkLogger.logWarn(
                    SensorStateProvider::class.java.simpleName,
                    "State timeout received."
                )
                transition = StateTransition(
                    newState = DrivingState.ubiRequesting,
                    reason = "Timeout",
                    action = DriveStateChange.END_DRIVE,
                )
            }
        }

        return transition
    }
}
