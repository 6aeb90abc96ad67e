/*
 * Builds one UploadPoints object from a list of DataBatch entries by matching each batch's
 * tableName against a fixed set of table names. Each slot receives that table's list only when it
 * is non-empty and its first element has the expected model type; otherwise the slot is null. The
 * leading tripEndHint is computed by shouldUploadBatch, which reads the current configuration once
 * from the StateProvider's flow and compares the total point count with the configured batch size.
 */
package app.sensor

import app.network.StateProvider
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadPoints
import kotlinx.coroutines.flow.first
import app.util.asInt

/**
 * Builds [UploadPoints] from collected sensor data batches, grouped by table name
 */
class UploadPointsBuilder(private val sdkConfiguration: StateProvider) : UploadPointsFactory {

    override suspend fun uploadBatches(collections: List<DataBatch>): UploadPoints {
        // associate keeps the last batch for a repeated tableName, so earlier batches with the
        // same name are left out of the points but are still counted in the size check below.
        val tableNameCollections = collections.associate {
            it.tableName to it.data
        }
        // The builder is passed in so the helper can read sdkConfiguration from this instance.
        val shouldUpload = shouldUploadBatch(batches = collections, builder = this)
        // Only the first element is type-checked, so a list whose first element has a different
        // type yields null for that slot; a missing or empty table also yields null.
        return UploadPoints(
            if (shouldUpload) 1 else 0, // tripEndHint
            tableNameCollections["AccelerometerData"]?.takeIf { it.isNotEmpty() && it.first() is AccelerometerData } as? List<AccelerometerData>, // accelerometerPoints
            tableNameCollections["ActivityData"]?.takeIf { it.isNotEmpty() && it.first() is ActivityRecognitionData } as? List<ActivityRecognitionData>, // activityPoints
            tableNameCollections["EventData"]?.takeIf { it.isNotEmpty() && it.first() is EventData } as? List<EventData>, // eventPoints
            tableNameCollections["GeofenceData"]?.takeIf { it.isNotEmpty() && it.first() is GeofenceData } as? List<GeofenceData>, // geofencePoints
            tableNameCollections["LocationData"]?.takeIf { it.isNotEmpty() && it.first() is LocationData } as? List<LocationData>, // gpsPoints
            tableNameCollections["GravityData"]?.takeIf { it.isNotEmpty() && it.first() is GravityData } as? List<GravityData>, // gravityPoints
            tableNameCollections["GyroscopeData"]?.takeIf { it.isNotEmpty() && it.first() is GyroscopeData } as? List<GyroscopeData>, // gyroscopePoints
            tableNameCollections["InfractionData"]?.takeIf { it.isNotEmpty() && it.first() is InfractionData } as? List<InfractionData>, // infractionPoints
            tableNameCollections["MagnetometerData"]?.takeIf { it.isNotEmpty() && it.first() is MagnetometerData } as? List<MagnetometerData>, // magnetometerPoints
            tableNameCollections["PressureData"]?.takeIf { it.isNotEmpty() && it.first() is PressureData } as? List<PressureData>, // pressurePoints
            tableNameCollections["QuaternionData"]?.takeIf { it.isNotEmpty() && it.first() is QuaternionData } as? List<QuaternionData>, // quaternionPoints
            tableNameCollections["SignificantMotionData"]?.takeIf { it.isNotEmpty() && it.first() is SignificantMotionData } as? List<SignificantMotionData>, // sigmoPoints
            tableNameCollections["StateData"]?.takeIf { it.isNotEmpty() && it.first() is StateData } as? List<StateData>, // statePoints
            tableNameCollections["UserAccelerationData"]?.takeIf { it.isNotEmpty() && it.first() is UserAccelerationData } as? List<UserAccelerationData>, // userAccelPoints
        )
    }

    // True when location data is present and the total point count differs from the configured batch size
    private suspend fun shouldUploadBatch(batches: List<DataBatch>, builder: UploadPointsBuilder): Boolean {
        // Any batch named LocationData counts here, even one whose data list is empty.
        val isLocationIncluded =
            batches.find {
                it.tableName == "LocationData"
            } != null

        // first() suspends until the state flow has a value and then takes only that single
        // snapshot.
        val configProvider = builder.sdkConfiguration.stateFlow().first()
        // If the key is missing or cannot be read as an int, the size falls back to 10,000.
        val batchSize: Long = configProvider.asInt("b_upload_batch_size_trip_context")?.toLong() ?: 10_000L

        // The count sums every batch, including any duplicate table names that the map above
        // dropped.
        val dataSize = batches.sumOf { batchData ->
            batchData.data.size.toLong()
        }

        // Worked example with the 10,000 default: a LocationData batch of 6,000 plus another batch
        // of 4,000 totals 10,000, so the result is false and tripEndHint is 0. A total of 9,999
        // gives true and a hint of 1.
        return isLocationIncluded && dataSize != batchSize
    }
}
