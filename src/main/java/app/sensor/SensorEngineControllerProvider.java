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
 * Dependency factory for SensorEngineController. It holds one provider per constructor argument
 * and builds a new controller on each get().
 */
public final class SensorEngineControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider sdkComponentsProvider;
    public final javax.inject.Provider filterEngineProvider;
    public final javax.inject.Provider recordingStateManagerProvider;
    public final ServiceFactory flusherProvider;
    public final javax.inject.Provider collectionSourceProvider;
    public final ServiceFactory startableProvider;
    public final FiveProviderSwitchingFactory startable2Provider;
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
    public final javax.inject.Provider lifecycle2Provider;
    public final javax.inject.Provider suspendJobProvider;
    public final javax.inject.Provider lifecycleHookProvider;
    public final javax.inject.Provider lifecycleProvider;
    public final javax.inject.Provider recorderLifecycleProvider;
    public final javax.inject.Provider suspendTaskProvider;
    public final javax.inject.Provider suspendTask3Provider;
    public final javax.inject.Provider suspendAction3Provider;
    public final javax.inject.Provider flushable3Provider;
    public final javax.inject.Provider engineTaskProvider;
    public final ThreeProviderServiceFactory flushable2Provider;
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
    public final javax.inject.Provider suspendAction5Provider;
    public final javax.inject.Provider suspendTask2Provider;
    public final javax.inject.Provider eventSource2Provider;
    public final ThreeProviderServiceFactory suspendAction4Provider;
    public final javax.inject.Provider persistedDataDaoProvider;

    /**
     * Parameter order must match the field list and the argument order used in get(). Several
     * providers share a declared type, so a swap would still compile.
     */
    public SensorEngineControllerProvider(javax.inject.Provider sdkComponentsProvider, javax.inject.Provider filterEngineProvider, javax.inject.Provider recordingStateManagerProvider, ServiceFactory flusherProvider, javax.inject.Provider collectionSourceProvider, ServiceFactory startableProvider, FiveProviderSwitchingFactory startable2Provider, javax.inject.Provider recorderProvider, javax.inject.Provider statusSourceProvider, javax.inject.Provider sessionControllerProvider, javax.inject.Provider dataExporterProvider, javax.inject.Provider uriExporterProvider, ServiceProviderFactory engineApiProvider, SensorDependencyProvider networkFlushableProvider, javax.inject.Provider uploaderProvider, javax.inject.Provider recordingToggleProvider, javax.inject.Provider resultListenerProvider, javax.inject.Provider eventFlowSourceProvider, javax.inject.Provider mutexRouterProvider, javax.inject.Provider lifecycle2Provider, javax.inject.Provider suspendJobProvider, javax.inject.Provider lifecycleHookProvider, javax.inject.Provider lifecycleProvider, javax.inject.Provider recorderLifecycleProvider, javax.inject.Provider suspendTaskProvider, javax.inject.Provider suspendTask3Provider, javax.inject.Provider suspendAction3Provider, javax.inject.Provider flushable3Provider, javax.inject.Provider engineTaskProvider, ThreeProviderServiceFactory flushable2Provider, javax.inject.Provider suspendActionProvider, javax.inject.Provider recorderControlProvider, javax.inject.Provider engineJobProvider, javax.inject.Provider coroutineScopeProvider, javax.inject.Provider initializerProvider, javax.inject.Provider seededRandomProvider, dagger.internal.Factory stateProvider, ThreeProviderServiceFactory recordFactoryProvider, javax.inject.Provider engineServiceProvider, javax.inject.Provider flushableProvider, javax.inject.Provider ruleSetUpdaterProvider, javax.inject.Provider stoppableProvider, javax.inject.Provider recordingStarterProvider, javax.inject.Provider suspendAction5Provider, javax.inject.Provider suspendTask2Provider, javax.inject.Provider eventSource2Provider, ThreeProviderServiceFactory suspendAction4Provider, javax.inject.Provider persistedDataDaoProvider) {
        this.sdkComponentsProvider = sdkComponentsProvider;
        this.filterEngineProvider = filterEngineProvider;
        this.recordingStateManagerProvider = recordingStateManagerProvider;
        this.flusherProvider = flusherProvider;
        this.collectionSourceProvider = collectionSourceProvider;
        this.startableProvider = startableProvider;
        this.startable2Provider = startable2Provider;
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
        this.lifecycle2Provider = lifecycle2Provider;
        this.suspendJobProvider = suspendJobProvider;
        this.lifecycleHookProvider = lifecycleHookProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.recorderLifecycleProvider = recorderLifecycleProvider;
        this.suspendTaskProvider = suspendTaskProvider;
        this.suspendTask3Provider = suspendTask3Provider;
        this.suspendAction3Provider = suspendAction3Provider;
        this.flushable3Provider = flushable3Provider;
        this.engineTaskProvider = engineTaskProvider;
        this.flushable2Provider = flushable2Provider;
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
        this.suspendAction5Provider = suspendAction5Provider;
        this.suspendTask2Provider = suspendTask2Provider;
        this.eventSource2Provider = eventSource2Provider;
        this.suspendAction4Provider = suspendAction4Provider;
        this.persistedDataDaoProvider = persistedDataDaoProvider;
    }

    /**
     * Every provider is queried on each call. Whether a dependency is shared or fresh therefore
     * depends on the provider, not on this class.
     */
    @Override
    public Object get() {
        SdkComponentProvider sdkComponentProvider = (SdkComponentProvider) this.sdkComponentsProvider.get();
        FilterEngineApi filterEngineApi = (FilterEngineApi) this.filterEngineProvider.get();
        RecordingStateManager recordingStateManager = (RecordingStateManager) this.recordingStateManagerProvider.get();
        Flusher flusher = (Flusher) this.flusherProvider.get();
        CollectionSource collectionSource = (CollectionSource) this.collectionSourceProvider.get();
        Startable startable = (Startable) this.startableProvider.get();
        BluetoothWakeupStarter startable2 = (BluetoothWakeupStarter) this.startable2Provider.get();
        Recorder recorder = (Recorder) this.recorderProvider.get();
        StatusSource statusSource = (StatusSource) this.statusSourceProvider.get();
        SessionController sessionController = (SessionController) this.sessionControllerProvider.get();
        DataExporter dataExporter = (DataExporter) this.dataExporterProvider.get();
        UriExporter uriExporter = (UriExporter) this.uriExporterProvider.get();
        EngineApi engineApi = (EngineApi) this.engineApiProvider.get();
        app.network.Flushable networkFlushable = (app.network.Flushable) this.networkFlushableProvider.get();
        Uploader uploader = (Uploader) this.uploaderProvider.get();
        RecordingToggle recordingToggle = (RecordingToggle) this.recordingToggleProvider.get();
        ResultListener resultListener = (ResultListener) this.resultListenerProvider.get();
        EventFlowSource eventFlowSource = (EventFlowSource) this.eventFlowSourceProvider.get();
        MutexGuardedSinkRouter mutexRouter = (MutexGuardedSinkRouter) this.mutexRouterProvider.get();
        DailyHeartbeatLifecycle serviceLifecycle2 = (DailyHeartbeatLifecycle) this.lifecycle2Provider.get();
        SuspendJob suspendJob = (SuspendJob) this.suspendJobProvider.get();
        UploaderScheduler lifecycleHook = (UploaderScheduler) this.lifecycleHookProvider.get();
        SuspendableLifecycle suspendableLifecycle = (SuspendableLifecycle) this.lifecycleProvider.get();
        RecorderLifecycle recorderLifecycle = (RecorderLifecycle) this.recorderLifecycleProvider.get();
        SuspendTask suspendTask = (SuspendTask) this.suspendTaskProvider.get();
        CollectOnlyDataHandler suspendTask3 = (CollectOnlyDataHandler) this.suspendTask3Provider.get();
        SensorRecorderRunner suspendAction3 = (SensorRecorderRunner) this.suspendAction3Provider.get();
        SensorPlaybackRunner flushable3 = (SensorPlaybackRunner) this.flushable3Provider.get();
        PipelineAssembly engineTask = (PipelineAssembly) this.engineTaskProvider.get();
        ManualStateChanger flushable2 = (ManualStateChanger) this.flushable2Provider.get();
        SuspendTask suspendAction = (SuspendTask) this.suspendActionProvider.get();
        RecorderControl recorderControl = (RecorderControl) this.recorderControlProvider.get();
        DrivingStateController engineJob = (DrivingStateController) this.engineJobProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
        Initializer initializer = (Initializer) this.initializerProvider.get();
        TripController seededRandomSource = (TripController) this.seededRandomProvider.get();
        StateProvider stateProvider = (StateProvider) this.stateProvider.get();
        RecordFactory recordFactory = (RecordFactory) this.recordFactoryProvider.get();
        ConfigApplier engineService = (ConfigApplier) this.engineServiceProvider.get();
        app.network.Flushable flushable = (app.network.Flushable) this.flushableProvider.get();
        RuleSetUpdater ruleSetUpdater = (RuleSetUpdater) this.ruleSetUpdaterProvider.get();
        Stoppable stoppable = (Stoppable) this.stoppableProvider.get();
        DebugStateReporter recordingStarter = (DebugStateReporter) this.recordingStarterProvider.get();
        MetricCollectionRunner suspendAction5 = (MetricCollectionRunner) this.suspendAction5Provider.get();
        ImpactDetectionRunner suspendTask2 = (ImpactDetectionRunner) this.suspendTask2Provider.get();
        RecordingSessionSource eventSource2 = (RecordingSessionSource) this.eventSource2Provider.get();
        StatsdConfigApplier suspendAction4 = (StatsdConfigApplier) this.suspendAction4Provider.get();
        PersistedDataDao persistedDataDao = (PersistedDataDao) this.persistedDataDaoProvider.get();
        // Argument order must follow the SensorEngineController constructor exactly. Many
        // parameters are interfaces with similar names, and a reordering between assignable types
        // would not be caught.
        return new SensorEngineController(sdkComponentProvider, filterEngineApi, recordingStateManager, flusher, collectionSource, startable, startable2, recorder, statusSource, sessionController, dataExporter, uriExporter, engineApi, networkFlushable, uploader, recordingToggle, resultListener, eventFlowSource, mutexRouter, serviceLifecycle2, suspendJob, lifecycleHook, suspendableLifecycle, recorderLifecycle, suspendTask, suspendTask3, suspendAction3, flushable3, engineTask, flushable2, suspendAction, recorderControl, engineJob, coroutineScope, initializer, seededRandomSource, stateProvider, recordFactory, engineService, flushable, ruleSetUpdater, stoppable, recordingStarter, suspendAction5, suspendTask2, eventSource2, suspendAction4, persistedDataDao);
    }
}
