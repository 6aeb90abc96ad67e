/*
 * Converts each LocationFix through the collector's dataConverter, with LocationTimeCollector as
 * the source class, and forwards the location data downstream.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class LocationFixDataMapper constructor(
  private val downstream: FlowCollector<Any?>,
  private val locationConverter: LocationTimeCollector
) : FlowCollector<LocationFix> {
  override suspend fun emit(data: LocationFix) {
    downstream.emit(
      locationConverter.dataConverter.createLocationData(
        data,
        LocationTimeCollector::class
      )
    )
  }
}
