/*
 * Exposes the engine's components through the CoreEngine interface and switches the sensor
 * pipeline on and off. The accessor overrides return the constructor's instances as they are.
 * setEnabled builds configuration parameters from the SDK components and the current state. Under
 * a mutex it then applies them and routes diagnostics, and it either launches a single collector
 * job in the injected scope or cancels that job. The purge scheduler is switched the opposite way
 * to the engine. start runs its routines concurrently and never touches the job field.
 */
package app.sensor

import app.engine.applyEngineConfiguration
import app.network.DataExporter
import app.network.EngineApi
import app.network.EventFlowSource
import app.network.Flushable
import app.network.Recorder
import app.network.RecordingToggle
import app.network.ResultListener
import app.network.SessionController
import app.network.StateProvider
import app.network.StatusSource
import app.network.UriExporter
import app.network.Uploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.network.EventHandler
import com.dratetec.mobilesdk.sensorengine.internal.StartCollectors

internal class SensorEngineManager(
    private val currentConfigProvider: SdkComponentProvider,
    private val filterEngineInterface: FilterEngineApi,
    val crashManager: Recorder,
    val permissionsManager: StatusSource,
    val recordingManager: SessionController,
    val sensorPlayback: DataExporter,
    val sensorRecorder: UriExporter,
    val filterEngineManager: EngineApi,
    val sensorFlowManager: Flushable,
    val tickFileUploadManager: Uploader,
    val hardBrakeDetector: RecordingToggle,
    val manualStateManager: ResultListener,
    val impactManager: EventFlowSource,
    val externalDiagnosticsSink: MutexGuardedSinkRouter,
    private val logoutDataReset: Initializer,
    private val tickPurgeScheduler: TripController,
    private val sdkConfiguration: StateProvider,
    private val filterEngineConfigurator: RecordFactory,
    private val internalRecordingManager: RecordingManager,
    val shutdownActions: SuspendJob,
    val pipelineAssembly: PipelineAssembly,
    private val manualStateChanger: ManualStateChanger,
    internal val sensorFlowConfigApplier: SensorFlowConfigApplier,
    val collectorSetReporter: RuleSetUpdater,
    val modelDownloadScheduler: Stoppable,
    private val scope: CoroutineScope,
    val sensorPlaybackRunner: SensorPlaybackRunner,
    private val drivingState: RecordingSessionSource
) : CoreEngine {
    override fun recorder(): Recorder = crashManager
    override fun statusSource(): StatusSource = permissionsManager
    override fun sessionController(): SessionController = recordingManager
    override fun dataExporter(): DataExporter = sensorPlayback
    override fun uriExporter(): UriExporter = sensorRecorder
    override fun engineApi(): EngineApi = filterEngineManager
    override fun flushable(): Flushable = sensorFlowManager
    override fun uploader(): Uploader = tickFileUploadManager
    override fun recordingToggle(): RecordingToggle = hardBrakeDetector
    override fun resultListener(): ResultListener = manualStateManager
    override fun eventFlowSource(): EventFlowSource = impactManager
    override fun eventHandler(): EventHandler = externalDiagnosticsSink


    /**
     * Non-null only while a collector job launched by setEnabled(true) exists. It is read and
     * written only inside the mutex, so concurrent enable calls launch at most one job.
     */
    private var engineJob: Job? = null
    private val mutex = Mutex()

    override suspend fun setEnabled(enable: Boolean) {
        // Components, state and params are fetched before the lock is taken, so these suspending
        // reads never hold the mutex. Because of that, the order in which concurrent calls acquire
        // the lock decides which params are applied last.
        val components = currentConfigProvider.getSdkComponents()
        // first() reads only the flow's current value and then stops collecting.
        val currentState = sdkConfiguration.stateFlow().first()
        val configParams = filterEngineConfigurator.create(components, currentState)
        mutex.withLock<Unit> {
            SdkLogger.instance.logDebug(
                context = this.javaClass.simpleName,
                message = "enableSensorEngine called",
                fields = mapOf("value" to enable.toString())
            )
            // The configuration and the diagnostic target are applied on every call, whether
            // enabling or disabling, even when the job state does not change.
            applyEngineConfiguration(filterEngineInterface, configParams)
            externalDiagnosticsSink.handleEvent(components.externalDiagnosticTarget)
            if (enable) {
                // A repeated enable leaves the existing job alone: the listener is added and
                // collectors are launched only when no job exists yet.
                if (engineJob == null) {
                    // AAOS components register with lowPriority; all other components register
                    // with alternate.
                    val priority = if (components.isAaos) SensorMarkerConstants.lowPriority else SensorMarkerConstants.alternate
                    internalRecordingManager.addListener(priority)
                    engineJob = scope.launch {
                        // StartCollectors receives the launched coroutine as its scope, so any
                        // coroutines it launches in that scope are cancelled together with
                        // engineJob.
                        StartCollectors(this@SensorEngineManager, components).start(this)
                    }
                }
                // Purging is scheduled only while the engine is disabled: it is stopped on enable
                // and started on disable.
                tickPurgeScheduler.stop()
            } else {
                tickPurgeScheduler.start()
                // Отменяем задачу движка и ждём её завершения
                engineJob?.cancelAndJoin()
                // Cleared only after cancelAndJoin returns, so the old collectors have finished
                // before a later setEnabled(true) can launch a new job.
                engineJob = null
            }
        }
    }

    override suspend fun start() {
        // The engine's standing routines (logout data reset, manual start/stop requests, the
        // driving-state fetch) run in a child scope, so this call returns only after each has
        // finished; the pipeline itself runs while enabled (setEnabled, StartCollectors).
        coroutineScope {
            // Under coroutineScope, a failure in any of these three routines cancels the other two
            // and is rethrown from start.
            launch { logoutDataReset.initialize() }
            launch { manualStateChanger.collectManualRequests() }
            launch { drivingState.fetchOnce() }
        }
    }
}
