package com.dratetec.mobilesdk.sensorengine.internal

/**
 * SessionStateSync's combine step: the four foreground-service inputs, in the order the flows are
 * combined (always-foreground config, recorder in foreground, geofence planting, a pending
 * min-distance geofence breach), resolved to a StartMode by StartModeResolver.
 */
internal class CombineLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (Boolean, Boolean, Boolean, Boolean) -> StartMode {
    private val resolver = StartModeResolver()

    override suspend fun invoke(
        alwaysForeground: Boolean,
        recordingInForeground: Boolean,
        geofencePlanting: Boolean,
        breachPending: Boolean
    ): StartMode = resolver.resolve(alwaysForeground, recordingInForeground, geofencePlanting, breachPending)
}
