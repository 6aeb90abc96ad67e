/*
 * Switches sensor collection on and off, and hands out the collaborators it was built with.
 * setEnabled builds the filter-engine configuration first. Then, under a mutex, it either launches
 * one long-lived collection job in the injected scope and stops the heartbeat and purge
 * schedulers, or restarts those schedulers, halts the upload schedulers and cancels the job.
 * sensorJob is the only mutable state and records whether a run exists. The accessor methods
 * return constructor arguments unchanged.
 */
package app.sensor

import kotlinx.coroutines.coroutineScope
import app.engine.applyEngineConfiguration
import app.network.DataExporter
import app.network.EngineApi
import app.network.EventFlowSource
import app.network.EventHandler
import app.network.Flushable
import app.network.RecordingToggle
import app.network.Recorder
import app.network.ResultListener
import app.network.SessionController
import app.network.StateProvider
import app.network.StatusSource
import app.network.UriExporter
import app.network.Uploader
import com.dratetec.mobilesdk.sensorengine.internal.CollectorLauncher
import com.dratetec.mobilesdk.sensorengine.internal.SensorCollectionStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SensorEngineController constructor(
    private val currentConfigProvider: SdkComponentProvider,
    private val filterEngineInterface: FilterEngineApi,
    private val recordingStateManager: RecordingStateManager,
    val foregroundServiceController: Flusher,
    internal val wakeupGeofencePlanter: CollectionSource,
    internal val wakeupActivityManager: Startable,
    val wakeupBluetoothConnectivityManager: BluetoothWakeupStarter,
    private val crashManager: Recorder,
    private val permissionsManager: StatusSource,
    private val recordingManager: SessionController,
    private val sensorPlayback: DataExporter,
    private val sensorRecorder: UriExporter,
    private val filterEngineManager: EngineApi,
    private val sensorFlowManager: Flushable,
    private val tickFileUploadManager: Uploader,
    internal val hardBrakeDetector: RecordingToggle,
    private val manualStateManager: ResultListener,
    private val impactManager: EventFlowSource,
    private val externalDiagnosticsSink: MutexGuardedSinkRouter,
    private val dailyHeartbeatScheduler: DailyHeartbeatLifecycle,
    val shutdownActions: SuspendJob,
    private val uploaderScheduler: UploaderScheduler,
    internal val heartbeatUploadScheduler: SuspendableLifecycle,
    internal val tickUploadScheduler: RecorderLifecycle,
    internal val wakeLockController: SuspendTask,
    val collectOnlyDataHandler: CollectOnlyDataHandler,
    val sensorRecorderRunner: SensorRecorderRunner,
    internal val sensorPlaybackRunner: SensorPlaybackRunner,
    internal val pipelineAssembly: PipelineAssembly,
    internal val manualStateChanger: ManualStateChanger,
    val stateDataInserter: SuspendTask,
    val heartbeatCoordinator: RecorderControl,
    val drivingStateController: DrivingStateController,
    private val scope: CoroutineScope,
    internal val logoutDataReset: Initializer,
    private val tickPurgeScheduler: TripController,
    private val sdkConfiguration: StateProvider,
    private val filterEngineConfigurator: RecordFactory,
    private val filterEngineConfigApplier: ConfigApplier,
    val sensorFlowConfigApplier: SensorFlowConfigApplier,
    private val collectorSetReporter: RuleSetUpdater,
    val modelDownloadScheduler: Stoppable,
    val debugStateReporter: DebugStateReporter,
    internal val metricCollection: MetricCollectionRunner,
    internal val impactReporter: ImpactDetectionRunner,
    val drivingState: RecordingSessionSource,
    val statsdConfigApplier: StatsdConfigApplier,
    val dataStore: PersistedDataDao) : CoreEngine {
   // Non-null from a launch until a disable has cancelled and joined that job; only a null value
   // lets the next enable start a new run.
   private var sensorJob: Job? = null

   // Serializes enable/disable transitions.
   private val stateMutex: Mutex = Mutex()

   // The components, the current config state and the derived filter config are read before
   // locking, so they are computed on every call, even one that turns out to be a no-op.
   override suspend fun setEnabled(enable: Boolean) {
      val sdkComponents = currentConfigProvider.getSdkComponents()
      // first() suspends until the state flow yields a value and takes only that one value.
      val currentSdkConfig = sdkConfiguration.stateFlow().first()
      val filterEngineConfig: FilterEngineConfigParams = filterEngineConfigurator.create(sdkComponents,
            currentSdkConfig)
      stateMutex.withLock {
         mapOf("value" to enable.toString()).let { body ->
            SdkLogger.logInfo(javaClass.simpleName, "enableSensorEngine called", body, null)
         }
         if (enable) {
            // Repeated enables while a job exists do nothing, so at most one collection job is
            // started per enable/disable cycle.
            if (sensorJob == null) {
               // The engine configuration is pushed only when the components report the MQTT
               // client as enabled; otherwise the config built above goes unused.
               if (sdkComponents.isMqttClientEnabled()) {
                  applyEngineConfiguration(filterEngineInterface, filterEngineConfig)
               }
               externalDiagnosticsSink.handleEvent(sdkComponents.externalDiagnosticTarget)
               // Launched in the injected scope rather than the caller's, so the job keeps running
               // after setEnabled returns; the starter receives the new coroutine's own scope.
               sensorJob = scope.launch { SensorCollectionStarter(this@SensorEngineController, sdkComponents)(this) }
               dailyHeartbeatScheduler.stop()
               tickPurgeScheduler.stop()
            }
         } else {
            // This branch has no job check, so these scheduler calls run on every disable, even
            // when nothing was running.
            tickPurgeScheduler.start()
            dailyHeartbeatScheduler.start()
            uploaderScheduler.stop()
            heartbeatUploadScheduler.stop()
            tickUploadScheduler.pause()
            // Joining while holding the mutex makes a concurrent enable wait until the old job has
            // fully stopped, so two jobs never overlap; sensorJob is cleared only afterwards.
            sensorJob?.cancelAndJoin()
            sensorJob = null
         }
      }
   }

   override suspend fun start() {
      // coroutineScope suspends until every coroutine the launcher starts in it has completed; a
      // failure in one cancels the others and is rethrown here.
      coroutineScope { CollectorLauncher(this@SensorEngineController)(this) }
   }

   override fun recorder(): Recorder {
      // Like the accessors below, returns the injected instance itself, so callers share one
      // object with this controller.
      return crashManager
   }

   override fun statusSource(): StatusSource {
      return permissionsManager
   }

   override fun sessionController(): SessionController {
      return recordingManager
   }

   override fun engineApi(): EngineApi {
      return filterEngineManager
   }

   override fun uploader(): Uploader {
      return tickFileUploadManager
   }

   override fun uriExporter(): UriExporter {
      return sensorRecorder
   }

   override fun resultListener(): ResultListener {
      return manualStateManager
   }

   override fun dataExporter(): DataExporter {
      return sensorPlayback
   }

   override fun recordingToggle(): RecordingToggle {
      return hardBrakeDetector
   }

   override fun eventFlowSource(): EventFlowSource {
      return impactManager
   }

   override fun eventHandler(): EventHandler {
      return externalDiagnosticsSink
   }

   override fun flushable(): Flushable {
      return sensorFlowManager
   }
}
