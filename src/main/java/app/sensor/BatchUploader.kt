package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.ChunkedBatchEmitter
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import javax.inject.Provider

internal class BatchUploader(
    databaseProvider: Provider<SensorEngineDatabase>
) : UploaderDatabaseAccessor {

    /**
     * Opened on first use, so building the uploader does not touch the database.
     */
    private val database = lazy { databaseProvider.get() }

    /** The database, opened on first use (read by the chunk builder). */
    internal val databaseProvider: Lazy<SensorEngineDatabase>
        get() = database

    /**
     * Writes the data of each batch to the DAO of its table, one batch after another.
     * Batches whose table has no DAO are skipped.
     *
     * @param batches The list of batches to be written.
     */
    override suspend fun uploadBatches(batches: List<DataBatch>) {
        // Batches are written in list order; a batch whose table has no DAO is dropped with no
        // error.
        for (batchGroup in batches) {
            database.value
                .getDao(batchGroup.tableName)
                ?.insertAll(batchGroup.data)
        }
    }

    /**
     * Converts a [tableGroup] to a flow of data batches.
     *
     * @param tableGroup a table group to scan to build the list of batches
     * @return a flow of batches for the [tableGroup]
     */
    override fun flowForTable(tableGroup: TableGroup): Flow<List<DataBatch>> = flow {
        // Chunks of the group's tables, each at most maxSize rows, until every table is drained.
        ChunkedBatchEmitter(tableGroup, this@BatchUploader).emitTo(this)
    }

    /**
     * A stored collect-only period limits uploads to points before its start time; with none, the
     * start time is null and nothing is cut off.
     */
    suspend fun checkCollectOnlyPeriod(): CollectOnlyPeriodData? {
        val isDiagnostics = database.value
            .collectOnlyPeriodDao()
            .getSession() as CollectOnlyPeriodData?

        if (isDiagnostics != null) {
            SdkLogger.logWarn(
                this::class.java.simpleName,
                "Obeying collectOnly period, data points after ${isDiagnostics.startTime} will not be uploaded"
            )
        }

        return isDiagnostics
    }
}
