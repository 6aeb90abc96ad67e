/*
 * Uploads stored data in chunks: upload takes a non-blocking lock, builds a session from the
 * current state, waits for a chunk size configuration and walks four table groups in turn. Each
 * group's table flow is collected by a collector that is given this uploader, the session and the
 * group. uploadChunks assembles, serializes and sends one chunk, and hands its batches back to the
 * database accessor only after an accepted result. The mutex is the only shared state and keeps
 * upload calls from overlapping.
 */
package app.sensor

import kotlinx.coroutines.flow.flow
import app.network.StateProvider
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunkSizeConfiguration
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadResult
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch

internal class DataUploader(
    private val uploaderDatabaseAccessor: UploaderDatabaseAccessor,
    private val uploadChunkAssembler: UploadChunkAssembler,
    private val uploaderPacker: ChunkSerializer,
    private val uploadExecutor: UploadClient,
    private val sessionProvider: SessionInfo,
    private val sdkConfiguration: StateProvider
) : Uploader {

    val uploadMutex = Mutex()

    override suspend fun upload() {
        // tryLock fails instead of suspending, so a second call during an active run logs and
        // returns at once rather than queueing.
        if (!uploadMutex.tryLock()) {
            SdkLogger.instance.logInfo(
                DataUploader::class.java.simpleName,
                "Uploader already running",
                emptyMap(),
                null
            )
            return
        }

        try {
            val state = sessionProvider.state
            // A null state leaves session null; the chunk configuration is still awaited before
            // the else branch logs.
            val session = state?.let { UploadSession(it.deviceId, it.driverId, sessionProvider.userAgent) }

            // Waits for the first chunk size configuration derived from the SDK configuration flow
            val chunkSizeConfig: UploadChunkSizeConfiguration =
                flow<UploadChunkSizeConfiguration> { sdkConfiguration.stateFlow().collect(UploadChunkSizeMapper(this)) }.first()

            if (session != null) {
                uploadGroups(createTableGroups(chunkSizeConfig), session)
            } else {
                SdkLogger.instance.logVerbose(
                    this@DataUploader::class.java.simpleName,
                    "Tried to upload without existing session",
                    emptyMap(),
                    null
                )
            }
        } finally {
            // The unlock runs in a NonCancellable context so the release in finally still happens
            // after the caller is cancelled.
            withContext(NonCancellable) {
                uploadMutex.unlock()
            }
        }
    }

    internal suspend fun uploadGroups(uploadGroups: List<TableGroup>, session: UploadSession) {
        // Groups are uploaded one after another in list order, and each group's flow is collected
        // to completion before the next group starts.
        for (group in uploadGroups) {
            uploaderDatabaseAccessor.flowForTable(group).collect(TableGroupUploadCollector(this@DataUploader, session, group))
        }
    }

    internal suspend fun uploadChunks(
        dataItems: List<DataBatch>,
        session: UploadSession,
        useFixedFloatEncoding: Boolean = false
    ) {
        val chunkToUpload = uploadChunkAssembler.buildChunk(dataItems, session)
        val counts = UploadChunk.Companion.toPointCounts(chunkToUpload)

        SdkLogger.instance.logWarn(
            this::class.java.simpleName,
            "Uploading chunk",
            counts as Map<String, String>,
            null
        )

        // A null serialization ends the call without sending anything or touching the batches.
        val encodedChunk = uploaderPacker.serialize(chunkToUpload, useFixedFloatEncoding) ?: return
        val result = uploadExecutor.uploadBytes(encodedChunk, session.deviceId)

        // Only a non-null result other than RETRY passes dataItems to uploadBatches; a null or
        // RETRY result skips that call.
        if (result != null && result != UploadResult.RETRY) {
            uploaderDatabaseAccessor.uploadBatches(dataItems)
        }
    }

    companion object {
        private val sensorTableNames = listOf(
            "AccelerometerData",
            "GyroscopeData",
            "GravityData",
            "MagnetometerData",
            "PressureData",
            "QuaternionData",
            "UserAccelerationData"
        )

        private val stateTableNames = listOf(
            "StateData",
            "GeofenceData",
            "SignificantMotionData"
        )

        private val eventTableNames = listOf(
            "ActivityData",
            "InfractionData",
            "LocationData"
        )

        private val logTableNames = listOf("EventData")

        /**
         * Builds four groups in fixed order, each pairing one size from the configuration with its
         * table list: seven IMU sensor tables with bUploadBatchSizeImu, three state tables with
         * bUploadBatchSizeOther, three event tables with bUploadBatchSizeTripContext, and the
         * single EventData table with bUploadBatchSizeEvents, which alone gets false as its third
         * argument.
         */
        fun createTableGroups(configuration: UploadChunkSizeConfiguration): List<TableGroup> {
            return listOf(
                TableGroup(configuration.bUploadBatchSizeImu, sensorTableNames, true),
                TableGroup(configuration.bUploadBatchSizeOther, stateTableNames, true),
                TableGroup(configuration.bUploadBatchSizeTripContext, eventTableNames, true),
                TableGroup(configuration.bUploadBatchSizeEvents, logTableNames, false)
            )
        }
    }
}
