package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DrivingSession
import app.sensor.SessionState

/**
 * distinctUntilChangedBy key of the start/stop tuple collector (DrivingStateFlowProvider): the drive
 * id while driving, null for any other session, so only a new drive or the end of one passes.
 */
internal object DrivingKeySelector : (SessionState) -> Any? {
    override fun invoke(session: SessionState): Any? = (session as? DrivingSession)?.driveId
}
