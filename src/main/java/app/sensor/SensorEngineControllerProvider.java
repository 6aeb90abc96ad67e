/*
 * Assembles a SensorEngineController from 48 injected providers. The constructor only stores them;
 * get() calls each one in field order, casts every result to the type the controller expects and
 * passes them all positionally to the SensorEngineController constructor. Dependencies are
 * therefore resolved on each get() call, and whether they are shared between calls depends on how
 * each provider is scoped.
 */
package app.sensor;

import app.network.DataExporter;
import app.network.EngineApi;
import app.network.EventFlowSource;
import app.network.Recorder;
import app.network.RecordingToggle;
import app.network.ResultListener;
import app.network.SessionController;
import app.network.StateProvider;
import app.network.StatusSource;
import app.network.UriExporter;
import app.network.Uploader;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements the raw dagger.internal.Factory type, so nothing at compile time ties get() to a
 * return type; the only thing that does is the SensorEngineController built at the end of get().
 */
public final class SensorEngineControllerProvider implements dagger.internal.Factory {
    /**
     * Fields keep the same order as the constructor parameters and the reads in get(), so each
     * provider can be matched to its controller argument by position.
     */
    public final javax.inject.Provider sdkComponentsProvider;
    public final javax.inject.Provider filterEngineProvider;
    public final javax.inject.Provider recordingStateManagerProvider;
    /**
     * Some fields are typed as concrete factory classes, such as ServiceFactory,
     * FiveProviderSwitchingFactory, ServiceProviderFactory, SensorDependencyProvider and
     * ThreeProviderServiceFactory, rather than javax.inject.Provider. get() only calls their get()
     * method and casts the result, so that method is all this class relies on.
     */
    public final ServiceFactory flusherProvider;
    public final javax.inject.Provider collectionSourceProvider;
    public final ServiceFactory startableProvider;
    public final FiveProviderSwitchingFactory bluetoothWakeupStarterProvider;
    public final javax.inject.Provider recorderProvider;
    public final javax.inject.Provider statusSourceProvider;
    public final javax.inject.Provider sessionControllerProvider;
    public final javax.inject.Provider dataExporterProvider;
    public final javax.inject.Provider uriExporterProvider;
    public final ServiceProviderFactory engineApiProvider;
    public final SensorDependencyProvider networkFlushableProvider;
    public final javax.inject.Provider uploaderProvider;
    public final javax.inject.Provider recordingToggleProvider;
    public final javax.inject.Provider resultListenerProvider;
    public final javax.inject.Provider eventFlowSourceProvider;
    public final javax.inject.Provider mutexRouterProvider;
    public final javax.inject.Provider dailyHeartbeatLifecycleProvider;
    public final javax.inject.Provider suspendJobProvider;
    public final javax.inject.Provider lifecycleHookProvider;
    public final javax.inject.Provider lifecycleProvider;
    public final javax.inject.Provider recorderLifecycleProvider;
    public final javax.inject.Provider suspendTaskProvider;
    public final javax.inject.Provider collectOnlyDataHandlerProvider;
    public final javax.inject.Provider sensorRecorderRunnerProvider;
    public final javax.inject.Provider sensorPlaybackRunnerProvider;
    public final javax.inject.Provider engineTaskProvider;
    public final ThreeProviderServiceFactory manualStateChangerProvider;
    public final javax.inject.Provider suspendActionProvider;
    public final javax.inject.Provider recorderControlProvider;
    public final javax.inject.Provider engineJobProvider;
    public final javax.inject.Provider coroutineScopeProvider;
    public final javax.inject.Provider initializerProvider;
    public final javax.inject.Provider seededRandomProvider;
    public final dagger.internal.Factory stateProvider;
    public final javax.inject.Provider recordFactoryProvider;
    public final javax.inject.Provider engineServiceProvider;
    public final javax.inject.Provider flushableProvider;
    public final javax.inject.Provider ruleSetUpdaterProvider;
    public final javax.inject.Provider stoppableProvider;
    public final javax.inject.Provider recordingStarterProvider;
    public final javax.inject.Provider metricCollectionRunnerProvider;
    public final javax.inject.Provider impactDetectionRunnerProvider;
    public final javax.inject.Provider drivingStateProvider;
    public final ThreeProviderServiceFactory statsdConfigApplierProvider;
    public final javax.inject.Provider persistedDataDaoProvider;

