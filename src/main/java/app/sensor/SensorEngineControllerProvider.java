package app.sensor;

import app.inject.ComponentFactory;
import app.inject.DaoRegistry;
import app.inject.InstanceFactory;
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
public final class SensorEngineControllerProvider implements ComponentFactory {
    public final DaoRegistry sdkComponentsProvider;
    public final DaoRegistry filterEngineProvider;
    public final DaoRegistry recordingStateManagerProvider;
    public final ServiceFactory flusherProvider;
    public final DaoRegistry collectionSourceProvider;
    public final ServiceFactory startableProvider;
    public final ServiceProvider3 startable2Provider;
    public final DaoRegistry recorderProvider;
    public final DaoRegistry statusSourceProvider;
    public final DaoRegistry sessionControllerProvider;
    public final DaoRegistry dataExporterProvider;
    public final DaoRegistry uriExporterProvider;
    public final ServiceProviderFactory engineApiProvider;
    public final SensorDependencyProvider networkFlushableProvider;
    public final DaoRegistry uploaderProvider;
    public final DaoRegistry recordingToggleProvider;
    public final DaoRegistry resultListenerProvider;
    public final DaoRegistry eventFlowSourceProvider;
    public final DaoRegistry mutexRouterProvider;
    public final DaoRegistry lifecycle2Provider;
    public final DaoRegistry suspendJobProvider;
    public final DaoRegistry lifecycleHookProvider;
    public final DaoRegistry lifecycleProvider;
    public final DaoRegistry recorderLifecycleProvider;
    public final DaoRegistry suspendTaskProvider;
    public final DaoRegistry suspendTask3Provider;
    public final DaoRegistry suspendAction3Provider;
    public final DaoRegistry flushable3Provider;
    public final DaoRegistry engineTaskProvider;
    public final ServiceFactory3 flushable2Provider;
    public final DaoRegistry suspendActionProvider;
    public final DaoRegistry recorderControlProvider;
    public final DaoRegistry engineJobProvider;
    public final DaoRegistry coroutineScopeProvider;
    public final DaoRegistry initializerProvider;
    public final DaoRegistry seededRandomProvider;
    public final ComponentFactory stateProvider;
    public final DaoRegistry recordFactoryProvider;
    public final DaoRegistry engineServiceProvider;
    public final DaoRegistry flushableProvider;
    public final DaoRegistry ruleSetUpdaterProvider;
    public final DaoRegistry stoppableProvider;
    public final DaoRegistry recordingStarterProvider;
    public final DaoRegistry suspendAction5Provider;
    public final DaoRegistry suspendTask2Provider;
    public final DaoRegistry eventSource2Provider;
    public final ServiceFactory3 suspendAction4Provider;
    public final DaoRegistry persistedDataDaoProvider;

