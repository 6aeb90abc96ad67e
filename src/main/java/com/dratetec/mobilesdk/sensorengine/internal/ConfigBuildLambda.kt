package com.dratetec.mobilesdk.sensorengine.internal

import app.network.EnhancedTripRecordingState
import app.sensor.ModeConfigParams
import app.sensor.SdkEvent

internal class ConfigBuildLambda {
    operator fun invoke(event: SdkEvent, tripState: EnhancedTripRecordingState, mode: ModeOption, flag: Boolean): ModeConfigParams{
        // This only bundles its four arguments into ModeConfigParams.
        return ModeConfigParams(event, tripState, mode, flag)
    }
}