    /**
     * References are stored without null checks or calls, so a null provider goes unnoticed until
     * get() dereferences it, and building this factory creates no dependency.
     */
    public SensorEngineControllerProvider(javax.inject.Provider sdkComponentsProvider, javax.inject.Provider filterEngineProvider, javax.inject.Provider recordingStateManagerProvider, ServiceFactory flusherProvider, javax.inject.Provider collectionSourceProvider, ServiceFactory startableProvider, FiveProviderSwitchingFactory bluetoothWakeupStarterProvider, javax.inject.Provider recorderProvider, javax.inject.Provider statusSourceProvider, javax.inject.Provider sessionControllerProvider, javax.inject.Provider dataExporterProvider, javax.inject.Provider uriExporterProvider, ServiceProviderFactory engineApiProvider, SensorDependencyProvider networkFlushableProvider, javax.inject.Provider uploaderProvider, javax.inject.Provider recordingToggleProvider, javax.inject.Provider resultListenerProvider, javax.inject.Provider eventFlowSourceProvider, javax.inject.Provider mutexRouterProvider, javax.inject.Provider dailyHeartbeatLifecycleProvider, javax.inject.Provider suspendJobProvider, javax.inject.Provider lifecycleHookProvider, javax.inject.Provider lifecycleProvider, javax.inject.Provider recorderLifecycleProvider, javax.inject.Provider suspendTaskProvider, javax.inject.Provider collectOnlyDataHandlerProvider, javax.inject.Provider sensorRecorderRunnerProvider, javax.inject.Provider sensorPlaybackRunnerProvider, javax.inject.Provider engineTaskProvider, ThreeProviderServiceFactory manualStateChangerProvider, javax.inject.Provider suspendActionProvider, javax.inject.Provider recorderControlProvider, javax.inject.Provider engineJobProvider, javax.inject.Provider coroutineScopeProvider, javax.inject.Provider initializerProvider, javax.inject.Provider seededRandomProvider, dagger.internal.Factory stateProvider, ThreeProviderServiceFactory recordFactoryProvider, javax.inject.Provider engineServiceProvider, javax.inject.Provider flushableProvider, javax.inject.Provider ruleSetUpdaterProvider, javax.inject.Provider stoppableProvider, javax.inject.Provider recordingStarterProvider, javax.inject.Provider metricCollectionRunnerProvider, javax.inject.Provider impactDetectionRunnerProvider, javax.inject.Provider drivingStateProvider, ThreeProviderServiceFactory statsdConfigApplierProvider, javax.inject.Provider persistedDataDaoProvider) {
        this.sdkComponentsProvider = sdkComponentsProvider;
        this.filterEngineProvider = filterEngineProvider;
        this.recordingStateManagerProvider = recordingStateManagerProvider;
        this.flusherProvider = flusherProvider;
        this.collectionSourceProvider = collectionSourceProvider;
        this.startableProvider = startableProvider;
        this.bluetoothWakeupStarterProvider = bluetoothWakeupStarterProvider;
        this.recorderProvider = recorderProvider;
        this.statusSourceProvider = statusSourceProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.dataExporterProvider = dataExporterProvider;
        this.uriExporterProvider = uriExporterProvider;
        this.engineApiProvider = engineApiProvider;
        this.networkFlushableProvider = networkFlushableProvider;
        this.uploaderProvider = uploaderProvider;
        this.recordingToggleProvider = recordingToggleProvider;
        this.resultListenerProvider = resultListenerProvider;
        this.eventFlowSourceProvider = eventFlowSourceProvider;
        this.mutexRouterProvider = mutexRouterProvider;
        this.dailyHeartbeatLifecycleProvider = dailyHeartbeatLifecycleProvider;
        this.suspendJobProvider = suspendJobProvider;
        this.lifecycleHookProvider = lifecycleHookProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.recorderLifecycleProvider = recorderLifecycleProvider;
        this.suspendTaskProvider = suspendTaskProvider;
        this.collectOnlyDataHandlerProvider = collectOnlyDataHandlerProvider;
        this.sensorRecorderRunnerProvider = sensorRecorderRunnerProvider;
        this.sensorPlaybackRunnerProvider = sensorPlaybackRunnerProvider;
        this.engineTaskProvider = engineTaskProvider;
        this.manualStateChangerProvider = manualStateChangerProvider;
        this.suspendActionProvider = suspendActionProvider;
        this.recorderControlProvider = recorderControlProvider;
        this.engineJobProvider = engineJobProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initializerProvider = initializerProvider;
        this.seededRandomProvider = seededRandomProvider;
        // The InstanceFactory is stored in a dagger.internal.Factory field, and get() calls it like the
        // others.
        this.stateProvider = stateProvider;
        // The ThreeProviderServiceFactory argument is stored in a javax.inject.Provider field, so that type must be
        // assignable to javax.inject.Provider.
        this.recordFactoryProvider = recordFactoryProvider;
        this.engineServiceProvider = engineServiceProvider;
        this.flushableProvider = flushableProvider;
        this.ruleSetUpdaterProvider = ruleSetUpdaterProvider;
        this.stoppableProvider = stoppableProvider;
        this.recordingStarterProvider = recordingStarterProvider;
        this.metricCollectionRunnerProvider = metricCollectionRunnerProvider;
        this.impactDetectionRunnerProvider = impactDetectionRunnerProvider;
        this.drivingStateProvider = drivingStateProvider;
        this.statsdConfigApplierProvider = statsdConfigApplierProvider;
        this.persistedDataDaoProvider = persistedDataDaoProvider;
    }

