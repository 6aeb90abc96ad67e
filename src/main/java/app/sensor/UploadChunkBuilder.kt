package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession

internal class UploadChunkBuilder(
    private val uploadContextFetcher: UploadContextProvider,
    private val uploadPointsFactory: UploadPointsFactory
): UploadChunkAssembler {
    /**
     * The upload context is read once per chunk, so every field reflects the same snapshot.
     */
    override suspend fun buildChunk(dataList: List<*>, uploadSession: UploadSession): UploadChunk {
        val uploadContext = uploadContextFetcher.get()
        val uploadPoints = uploadPointsFactory.uploadBatches(dataList)
        return UploadChunk(
            app_install_uid = uploadSession.installId,
            driver_id = uploadSession.driverId,
            trip_uid = uploadSession.deviceId,
            app_id = uploadContext.appId,
            app_version = uploadContext.appVersion,
            device_type = uploadContext.deviceType,
            device_os_version = uploadContext.osVersion,
            device_phone_model = uploadContext.deviceModel,
            device_phone_name = uploadContext.deviceName,
            device_nickname = uploadContext.nickname,
            schema_version = uploadContext.schemaVersion,
            trip_end = uploadPoints.tripEndHint,
            wifi_connected = uploadContext.wifiConnected,
            accelerometer = uploadPoints.accelerometerPoints?.asMap(),
            activity = uploadPoints.activityPoints?.asMap(),
            event = uploadPoints.eventPoints?.asMap(),
            geofence = uploadPoints.geofencePoints?.asMap(),
            gps = uploadPoints.gpsPoints?.asMap(),
            gravity = uploadPoints.gravityPoints?.asMap(),
            gyroscope = uploadPoints.gyroscopePoints?.asMap(),
            infraction = uploadPoints.infractionPoints?.asMap(),
            magnetometer = uploadPoints.magnetometerPoints?.asMap(),
            pressure = uploadPoints.pressurePoints?.asMap(),
            quaternion = uploadPoints.quaternionPoints?.asMap(),
            sigmo = uploadPoints.sigmoPoints?.asMap(),
            state = uploadPoints.statePoints?.asMap(),
            user_accel = uploadPoints.userAccelPoints?.asMap(),
        )
    }

    private fun List<DataPoint>.asMap() = UploadChunk.pointsMapOf(this)

}
