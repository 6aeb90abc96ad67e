/*
 * Turns a raw config map into an UploadChunkSizeConfiguration and emits it upstream, one for each
 * incoming map.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunkSizeConfiguration
import kotlinx.coroutines.flow.FlowCollector
import app.util.asIntOrNull

class UploadChunkSizeMapper(private val upstream: FlowCollector<UploadChunkSizeConfiguration>) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        val data = value

        // A missing key, or a value asIntOrNull cannot read, yields the default: 10,000 for the
        // IMU, other and trip-context batches, and 100 for events.
        upstream.emit(
            UploadChunkSizeConfiguration(
                (data.get("b_upload_batch_size_imu").asIntOrNull()) ?: 10_000,
                (data.get("b_upload_batch_size_other").asIntOrNull()) ?: 10_000,
                (data.get("b_upload_batch_size_trip_context").asIntOrNull()) ?: 10_000,
                (data.get("b_upload_batch_size_events").asIntOrNull()) ?: 100
            )
        )
    }
}
