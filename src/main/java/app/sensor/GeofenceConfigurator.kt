package app.sensor

/**
 * Gives the wakeup geofence configuration (ids, radii, responsiveness) to plant with.
 */
interface GeofenceConfigurator {
    fun config(): GeofenceConfiguration
}
