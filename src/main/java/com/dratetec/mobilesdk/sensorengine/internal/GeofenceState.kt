package com.dratetec.mobilesdk.sensorengine.internal

/**
 * Where the wakeup geofence stands: a planting run is due, the geofences are added, or they were
 * removed.
 */
enum class GeofenceState {
    Planting,
    Planted,
    NotPlanted,
}

typealias GeofenceStatus = GeofenceState
