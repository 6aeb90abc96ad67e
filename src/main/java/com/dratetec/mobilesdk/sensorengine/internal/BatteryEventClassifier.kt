/*
 * Maps one sensor-engine event to a driving-state transition, or to null when the event should
 * leave the state alone. Checks run in a fixed order and the first match decides: low battery on a
 * non-geofence event, then a confident automotive activity, then an Android Auto connection, a
 * geofence exit and significant motion. Only the Android Auto case asks to start a drive; every
 * other transition carries NO_CHANGE.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition
import app.sensor.GeofencingStateFactory
import app.sensor.DrivingState
import app.sensor.SdkLogger
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AndroidAutoConnectedEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Battery
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData

internal fun GeofencingStateFactory.classify(data: BaseData): StateTransition? {
    var result: StateTransition? = null
    // This check runs before all the others, so a low-battery event that is also activity or
    // motion data yields null. Geofence data is let through so that an exit can still report low
    // battery. For example, level 0.10 on a non-geofence event returns null, while 0.15 does not.
    if (data is Battery && data.batteryLevel < 0.15f) {
        if (data !is GeofenceData) {
            val message = mapOf("data" to data.toString())
            SdkLogger.instance.logWarn(
                GeofencingStateFactory::class.java.simpleName,
                "Battery is low.",
                message,
                null,
            )
            return result
        }
    }
    if (data is ActivityRecognitionData && data.predictions.isNotEmpty()) {
        // Only the first prediction is read; later predictions are ignored even if they are
        // automotive.
        val prediction = data.predictions[0]
        // Confidence 60 qualifies and 59 does not; any other first prediction falls through to the
        // checks below.
        if (prediction.type == "AUTOMOTIVE" && prediction.confidence >= 60) {
            SdkLogger.instance.logWarn(
                GeofencingStateFactory::class.java.simpleName,
                "Medium confidence driving activity received.",
                emptyMap(),
                null,
            )
            result = StateTransition(
                DrivingState.ubiWarmup,
                "Driving with Medium Confidence",
                DriveStateChange.NO_CHANGE,
            )
            return result
        }
    }
    if (data is AndroidAutoConnectedEvent) {
        SdkLogger.instance.logWarn(
            GeofencingStateFactory::class.java.simpleName,
            "Android auto connected.",
            emptyMap(),
            null,
        )
        result = StateTransition(DrivingState.ubiDriving, "Android Auto Connected", DriveStateChange.START_DRIVE)
    } else if (data is GeofenceData && data.dataType == "exit") {
        // Uses the same 0.15 threshold as above: an exit at level 0.10 goes to requesting, and at
        // 0.50 it goes to warmup.
        if ((data as Battery).batteryLevel < 0.15f) {
            SdkLogger.instance.logWarn(
                GeofencingStateFactory::class.java.simpleName,
                "Geofence broken. Battery is low.",
                emptyMap(),
                null,
            )
            result = StateTransition(
                DrivingState.ubiRequesting,
                "Battery Is Low",
                DriveStateChange.NO_CHANGE,
            )
        } else {
            SdkLogger.instance.logWarn(
                GeofencingStateFactory::class.java.simpleName,
                "Geofence broken.",
                emptyMap(),
                null,
            )
            result = StateTransition(
                DrivingState.ubiWarmup,
                "Geofence Exit",
                DriveStateChange.NO_CHANGE,
            )
        }
    } else if (data is SignificantMotionData) {
        result = StateTransition(
            DrivingState.ubiMoving,
            "Significant Motion Detected",
            DriveStateChange.NO_CHANGE,
        )
    }
    // Null here means no case matched, for example a geofence event whose type is not exit.
    return result
}
