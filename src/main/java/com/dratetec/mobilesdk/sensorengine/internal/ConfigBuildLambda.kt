/*
 * Builds a ModeConfigParams from an event, a trip recording state, a GPS state and a flag, passing
 * all four through unchanged, so the class can serve as a suspend four-argument function.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.EnhancedTripRecordingState
import app.sensor.ModeConfigParams
import app.sensor.SdkEvent

internal class ConfigBuildLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (SdkEvent?, EnhancedTripRecordingState, GpsState, Boolean) -> ModeConfigParams {
    override suspend operator fun invoke(event: SdkEvent?, tripState: EnhancedTripRecordingState, mode: GpsState, flag: Boolean): ModeConfigParams{
        return ModeConfigParams(event, tripState, mode, flag)
    }
}
