/*
 * Persists incoming data as one processing step: Persisted values are inserted through the DAO,
 * collector data and other types are only logged, and every value is returned unchanged for the
 * next stage.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Persisted
import kotlinx.coroutines.CoroutineScope

class DataPersister(
    private val dataStore: PersistedDataDao,
    coroutineScope: CoroutineScope
) : AbstractDataProcessor(coroutineScope) {

    /**
     * Delegates to persistData and does not use worker.
     */
    override suspend fun processData(worker: SdkResult?, data: BaseData): BaseData {
        return persistData(data)
    }

    private suspend fun persistData(data: BaseData): BaseData {
        // A value that is both Persisted and CollectorData matches the first branch and is
        // inserted.
        when (data) {
            is Persisted -> {
                dataStore.insertPersisted(data)
            }

            is CollectorData -> {
                SdkLogger.instance.logWarn(
                    DataPersister::class.java.simpleName, "Collector data is not persisted", emptyMap(), null
                )
            }

            else -> {
                SdkLogger.instance.logVerbose(
                    DataPersister::class.java.simpleName,
                    "Unknown data type",
                    hashMapOf("data_type" to data::class.java.simpleName),
                    null
                )
            }
        }
        // Returned even when nothing was stored, so the pipeline still continues.
        return data
    }
}
