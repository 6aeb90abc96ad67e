/*
 * Flow body that collects the upstream SnapshotSource flow into a FlowTransformCollector. That
 * collector is built with the geofence collector, its configuration, the location fix and the
 * target FlowCollector, so each upstream item is handled with those values. The continuation
 * argument is ignored.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector
import app.sensor.FlowTransformCollector
import app.sensor.GeofenceCollector
import app.sensor.GeofenceConfiguration
import app.sensor.LocationFix as LocationPoint

internal class FlowMapCollector(
  private val flow: kotlinx.coroutines.flow.Flow<app.sensor.SnapshotSource>,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
  private val collector: GeofenceCollector,
  private val config: GeofenceConfiguration,
  private val location: LocationPoint,
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(target: FlowCollector<Any?>) {
    flow.collect(FlowTransformCollector(collector, config, location, target))
  }
}
