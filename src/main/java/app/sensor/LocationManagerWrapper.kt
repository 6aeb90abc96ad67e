package app.sensor

/**
 * Gives the device's last known location fix.
 */
interface LocationManagerWrapper {
    suspend fun lastPoint(): LocationFix
}