    /**
     * Parameter order must match the field list and the argument order used in get(). Several
     * providers share a declared type, so a swap would still compile.
     */
    public SensorEngineControllerProvider(DaoRegistry sdkComponentsProvider, DaoRegistry filterEngineProvider, DaoRegistry recordingStateManagerProvider, ServiceFactory flusherProvider, DaoRegistry collectionSourceProvider, ServiceFactory startableProvider, ServiceProvider3 startable2Provider, DaoRegistry recorderProvider, DaoRegistry statusSourceProvider, DaoRegistry sessionControllerProvider, DaoRegistry dataExporterProvider, DaoRegistry uriExporterProvider, ServiceProviderFactory engineApiProvider, SensorDependencyProvider networkFlushableProvider, DaoRegistry uploaderProvider, DaoRegistry recordingToggleProvider, DaoRegistry resultListenerProvider, DaoRegistry eventFlowSourceProvider, DaoRegistry mutexRouterProvider, DaoRegistry lifecycle2Provider, DaoRegistry suspendJobProvider, DaoRegistry lifecycleHookProvider, DaoRegistry lifecycleProvider, DaoRegistry recorderLifecycleProvider, DaoRegistry suspendTaskProvider, DaoRegistry suspendTask3Provider, DaoRegistry suspendAction3Provider, DaoRegistry flushable3Provider, DaoRegistry engineTaskProvider, ServiceFactory3 flushable2Provider, DaoRegistry suspendActionProvider, DaoRegistry recorderControlProvider, DaoRegistry engineJobProvider, DaoRegistry coroutineScopeProvider, DaoRegistry initializerProvider, DaoRegistry seededRandomProvider, InstanceFactory stateProvider, ServiceFactory3 recordFactoryProvider, ServiceFactory4 engineServiceProvider, ServiceFactory5 flushableProvider, DaoRegistry ruleSetUpdaterProvider, DaoRegistry stoppableProvider, DaoRegistry recordingStarterProvider, DaoRegistry suspendAction5Provider, DaoRegistry suspendTask2Provider, DaoRegistry eventSource2Provider, ServiceFactory3 suspendAction4Provider, DaoRegistry persistedDataDaoProvider) {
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
        // The InstanceFactory is stored in a ComponentFactory field, and get() calls it like the
        // others.
        this.stateProvider = stateProvider;
        // The ServiceFactory3 argument is stored in a DaoRegistry field, so that type must be
        // assignable to DaoRegistry.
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
        Startable2 startable2 = (Startable2) this.startable2Provider.get();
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
        ServiceLifecycle2 serviceLifecycle2 = (ServiceLifecycle2) this.lifecycle2Provider.get();
        SuspendJob suspendJob = (SuspendJob) this.suspendJobProvider.get();
        LifecycleHook lifecycleHook = (LifecycleHook) this.lifecycleHookProvider.get();
        SuspendableLifecycle suspendableLifecycle = (SuspendableLifecycle) this.lifecycleProvider.get();
        RecorderLifecycle recorderLifecycle = (RecorderLifecycle) this.recorderLifecycleProvider.get();
        SuspendTask suspendTask = (SuspendTask) this.suspendTaskProvider.get();
        SuspendTask3 suspendTask3 = (SuspendTask3) this.suspendTask3Provider.get();
        SuspendAction3 suspendAction3 = (SuspendAction3) this.suspendAction3Provider.get();
        Flushable3 flushable3 = (Flushable3) this.flushable3Provider.get();
        EngineTask engineTask = (EngineTask) this.engineTaskProvider.get();
        Flushable2 flushable2 = (Flushable2) this.flushable2Provider.get();
        SuspendAction suspendAction = (SuspendAction) this.suspendActionProvider.get();
        RecorderControl recorderControl = (RecorderControl) this.recorderControlProvider.get();
        EngineJob engineJob = (EngineJob) this.engineJobProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
        Initializer initializer = (Initializer) this.initializerProvider.get();
        SeededRandomSource seededRandomSource = (SeededRandomSource) this.seededRandomProvider.get();
        StateProvider stateProvider = (StateProvider) this.stateProvider.get();
        RecordFactory recordFactory = (RecordFactory) this.recordFactoryProvider.get();
        EngineService engineService = (EngineService) this.engineServiceProvider.get();
        Flushable flushable = (Flushable) this.flushableProvider.get();
        RuleSetUpdater ruleSetUpdater = (RuleSetUpdater) this.ruleSetUpdaterProvider.get();
        Stoppable stoppable = (Stoppable) this.stoppableProvider.get();
        RecordingStarter recordingStarter = (RecordingStarter) this.recordingStarterProvider.get();
        SuspendAction5 suspendAction5 = (SuspendAction5) this.suspendAction5Provider.get();
        SuspendTask2 suspendTask2 = (SuspendTask2) this.suspendTask2Provider.get();
        EventSource2 eventSource2 = (EventSource2) this.eventSource2Provider.get();
        SuspendAction4 suspendAction4 = (SuspendAction4) this.suspendAction4Provider.get();
        PersistedDataDao persistedDataDao = (PersistedDataDao) this.persistedDataDaoProvider.get();
        // Argument order must follow the SensorEngineController constructor exactly. Many
        // parameters are interfaces with similar names, and a reordering between assignable types
        // would not be caught.
        return new SensorEngineController(sdkComponentProvider, filterEngineApi, recordingStateManager, flusher, collectionSource, startable, startable2, recorder, statusSource, sessionController, dataExporter, uriExporter, engineApi, networkFlushable, uploader, recordingToggle, resultListener, eventFlowSource, mutexRouter, serviceLifecycle2, suspendJob, lifecycleHook, suspendableLifecycle, recorderLifecycle, suspendTask, suspendTask3, suspendAction3, flushable3, engineTask, flushable2, suspendAction, recorderControl, engineJob, coroutineScope, initializer, seededRandomSource, stateProvider, recordFactory, engineService, flushable, ruleSetUpdater, stoppable, recordingStarter, suspendAction5, suspendTask2, eventSource2, suspendAction4, persistedDataDao);
    }
}
