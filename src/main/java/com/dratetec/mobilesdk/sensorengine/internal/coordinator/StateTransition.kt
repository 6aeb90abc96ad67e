package com.dratetec.mobilesdk.sensorengine.internal.coordinator

import app.sensor.DrivingState
import com.dratetec.mobilesdk.sensorengine.internal.DriveStateChange

/**
 * The result of a state's nextState(BaseData): the state to move to, the reason, and what the move
 * does to the drive recording.
 */
data class StateTransition(
    val newState: DrivingState,
    val reason: String,
    val action: DriveStateChange,
)
