/*
 * The branches are checked in order, so a pending breach wins over any other flag.
 */
package com.dratetec.mobilesdk.sensorengine.internal

/**
 * Picks the start mode from the four recording conditions.
 */
internal class StartModeResolver {
    suspend fun resolve(
        isTripRecording: Boolean,
        isManualRecording: Boolean,
        isGeofenceTransition: Boolean,
        hasMinDistanceGeofenceBreachPending: Boolean
    ): StartMode = when {
        hasMinDistanceGeofenceBreachPending -> StartMode.ImmediateStart
        // For example, trip recording with no pending breach gives SafeStart, and all four flags
        // false gives Stop.
        isTripRecording || isManualRecording || isGeofenceTransition -> StartMode.SafeStart
        else -> StartMode.Stop
    }
}
