package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DrivingState
import app.sensor.RequestingStateFactory
import app.sensor.SdkLogger
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition
import kotlin.jvm.internal.FunctionReferenceImpl

/** Requesting state's nextState: [nextState] below, bound to the factory. */
internal class StateFunctionReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseData) -> Any? {
    override fun invoke(data: BaseData): StateTransition? = (boundReceiver as RequestingStateFactory).nextState(data)
}

/**
 * UBI_REQUESTING asks for one location fix. When it arrives it is kept in the geofence location
 * holder (GeofenceCollector centres its geofences on it) and the state moves on: to warm-up when the
 * fix already shows driving speed, otherwise to geofencing. Driving activity also moves to warm-up,
 * as in the other idle UBI states. Anything else keeps the state.
 */
internal fun RequestingStateFactory.nextState(data: BaseData): StateTransition? {
    val tag = RequestingStateFactory::class.java.simpleName
    if (data is ActivityRecognitionData && data.predictions.isNotEmpty()) {
        val prediction = data.predictions[0]
        if (prediction.type == "AUTOMOTIVE" && prediction.confidence >= 60) {
            SdkLogger.instance.logWarn(tag, "Medium confidence driving activity received.", emptyMap(), null)
            return StateTransition(DrivingState.ubiWarmup, "Driving with Medium Confidence", DriveStateChange.NO_CHANGE)
        }
        return null
    }
    if (data is LocationData) {
        val fix = data.osLocation ?: return null
        geofenceLocationHolder.setLocation(fix)
        // 4.02336 m/s is 9 mph, the driving speed threshold of the other UBI states.
        if (data.speed >= 4.02336f) {
            SdkLogger.instance.logWarn(tag, "Speed threshold location point received.", emptyMap(), null)
            return StateTransition(DrivingState.ubiWarmup, "Driving Speed Above Threshold", DriveStateChange.NO_CHANGE)
        }
        SdkLogger.instance.logWarn(tag, "Location received.", emptyMap(), null)
        return StateTransition(DrivingState.ubiGeofencing, "Location Received", DriveStateChange.NO_CHANGE)
    }
    return null
}
