package com.dratetec.mobilesdk.sensorengine.internal

import android.os.Handler
import app.sensor.FusedLocationSource
import app.sensor.HandlerProvider
import app.sensor.LocationConfiguration

// Short accessors that LocationUpdatesCollector reads from the location configuration and source.
internal fun LocationConfiguration.gpsEnabled(): Boolean = gpsProviderEnabled

internal fun LocationConfiguration.networkEnabled(): Boolean = networkProviderEnabled

internal fun LocationConfiguration.passiveEnabled(): Boolean = passiveProviderEnabled

internal fun LocationConfiguration.frequency(): Double = hertz

internal fun LocationConfiguration.minDistance(): Float = minDistanceMeters

internal val FusedLocationSource.worker: HandlerProvider get() = handlerProvider

internal fun HandlerProvider.handler(): Handler = getHandler()

// LocationUpdatesFlow's request values, in milliseconds: the rates are in Hz; a fastest rate of 0
// leaves the minimum update interval implicit (-1, LocationRequest.Builder.IMPLICIT_MIN_UPDATE_INTERVAL).
internal fun LocationConfiguration.interval(): Double = 1000.0 / hertz

internal fun LocationConfiguration.minUpdateInterval(): Double = if (fastestHz > 0.0) 1000.0 / fastestHz else -1.0

internal fun LocationConfiguration.maxUpdateDelay(): Double = 1000.0 / maxWaitHz

internal fun LocationConfiguration.minUpdateDistance(): Float = smallestDisplacementMeters
