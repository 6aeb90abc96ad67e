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
