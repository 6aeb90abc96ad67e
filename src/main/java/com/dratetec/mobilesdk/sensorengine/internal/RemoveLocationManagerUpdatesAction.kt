package com.dratetec.mobilesdk.sensorengine.internal

import android.location.LocationManager
import app.sensor.LocationUpdateListener
import app.sensor.NoOpLocationListener

internal class RemoveLocationManagerUpdatesAction(
    private val locationManager: LocationManager,
    private val locationListener: LocationUpdateListener,
    private val noOpListener: NoOpLocationListener
) : () -> Unit {
    /**
     * Both listeners are removed here, so neither keeps receiving location callbacks after this
     * runs.
     */
    override operator fun invoke() {
        locationManager.removeUpdates(locationListener)
        locationManager.removeUpdates(noOpListener)
    }
}
