/*
 * Builds heartbeat records and stores them in the sensor engine database. flush switches to the IO
 * scope and collects the trigger source's observed flow into a HeartbeatCollector that holds a
 * reference back to this recorder. createAndStoreHeartbeat builds one heartbeat from the trigger
 * reason and the recording state, then inserts it on the service scope. createAndScheduleUpload
 * runs that store step and then starts the upload scheduler.
 */
package app.sensor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
internal class HeartbeatRecorder(
    internal val heartbeatTriggerSource: SampleObservable,
    private val dispatcherProvider: ScopeProvider,
    private val recordingManager: RecordingManager,
    private val heartbeatUploadScheduler: SuspendableLifecycle,
    private val heartbeatDataProvider: HeartbeatFactory,
    val databaseGetter: javax.inject.Provider<*>
) : RecorderControl {

    /**
     * Only read through isEnabled; flush and the store methods do not consult it.
     */
    @JvmField var enabled = true
    /**
     * kotlin.Lazy, so the handler is built only on the first flush.
     */
    private val heartbeatHandler by lazy {
        HeartbeatCollector(this, CoroutineScope(dispatcherProvider.ioScope()))
    }

    override fun isEnabled(): Boolean = enabled
    override fun setEnabled(value: Boolean) {
            enabled = value
        }

    override suspend fun flush() {
        withContext(dispatcherProvider.ioScope()) {
            heartbeatTriggerSource.observe().collect(
                heartbeatHandler
            )
        }
    }

    internal suspend fun createAndStoreHeartbeat(trigger: HeartbeatTrigger) {
        // Failures are only logged, never rethrown to the caller.
        try {
            // A null state from the recording manager gives a null state name here, and that null
            // is passed on to the heartbeat.
            val currentState = recordingManager.getState()?.stateName
            val parameters = heartbeatDataProvider.createHeartbeat(
                trigger.reason,
                null,
                currentState
            )
            // The provider's result is cast, so anything other than a SensorEngineDatabase fails
            // here and ends up in the catch below.
            withContext(dispatcherProvider.serviceScope()) {
                (databaseGetter.get() as SensorEngineDatabase).heartbeatDao().insert(parameters)
            }
        } catch (e: Throwable) {
            SdkLogger.instance.logVerbose(
                this::class.java.simpleName,
                "Error in create/store heartbeat.",
                emptyMap(),
                e
            )
        }
    }

    companion object {
        @JvmStatic suspend fun HeartbeatRecorder.createAndScheduleUpload(trigger: HeartbeatTrigger) {
            createAndStoreHeartbeat(trigger)
            // Runs even when storing failed, because createAndStoreHeartbeat swallows its errors.
            heartbeatUploadScheduler.start()
        }
    }
}