    /**
     * Not synchronized and holds no cache: concurrent calls each resolve every provider and each
     * build their own controller, which callers receive as Object.
     */
    @Override
    public Object get() {
        // Providers are called one by one in this order; if one throws, the later ones are never
        // reached and no controller is built. Each result comes from an untyped provider and is
        // cast here, so a binding of the wrong type fails with ClassCastException at this point
        // rather than at compile time.
        SdkComponentProvider sdkComponentProvider = (SdkComponentProvider) this.sdkComponentsProvider.get();
        FilterEngineApi filterEngineApi = (FilterEngineApi) this.filterEngineProvider.get();
        RecordingStateManager recordingStateManager = (RecordingStateManager) this.recordingStateManagerProvider.get();
        Flusher flusher = (Flusher) this.flusherProvider.get();
        CollectionSource collectionSource = (CollectionSource) this.collectionSourceProvider.get();
        Startable startable = (Startable) this.startableProvider.get();
        BluetoothWakeupStarter bluetoothWakeupStarter = (BluetoothWakeupStarter) this.bluetoothWakeupStarterProvider.get();
        Recorder recorder = (Recorder) this.recorderProvider.get();
        // StatusSource here is the app.network interface that DispatchingDataSource implements, so
        // a wrapped source is a valid binding.
        StatusSource statusSource = (StatusSource) this.statusSourceProvider.get();
        SessionController sessionController = (SessionController) this.sessionControllerProvider.get();
        DataExporter dataExporter = (DataExporter) this.dataExporterProvider.get();
        UriExporter uriExporter = (UriExporter) this.uriExporterProvider.get();
        EngineApi engineApi = (EngineApi) this.engineApiProvider.get();
        // networkFlushable and flushable (further down) share the type app.network.Flushable but
        // come from different providers and fill different constructor positions, so swapping them
        // would compile yet wire the wrong instance.
        app.network.Flushable networkFlushable = (app.network.Flushable) this.networkFlushableProvider.get();
        Uploader uploader = (Uploader) this.uploaderProvider.get();
        RecordingToggle recordingToggle = (RecordingToggle) this.recordingToggleProvider.get();
        ResultListener resultListener = (ResultListener) this.resultListenerProvider.get();
        EventFlowSource eventFlowSource = (EventFlowSource) this.eventFlowSourceProvider.get();
        MutexGuardedSinkRouter mutexRouter = (MutexGuardedSinkRouter) this.mutexRouterProvider.get();
        DailyHeartbeatLifecycle dailyHeartbeatLifecycle = (DailyHeartbeatLifecycle) this.dailyHeartbeatLifecycleProvider.get();
        SuspendJob suspendJob = (SuspendJob) this.suspendJobProvider.get();
        // Local names and cast types differ in several places; here lifecycleHook is an
        // UploaderScheduler. The cast, not the name, fixes what the controller parameter receives.
        UploaderScheduler lifecycleHook = (UploaderScheduler) this.lifecycleHookProvider.get();
        SuspendableLifecycle suspendableLifecycle = (SuspendableLifecycle) this.lifecycleProvider.get();
        RecorderLifecycle recorderLifecycle = (RecorderLifecycle) this.recorderLifecycleProvider.get();
        // suspendTask and suspendAction both cast to SuspendTask but come from separate providers;
        // only their argument position tells the controller which is which.
        SuspendTask suspendTask = (SuspendTask) this.suspendTaskProvider.get();
        CollectOnlyDataHandler collectOnlyDataHandler = (CollectOnlyDataHandler) this.collectOnlyDataHandlerProvider.get();
        SensorRecorderRunner sensorRecorderRunner = (SensorRecorderRunner) this.sensorRecorderRunnerProvider.get();
        SensorPlaybackRunner sensorPlaybackRunner = (SensorPlaybackRunner) this.sensorPlaybackRunnerProvider.get();
        // engineTask is cast to PipelineAssembly and engineJob to DrivingStateController, so check
        // the casts, not the provider names, when changing these bindings.
        PipelineAssembly engineTask = (PipelineAssembly) this.engineTaskProvider.get();
        // manualStateChangerProvider and statsdConfigApplierProvider are both
        // ThreeProviderServiceFactory fields, and each instance's get() must return the type cast
        // on its own line.
        ManualStateChanger manualStateChanger = (ManualStateChanger) this.manualStateChangerProvider.get();
        SuspendTask suspendAction = (SuspendTask) this.suspendActionProvider.get();
        RecorderControl recorderControl = (RecorderControl) this.recorderControlProvider.get();
        DrivingStateController engineJob = (DrivingStateController) this.engineJobProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
        Initializer initializer = (Initializer) this.initializerProvider.get();
        // seededRandomProvider supplies a TripController, and this cast must stay in step with
        // whatever that provider is bound to.
        TripController seededRandomSource = (TripController) this.seededRandomProvider.get();
        // The local variable shadows the field from its own declaration onward, so the field must
        // be read as this.stateProvider; without this, the initializer would refer to the
        // uninitialized local and fail to compile.
        StateProvider stateProvider = (StateProvider) this.stateProvider.get();
        // The value must be a RecordFactory, the interface that FilterEngineConfigFactory
        // implements.
        RecordFactory recordFactory = (RecordFactory) this.recordFactoryProvider.get();
        // engineService is cast to ConfigApplier, while statsdConfigApplier is a separate
        // StatsdConfigApplier; the two reach the controller as distinct arguments.
        ConfigApplier engineService = (ConfigApplier) this.engineServiceProvider.get();
        app.network.Flushable flushable = (app.network.Flushable) this.flushableProvider.get();
        RuleSetUpdater ruleSetUpdater = (RuleSetUpdater) this.ruleSetUpdaterProvider.get();
        Stoppable stoppable = (Stoppable) this.stoppableProvider.get();
        // recordingStarter is cast to DebugStateReporter, and drivingState further down to
        // RecordingSessionSource; the cast, not the name, fixes what type must be bound.
        DebugStateReporter recordingStarter = (DebugStateReporter) this.recordingStarterProvider.get();
        MetricCollectionRunner metricCollectionRunner = (MetricCollectionRunner) this.metricCollectionRunnerProvider.get();
        ImpactDetectionRunner impactDetectionRunner = (ImpactDetectionRunner) this.impactDetectionRunnerProvider.get();
        RecordingSessionSource drivingState = (RecordingSessionSource) this.drivingStateProvider.get();
        StatsdConfigApplier statsdConfigApplier = (StatsdConfigApplier) this.statsdConfigApplierProvider.get();
        // persistedDataDao is the last provider resolved and becomes the last constructor
        // argument.
        PersistedDataDao persistedDataDao = (PersistedDataDao) this.persistedDataDaoProvider.get();
        // Arguments are positional and must follow the SensorEngineController constructor order
        // exactly, with one value for each of the 48 providers above. Several share a type, so a
        // reordering that still compiles can silently swap dependencies; edit this list together
        // with that constructor. A new controller is created on every call, and this factory keeps
        // no reference to it.
        return new SensorEngineController(sdkComponentProvider, filterEngineApi, recordingStateManager, flusher, collectionSource, startable, bluetoothWakeupStarter, recorder, statusSource, sessionController, dataExporter, uriExporter, engineApi, networkFlushable, uploader, recordingToggle, resultListener, eventFlowSource, mutexRouter, dailyHeartbeatLifecycle, suspendJob, lifecycleHook, suspendableLifecycle, recorderLifecycle, suspendTask, collectOnlyDataHandler, sensorRecorderRunner, sensorPlaybackRunner, engineTask, manualStateChanger, suspendAction, recorderControl, engineJob, coroutineScope, initializer, seededRandomSource, stateProvider, recordFactory, engineService, flushable, ruleSetUpdater, stoppable, recordingStarter, metricCollectionRunner, impactDetectionRunner, drivingState, statsdConfigApplier, persistedDataDao);
    }
}
