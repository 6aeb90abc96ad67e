package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DrivingState
import app.sensor.DrivingStateChange
import app.sensor.SdkLogger
import app.sensor.UbiMovingStateFactory
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AndroidAutoConnectedEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Battery
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateTimeoutData

internal class EventClassifier(private val factory: UbiMovingStateFactory) {
    /**
     * Maps one input to at most one state change; null means the input does not change the driving
     * state.
     */
    fun classify(data: BaseData): DrivingStateChange? = when (data) {
        is Battery -> {
            // Level is compared as a fraction, so 0.15 means below 15 percent; exactly 0.15 is not
            // low.
            if (data.batteryLevel < 0.15f) {
                SdkLogger.instance.logWarn(
                    UbiMovingStateFactory::class.java.simpleName,
                    "Battery is low.",
                    mapOf("data" to data.toString()),
                    null
                )
                DrivingStateChange(
                    movingState = DrivingState.BATTERY_LOW,
                    reasonString = "Battery Is Low",
                    recordingAction = DriveStateChange.NO_CHANGE
                )
            } else null
        }

        is ActivityRecognitionData -> {
            // Only the first prediction is checked, so a later automotive entry is ignored.
            if (data.predictions.isNotEmpty()) {
                // Confidence 60 counts as a match; 59 gives null.
                if (data.predictions[0].type == "AUTOMOTIVE" && data.predictions[0].confidence >= 60) {
                    SdkLogger.instance.logWarn(
                        UbiMovingStateFactory::class.java.simpleName,
                        "Medium confidence activity received.",
                        emptyMap(),
                        null
                    )
                    DrivingStateChange(
                        movingState = DrivingState.MOVING,
                        reasonString = "Driving with Medium Confidence",
                        recordingAction = DriveStateChange.NO_CHANGE
                    )
                } else null
            } else null
        }

        is AndroidAutoConnectedEvent -> {
            // Only this case returns START_DRIVE; every other case leaves recording as it is.
            SdkLogger.instance.logWarn(
                UbiMovingStateFactory::class.java.simpleName,
                "Android auto connected.",
                emptyMap(),
                null
            )
            DrivingStateChange(
                movingState = DrivingState.CONNECTED_TO_CAR,
                reasonString = "Android Auto Connected",
                recordingAction = DriveStateChange.START_DRIVE
            )
        }

        is LocationData -> {
            // 4.02336 m/s is 9 mph
            if (data.accuracy <= 50f && data.speed >= 4.02336f) {
                // Accuracy at most 50 counts as accurate; e.g. 50 with 4.1 m/s lands here.
                SdkLogger.instance.logWarn(
                    UbiMovingStateFactory::class.java.simpleName,
                    "Accurate speed threshold location point received.",
                    emptyMap(),
                    null
                )
                DrivingStateChange(
                    movingState = DrivingState.MOVING,
                    reasonString = "Driving Speed Above Threshold",
                    recordingAction = DriveStateChange.NO_CHANGE
                )
            } else if (!(data.accuracy <= 50f) && data.speed >= 4.02336f) {
                // This branch differs from the one above only in its log text, so the resulting
                // state is the same whatever the accuracy. A NaN accuracy fails the first test and
                // lands here.
                SdkLogger.instance.logWarn(
                    UbiMovingStateFactory::class.java.simpleName,
                    "Inaccurate speed threshold location point received.",
                    emptyMap(),
                    null
                )
                DrivingStateChange(
                    movingState = DrivingState.MOVING,
                    reasonString = "Driving Speed Above Threshold",
                    recordingAction = DriveStateChange.NO_CHANGE
                )
            } else null
        }

        is GeofenceData -> {
            SdkLogger.instance.logWarn(
                UbiMovingStateFactory::class.java.simpleName,
                "Geofence broken.",
                emptyMap(),
                null
            )
            DrivingStateChange(
                movingState = DrivingState.MOVING,
                reasonString = "Geofence Exit",
                recordingAction = DriveStateChange.NO_CHANGE
            )
        }

        is StateTimeoutData -> {
            SdkLogger.instance.logWarn(
                UbiMovingStateFactory::class.java.simpleName,
                "State timeout.",
                emptyMap(),
                null
            )
            DrivingStateChange(
                movingState = DrivingState.TIMEOUT,
                reasonString = "Timeout",
                recordingAction = DriveStateChange.NO_CHANGE
            )
        }

        else -> null
    }
}
