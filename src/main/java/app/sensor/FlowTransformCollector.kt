/*
 * Turns geofence snapshots into downstream emissions. If the snapshot has a header location, it is
 * converted to location data and emitted first, with a zero timestamp replaced by the current
 * time. Snapshots whose isEnabled() is true are then logged and dropped. Only snapshots with
 * total() equal to 2 go on. Each of those emits one geofence record per entry, carrying the
 * triggering location, the header location and the distance between them.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

private const val LIST_SIZE_FLAG = 2

private const val SYSTEM_EXIT_SOURCE = "system"

class FlowTransformCollector constructor(
  private val geofenceProcessor: GeofenceCollector,
  private val config: GeofenceConfiguration,
  private val triggeringLocation: LocationFix,
  private val downstream: FlowCollector<Any?>
) : FlowCollector<SnapshotSource> {
  override suspend fun emit(data: SnapshotSource) {
    val geofenceTransition: LocationFix? = data.header()

    if (geofenceTransition != null) {
      var location = geofenceTransition
      // Watchdog for invalid location
      if (geofenceTransition.getElapsedNanos() == 0L) {
        SdkLogger.instance.logWarn(
          context = downstream::class.java.simpleName,
          message = "Received location from geofence break with timestamp 0",
          mapOf("break" to geofenceTransition.toString())
        )
        // The fix gets the processor's current time before it is converted, so no zero timestamp
        // is passed on.
        geofenceTransition.setTime(
          geofenceProcessor.timeProvider.currentTimeMillis()
        )
      }

      // The cast through Any throws ClassCastException if dataConverter is not a
      // LocationDataFactory.
      val converted =
        (geofenceProcessor.dataConverter as Any as LocationDataFactory).createLocationData(
          location,
          GeofenceCollector::class
        )

      downstream.emit(converted)
    }

    if (data.isEnabled()) {
      SdkLogger.instance.logVerbose(
        context = downstream::class.java.simpleName,
        message = "Geofencing event contained an error",
        mapOf("error_code" to data.size().toString())
      )
      return
    }

    // Any other total() ends here, after the header emission, without geofence records.
    if (data.total() != LIST_SIZE_FLAG) return

    val geofenceExit: LocationFix? = data.header()
    // This is null when the snapshot has no header, and it is passed on as null.
    val distance = geofenceExit?.distanceTo(triggeringLocation)

    // A null or empty entry list falls to the run block, which yields one record with id "unknown"
    // and radius -1.
    val triggeredGeofences =
      data.entries()?.takeIf { it.isNotEmpty() }?.map {
        val id = it.getDeviceId()
        // The primary id is checked first, so if both ids are equal the primary radius wins; an
        // unmatched id gets -1 and an info log.
        val radius =
          when (id) {
            config.requestId -> config.circularRadiusMeters
            config.backupRequestId -> config.backupCircularRadiusMeters
            else -> {
              SdkLogger.instance.logInfo(
                context = GeofenceCollector::class.java.simpleName,
                message = "Geofence exit failure",
                mapOf("id" to id)
              )
              -1f
            }
          }
        geofenceProcessor.createGeofenceData(
          id,
          radius,
          triggeringLocation,
          geofenceExit,
          SYSTEM_EXIT_SOURCE,
          distance
        )
      }
        ?: run {
          SdkLogger.instance.logInfo(
            context = GeofenceCollector::class.java.simpleName,
            message = "Geofence exit failure",
            mapOf("id" to "unknown")
          )
          listOf(
            geofenceProcessor.createGeofenceData(
              "unknown",
              -1f,
              triggeringLocation,
              geofenceExit,
              SYSTEM_EXIT_SOURCE,
              distance
            )
          )
        }

    triggeredGeofences.forEach { downstream.emit(it) }
    SdkLogger.instance.logWarn(
      context = downstream::class.java.simpleName,
      message = "Geofence exit triggered",
      emptyMap()
    )
  }
}
