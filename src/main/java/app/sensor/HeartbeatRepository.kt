/*
 * Saves and loads heartbeat records through a DAO taken lazily from the injected provider.
 * Failures never propagate: a failed insert is only logged, while a failed read is logged and
 * yields an empty list.
 */
package app.sensor
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

class HeartbeatRepository(
    internal val databaseProvider: javax.inject.Provider<*>
) : HeartbeatStore {

    /**
     * Built on first access inside runCatching, so a provider or cast failure is caught and logged
     * like a DAO error.
     */
    private val database = lazy<HeartbeatBatchStore> { (databaseProvider.get() as SensorEngineDatabase).heartbeatDao() }

    override suspend fun saveHeartbeats(list: List<HeartbeatData>) {
        runCatching {
            database.value.insertAll(list)
        }.onFailure {
            SdkLogger.instance.logVerbose(
                javaClass.simpleName,
                "Database delete failure",
                mapOf("data_type" to "HeartbeatData"), it
            )
        }
    }

    override suspend fun loadHeartbeats(): List<HeartbeatData> {
        return runCatching {
            database.value.getAll()
        }.getOrElse {
            SdkLogger.instance.logVerbose(
                javaClass.simpleName,
                "Database read failure",
                mapOf("data_type" to "HeartbeatData"), it
            )
            emptyList()
        }
    }
}
