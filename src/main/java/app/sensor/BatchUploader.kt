package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.DatabaseProvider3
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class BatchUploader(
    val databaseProvider: DatabaseProvider3
) : BatchUploader2 {

    /**
     * Opened on first use, so building the uploader does not touch the database.
     */
    private val database = lazy { databaseProvider.get() }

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
    override fun flowForTable(tableGroup: TableGroup): Flow<DataBatch> = flow {
        // Read once per collection, so the cut-off is fixed for the whole flow.
        val checkPeriod = checkCollectOnlyPeriod()
        // A DAO that is neither raw nor processed, or a missing one, gives an empty flow.
        when (val dao = database.value.getDao(tableGroup.tableName)) {
            is RawDataDao<*> -> emitAll(
                dao.asChunksFlow(tableGroup.batchSize, checkPeriod?.startTime)
            )
            is ProcessedDataDao<*> -> emitAll(
                dao.asChunksFlow(tableGroup.batchSize, checkPeriod?.startTime)
            )
        }
    }

    /**
     * A stored collect-only period limits uploads to points before its start time; with none, the
     * start time is null and nothing is cut off.
     */
    suspend fun checkCollectOnlyPeriod(): CollectOnlyPeriodData? {
        val isDiagnostics = database.value
            .collectOnlyPeriodDao()
            .get()

        if (isDiagnostics != null) {
            SdkLogger.logWarn(
                this::class.java.simpleName,
                "Obeying collectOnly period, data points after ${isDiagnostics.startTime} will not be uploaded"
            )
        }

        return isDiagnostics
    }
}
