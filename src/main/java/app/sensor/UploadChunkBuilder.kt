/*
 * Assembles one upload chunk from a list of data batches and an upload session. Device, driver and
 * install ids come from the session. App and device details, schema version and wifi state come
 * from the upload context. The trip end hint and the per-sensor point lists come from the points
 * factory's split of the batches. Each point list that is present becomes a points map, and an
 * absent list stays null in the chunk.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession

internal class UploadChunkBuilder(
    private val uploadContextFetcher: UploadContextProvider,
    private val uploadPointsFactory: UploadPointsFactory
): UploadChunkAssembler {
    override suspend fun buildChunk(dataList: List<DataBatch>, uploadSession: UploadSession): UploadChunk {
        // Read once, so every context field in this chunk comes from the same object.
        val uploadContext = uploadContextFetcher.uploadContext
        val uploadPoints = uploadPointsFactory.uploadBatches(dataList)
        // Arguments are positional, so their order must match the UploadChunk constructor; the
        // trailing comments name the field each one feeds.
        return UploadChunk(
            uploadSession.deviceId, // device_id
            uploadSession.driverId, // driver_id
            uploadContext.appId, // app_id
            uploadContext.appVersion, // app_version
            uploadContext.deviceModel, // device_model
            uploadContext.deviceName, // device_name
            uploadContext.deviceType, // device_type
            uploadSession.installId, // install_id
            uploadContext.nickname, // nickname
            uploadContext.osVersion, // os_version
            uploadContext.schemaVersion, // schema_version
            uploadPoints.tripEndHint, // trip_end_hint
            uploadContext.wifiConnected, // wifi_connected
            uploadPoints.accelerometerPoints?.asMap(), // accelerometer
            uploadPoints.activityPoints?.asMap(), // activity
            uploadPoints.eventPoints?.asMap(), // event
            uploadPoints.geofencePoints?.asMap(), // geofence
            uploadPoints.gpsPoints?.asMap(), // gps
            uploadPoints.gravityPoints?.asMap(), // gravity
            uploadPoints.gyroscopePoints?.asMap(), // gyroscope
            uploadPoints.infractionPoints?.asMap(), // infraction
            uploadPoints.magnetometerPoints?.asMap(), // magnetometer
            uploadPoints.pressurePoints?.asMap(), // pressure
            uploadPoints.quaternionPoints?.asMap(), // quaternion
            uploadPoints.sigmoPoints?.asMap(), // sigmo
            uploadPoints.statePoints?.asMap(), // state
            uploadPoints.userAccelPoints?.asMap(), // user_accel
        )
    }

    /**
     * Applies pointsMapOf to any list; the safe calls at the call sites keep null lists null.
     */
    private fun List<*>.asMap() = UploadChunk.Companion.pointsMapOf(this)

}
