/*
 * Requests location updates from each enabled provider, feeding the producer through a
 * channel-backed listener delivered on the settings worker's looper, and keeps the producer open
 * until it closes, when the registrations are removed.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationUpdateListener as ChannelLocationListener
import app.sensor.LocationConfiguration as LocationConfig
import app.sensor.FusedLocationSource as LocationSettings
import app.sensor.NoOpLocationListener as NullLocationListener
import android.location.LocationManager
import kotlin.math.floor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class LocationUpdatesCollector(
    private val config: LocationConfig,
    private val settings: LocationSettings,
    private val locationManager: LocationManager
) {
    suspend operator fun invoke(producerScope: ProducerScope<Any?>) {
        // Providers are added in GPS, network, passive order; if none is enabled, nothing is
        // requested.
        val providers = arrayListOf<String>()
        if (config.gpsEnabled()) {
            providers.add(LocationManager.GPS_PROVIDER)
        }
        if (config.networkEnabled()) {
            providers.add(LocationManager.NETWORK_PROVIDER)
        }
        if (config.passiveEnabled()) {
            providers.add(LocationManager.PASSIVE_PROVIDER)
        }

        val nullLocationListener = NullLocationListener()
        val locationListener = ChannelLocationListener(producerScope, providers, settings)

        // With passive on, GPS and network get the no-op listener, so only the passive provider
        // feeds the channel.
        val registeringListener =
            if (config.passiveEnabled()) nullLocationListener else locationListener

        providers.forEach {
            val frequency = config.frequency()
            // Frequency is treated as updates per second: 2.0 gives floor(500) = 500 ms and 3.0
            // gives 333 ms, while -1.0 and 0.0 pass through as -1 and 0.
            val delay = when (frequency) {
                -1.0 -> -1L
                0.0 -> 0L
                else -> floor((1 / frequency) * 1000).toLong()
            }
            val distance = config.minDistance()
            locationManager.requestLocationUpdates(
                it,
                delay,
                distance,
                if (it == "passive") locationListener else registeringListener,
                settings.worker.handler().looper
            )
        }

        // Both listeners are passed so the removal covers whichever one was registered.
        val closeAction = RemoveLocationManagerUpdatesAction(locationManager, locationListener, nullLocationListener)
        producerScope.awaitClose(closeAction)
    }
}
