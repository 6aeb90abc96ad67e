package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;

import kotlin.NoWhenBranchMatchedException;

/* Creates one of several components; the variant selects which one and what the providers supply. */
public final class ComponentFactory implements dagger.internal.Factory {
    /**
     * Selects the component built by get(); 0 to 17 pick a specific type and any other value falls
     * through to MonitorService.
     */
    public final int variant;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * The meaning of each provider depends on the variant, so callers must pass providers whose
     * values match the casts in the chosen branch, or get() throws ClassCastException.
     */
    public ComponentFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
            javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    // Builds the component registry with a fixed first dependency.
    public ComponentFactory(StoreBinding secondProvider, TrackerBinding thirdProvider, ReporterBinding fourthProvider) {
        // Variant 16 makes get() return a ComponentRegistry holding all four providers unresolved.
        variant = 16;
        firstProvider = com.bumptech.glide.d_2.a;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Fields are read into locals once; variant 9 reassigns the local fourth without touching
        // the field.
        int variant = this.variant;
        javax.inject.Provider fourth = fourthProvider;
        javax.inject.Provider third = thirdProvider;
        javax.inject.Provider second = secondProvider;
        javax.inject.Provider first = firstProvider;
        switch (variant) {
            case 0:
                {
                    // Providers are resolved in order first to fourth, so any side effects of
                    // resolution happen in that order.
                    LocationClientHolder clientProvider = (LocationClientHolder) first.get();
                    LocationManager manager = (LocationManager) second.get();
                    HandlerProvider handlerProvider = (HandlerProvider) third.get();
                    PermissionWatcher permissionWatcher = (PermissionWatcher) fourth.get();
                    return new FusedLocationSource(clientProvider, manager, handlerProvider, permissionWatcher);
                }
            case 1:
                {
                    DispatcherProvider dispatchers = (DispatcherProvider) first.get();
                    LocationManager manager = (LocationManager) second.get();
                    GpsStatusReader statusReader = (GpsStatusReader) third.get();
                    TimeProvider timeProvider = (TimeProvider) fourth.get();
                    return new GpsStateProviderImpl(dispatchers, manager, statusReader, timeProvider);
                }
            case 2:
                {
                    SessionRepository sessions = (SessionRepository) first.get();
                    DeviceInfo deviceInfo = (DeviceInfo) second.get();
                    StateStore stateStore = (StateStore) third.get();
                    EventReporter reporter = (EventReporter) fourth.get();
                    return new SessionController(sessions, deviceInfo, stateStore, reporter);
                }
            case 3:
                {
                    AudioManager manager = (AudioManager) first.get();
                    BluetoothAdapter adapter = (BluetoothAdapter) second.get();
                    DispatcherProvider dispatchers = (DispatcherProvider) third.get();
                    TimeProvider timeProvider = (TimeProvider) fourth.get();
                    return new AudioStateProvider(manager, adapter, dispatchers, timeProvider);
                }
            case 4:
                {
                    KeyValueStore firstStore = (KeyValueStore) first.get();
                    KeyValueStore secondStore = (KeyValueStore) second.get();
                    ConfigSource configSource = (ConfigSource) third.get();
                    AnalyticsTracker tracker = (AnalyticsTracker) fourth.get();
                    return new SettingsManager(firstStore, secondStore, configSource, tracker);
                }
            case 5:
                {
                    TaskScheduler scheduler = (TaskScheduler) first.get();
                    EngineContext engineContext = (EngineContext) second.get();
                    StateStore stateStore = (StateStore) third.get();
                    EngineConfiguration configuration = (EngineConfiguration) fourth.get();
                    return new EngineStarter(scheduler, engineContext, stateStore, configuration);
                }
            case 6:
                {
                    ActivitySource activitySource = (ActivitySource) first.get();
                    ActivityConfig activityConfig = (ActivityConfig) second.get();
                    TimeProvider timeProvider = (TimeProvider) third.get();
                    DispatcherProvider dispatchers = (DispatcherProvider) fourth.get();
                    return new ActivityRecognitionProvider(activitySource, activityConfig, timeProvider, dispatchers);
                }
            case 7:
                {
                    Context context = (Context) first.get();
                    TimeProvider timeProvider = (TimeProvider) second.get();
                    DispatcherProvider dispatchers = (DispatcherProvider) third.get();
                    // The fourth provider must yield the location client type the activity updates
                    // manager expects.
                    com.google.android.gms.location.ActivityRecognitionClient client = (com.google.android.gms.location.ActivityRecognitionClient) fourth.get();
                    return new ActivityUpdatesManager(context, timeProvider, dispatchers, client);
                }
            case 8:
                {
                    UploadQueue queue = (UploadQueue) first.get();
                    FileStore fileStore = (FileStore) second.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) third.get();
                    EngineContext engineContext = (EngineContext) fourth.get();
                    return new UploadWorker(queue, fileStore, networkMonitor, engineContext);
                }
            case 9:
                {
                    // Variant 9 resolves only the configuration eagerly; the other three providers
                    // are checked for null and exactly one of them is resolved.
                    EngineConfiguration configuration = (EngineConfiguration) first.get();
                    Intrinsics.checkNotNullParameter(configuration, "engineConfiguration");
                    // These checks test the provider objects themselves, not their values.
                    Intrinsics.checkNotNullParameter(second, "realDataSources");
                    Intrinsics.checkNotNullParameter(third, "playbackDataSources");
                    Intrinsics.checkNotNullParameter(fourth, "recordingDataSources");
                    // Picks the data sources matching the engine's recording mode.
                    switch (configuration.playbackMode) {
                        // NONE uses the real sources (second), RECORD keeps the recording sources
                        // (fourth), PLAYBACK uses the playback sources (third).
                        case NONE:
                            fourth = second;
                            break;
                        case RECORD:
                            break;
                        case PLAYBACK:
                            fourth = third;
                            break;
                        // A mode value added later without a branch here fails at runtime instead
                        // of silently picking a source.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Only the selected provider is resolved, so unused data sources are never
                    // built.
                    Object sources = fourth.get();
                    // A null from the selected provider fails here with "get(...)" before the
                    // cast.
                    Intrinsics.checkNotNullExpressionValue(sources, "get(...)");
                    return (SensorEngineComponents) sources;
                }
            case 10:
                {
                    EngineContext engineContext = (EngineContext) first.get();
                    InputReader inputReader = (InputReader) second.get();
                    DeviceStateStore deviceStateStore = (DeviceStateStore) third.get();
                    app.network.ErrorMapper errorMapper = (app.network.ErrorMapper) fourth.get();
                    return new DiagnosticsReporter(engineContext, inputReader, deviceStateStore, errorMapper);
                }
            case 11:
                {
                    app.network.SettingsStore settingsStore = (app.network.SettingsStore) first.get();
                    TripArchive tripArchive = (TripArchive) second.get();
                    PabloConfig pabloConfig = (PabloConfig) third.get();
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) fourth.get();
                    return new PabloRepository(settingsStore, tripArchive, pabloConfig, scope);
                }
            case 12:
                {
                    Context context = (Context) first.get();
                    DispatcherProvider dispatchers = (DispatcherProvider) second.get();
                    LocationClientHolder clientProvider = (LocationClientHolder) third.get();
                    com.google.android.gms.location.FusedLocationProviderClient client = (com.google.android.gms.location.FusedLocationProviderClient) fourth.get();
                    return new LocationAvailabilityChecker(context, dispatchers, clientProvider, client);
                }
            case 13:
                {
                    EventAggregator aggregator = (EventAggregator) first.get();
                    StateStore stateStore = (StateStore) second.get();
                    app.network.SettingsStore settingsStore = (app.network.SettingsStore) third.get();
                    app.network.StateProvider stateProvider = (app.network.StateProvider) fourth.get();
                    return new RecordingCoordinator(aggregator, stateStore, settingsStore, stateProvider);
                }
            case 14:
                {
                    app.network.SettingsStore settingsStore = (app.network.SettingsStore) first.get();
                    // The second provider is handed over unresolved, so UploadService decides
                    // when, and whether, to resolve it.
                    EngineContext engineContext = (EngineContext) third.get();
                    JsonConverter converter = (JsonConverter) fourth.get();
                    return new UploadService(settingsStore, second, engineContext, converter);
                }
            case 15:
                {
                    UploadQueue queue = (UploadQueue) first.get();
                    FileStore fileStore = (FileStore) second.get();
                    BatchDao batchDao = (BatchDao) third.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) fourth.get();
                    return new BatchUploader(queue, fileStore, batchDao, networkMonitor);
                }
            case 16:
                // No provider is resolved here; the registry receives them as bindings.
                return new ComponentRegistry(first, second, third, fourth);
            case 17:
                {
                    EngineContext engineContext = (EngineContext) first.get();
                    DeviceDao deviceDao = (DeviceDao) second.get();
                    EventBuffer eventBuffer = (EventBuffer) third.get();
                    app.network.ErrorMapper errorMapper = (app.network.ErrorMapper) fourth.get();
                    return new WakeController(engineContext, deviceDao, eventBuffer, errorMapper);
                }
            default:
                {
                    EngineContext engineContext = (EngineContext) first.get();
                    KeepAliveScheduler scheduler = (KeepAliveScheduler) second.get();
                    EventReporter reporter = (EventReporter) third.get();
                    NotificationHelper notificationHelper = (NotificationHelper) fourth.get();
                    return new MonitorService(engineContext, scheduler, reporter, notificationHelper);
                }
        }
    }
}
