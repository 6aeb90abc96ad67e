/*
 * Builds sensor-engine components for dependency injection. An integer variant, fixed at
 * construction, chooses which class get() creates and how each of the four injected providers is
 * read as a constructor argument. get() resolves the providers inside the chosen case and casts
 * each result to the type that case expects. Every case except 9 constructs a new object on each
 * call. Case 9 instead returns whatever one of three providers yields, chosen by the engine
 * configuration's playback mode. Cases 14 and 16 pass some or all providers on without resolving
 * them.
 */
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
     * through to RecordingSessionController.
     */
    public final int variant;
    /**
     * The four providers have no fixed meaning of their own. Each case of get() decides what type
     * it expects from each one, so a provider wired with the wrong type fails with a
     * ClassCastException only when that case runs.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * Variant comes last in the argument list. Any int is accepted, and values outside 0 to 17
     * select the default case of get().
     */
    public ComponentFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
            javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    // Builds the sink router with the event buffer as its fixed first sink.
    public ComponentFactory(javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider) {
        // Variant 16 makes get() return a MutexGuardedSinkRouter holding all four providers unresolved.
        variant = 16;
        // EventBuffer::new builds a fresh buffer each time this provider is resolved. get() wraps
        // it in a new DoubleCheck lazy on every call, so each router gets its own buffer, created
        // on first use.
        firstProvider = EventBuffer::new;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Copying the fields into locals lets case 9 reassign fourth to pick a data source without
        // touching the fields, so later calls still start from the original providers.
        int variant = this.variant;
        javax.inject.Provider fourth = fourthProvider;
        javax.inject.Provider third = thirdProvider;
        javax.inject.Provider second = secondProvider;
        javax.inject.Provider first = firstProvider;
        // Each case resolves its providers in field order, first to fourth, so any side effects of
        // resolution happen in that order. An exception from one provider stops the build before
        // the remaining providers are resolved.
        switch (variant) {
            case 0:
                {
                    LocationClientHolder clientProvider = (LocationClientHolder) first.get();
                    LocationManager manager = (LocationManager) second.get();
                    HandlerProvider handlerProvider = (HandlerProvider) third.get();
                    PermissionWatcher permissionWatcher = (PermissionWatcher) fourth.get();
                    return new FusedLocationSource(clientProvider, manager, handlerProvider, permissionWatcher);
                }
            case 1:
                {
                    StringPredicate dispatchers = (StringPredicate) first.get();
                    LocationManager manager = (LocationManager) second.get();
                    LocationSettingsChecker statusReader = (LocationSettingsChecker) third.get();
                    BuildInfo timeProvider = (BuildInfo) fourth.get();
                    return new LocationAuthorizationProvider(dispatchers, manager, statusReader, timeProvider);
                }
            case 2:
                {
                    BatteryInfo sessions = (BatteryInfo) first.get();
                    SensorFlowSource deviceInfo = (SensorFlowSource) second.get();
                    SystemClockTimeProvider stateStore = (SystemClockTimeProvider) third.get();
                    TimedState reporter = (TimedState) fourth.get();
                    return new SensorFlowCollector(sessions, deviceInfo, stateStore, reporter);
                }
            case 3:
                {
                    AudioManager manager = (AudioManager) first.get();
                    BluetoothAdapter adapter = (BluetoothAdapter) second.get();
                    StringPredicate dispatchers = (StringPredicate) third.get();
                    BuildInfo timeProvider = (BuildInfo) fourth.get();
                    return new AudioRouteFlowSource(manager, adapter, dispatchers, timeProvider);
                }
            case 4:
                {
                    // Two StorageDirectory values come from the first and second providers in that
                    // order, so swapping those providers swaps the two stores inside
                    // TickFileCollector.
                    StorageDirectory firstStore = (StorageDirectory) first.get();
                    StorageDirectory secondStore = (StorageDirectory) second.get();
                    FileBatchUploader configSource = (FileBatchUploader) third.get();
                    FileSelector tracker = (FileSelector) fourth.get();
                    return new TickFileCollector(firstStore, secondStore, configSource, tracker);
                }
            case 5:
                {
                    RecordingOpener scheduler = (RecordingOpener) first.get();
                    DispatcherProvider engineContext = (DispatcherProvider) second.get();
                    SystemClockTimeProvider stateStore = (SystemClockTimeProvider) third.get();
                    EngineConfiguration configuration = (EngineConfiguration) fourth.get();
                    return new SensorRecorder(scheduler, engineContext, stateStore, configuration);
                }
            case 6:
                {
                    ReadinessCheck activitySource = (ReadinessCheck) first.get();
                    Enablement activityConfig = (Enablement) second.get();
                    BuildInfo timeProvider = (BuildInfo) third.get();
                    StringPredicate dispatchers = (StringPredicate) fourth.get();
                    return new AudioRouteResolver(activitySource, activityConfig, timeProvider, dispatchers);
                }
            case 7:
                {
                    Context context = (Context) first.get();
                    BuildInfo timeProvider = (BuildInfo) second.get();
                    StringPredicate dispatchers = (StringPredicate) third.get();
                    com.google.android.gms.location.ActivityRecognitionClient client = (com.google.android.gms.location.ActivityRecognitionClient) fourth.get();
                    return new ActivityRecognitionManager(context, timeProvider, dispatchers, client);
                }
            case 8:
                {
                    Uploader queue = (Uploader) first.get();
                    HeartbeatUploader fileStore = (HeartbeatUploader) second.get();
                    TickTask networkMonitor = (TickTask) third.get();
                    ScopeProvider engineContext = (ScopeProvider) fourth.get();
                    return new UploadCoordinator(queue, fileStore, networkMonitor, engineContext);
                }
            case 9:
                {
                    EngineConfiguration configuration = (EngineConfiguration) first.get();
                    // All three source providers are null-checked before the mode is read, so a
                    // missing provider fails even when the current mode would never select it.
                    Intrinsics.checkNotNullParameter(configuration, "engineConfiguration");
                    Intrinsics.checkNotNullParameter(second, "realDataSources");
                    Intrinsics.checkNotNullParameter(third, "playbackDataSources");
                    Intrinsics.checkNotNullParameter(fourth, "recordingDataSources");
                    // Picks the data sources matching the engine's recording mode.
                    switch (configuration.playbackMode) {
                        // NONE switches to the second provider (labelled realDataSources), RECORD
                        // keeps the fourth (recordingDataSources) and PLAYBACK switches to the
                        // third (playbackDataSources). For example, under PLAYBACK fourth becomes
                        // third, so only the playback sources are resolved below.
                        case NONE:
                            fourth = second;
                            break;
                        case RECORD:
                            break;
                        case PLAYBACK:
                            fourth = third;
                            break;
                        default:
                            // A mode constant other than these three throws
                            // NoWhenBranchMatchedException rather than falling back to some
                            // default source.
                            throw new NoWhenBranchMatchedException();
                    }
                    // Only the chosen provider is resolved; the other two are never called. A null
                    // result fails the check with the label get(...).
                    Object sources = fourth.get();
                    Intrinsics.checkNotNullExpressionValue(sources, "get(...)");
                    return (SensorEngineComponents) sources;
                }
            case 10:
                {
                    ScopeProvider engineContext = (ScopeProvider) first.get();
                    HeartbeatStore inputReader = (HeartbeatStore) second.get();
                    EventSender deviceStateStore = (EventSender) third.get();
                    app.network.ErrorMapper errorMapper = (app.network.ErrorMapper) fourth.get();
                    return new HeartbeatUploader(engineContext, inputReader, deviceStateStore, errorMapper);
                }
            case 11:
                {
                    app.network.StateProvider settingsStore = (app.network.StateProvider) first.get();
                    RecognitionFactory tripArchive = (RecognitionFactory) second.get();
                    ChannelWrapper pabloConfig = (ChannelWrapper) third.get();
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) fourth.get();
                    return new PabloRepository(settingsStore, tripArchive, pabloConfig, scope);
                }
            case 12:
                {
                    Context context = (Context) first.get();
                    StringPredicate dispatchers = (StringPredicate) second.get();
                    LocationClientHolder clientProvider = (LocationClientHolder) third.get();
                    com.google.android.gms.location.GeofencingClient client = (com.google.android.gms.location.GeofencingClient) fourth.get();
                    return new InstantGeofence(context, dispatchers, clientProvider, client);
                }
            case 13:
                {
                    ImpactTickHistory aggregator = (ImpactTickHistory) first.get();
                    SystemClockTimeProvider stateStore = (SystemClockTimeProvider) second.get();
                    app.network.StateProvider settingsStore = (app.network.StateProvider) third.get();
                    app.network.SettingsStore stateProvider = (app.network.SettingsStore) fourth.get();
                    return new ImpactDataFlowSource(aggregator, stateStore, settingsStore, stateProvider);
                }
            case 14:
                {
                    app.network.StateProvider settingsStore = (app.network.StateProvider) first.get();
                    // The second provider is handed over unresolved, so SensorEngineInitializer decides
                    // when, and whether, to resolve it.
                    ScopeProvider engineContext = (ScopeProvider) third.get();
                    GsonHolder converter = (GsonHolder) fourth.get();
                    return new SensorEngineInitializer(settingsStore, second, engineContext, converter);
                }
            case 15:
                {
                    // Uses the same Uploader and HeartbeatUploader positions as case 8, but the
                    // third provider must yield a SensorSession and the TickTask moves to the
                    // fourth. The two variants therefore need differently ordered providers.
                    Uploader queue = (Uploader) first.get();
                    HeartbeatUploader fileStore = (HeartbeatUploader) second.get();
                    SensorSession batchDao = (SensorSession) third.get();
                    TickTask networkMonitor = (TickTask) fourth.get();
                    return new HeartbeatCycle(queue, fileStore, batchDao, networkMonitor);
                }
            case 16:
                // No provider is resolved here; the router receives them as lazy sinks.
                return new MutexGuardedSinkRouter(dagger.internal.DoubleCheck.lazy(first), dagger.internal.DoubleCheck.lazy(second), dagger.internal.DoubleCheck.lazy(third), dagger.internal.DoubleCheck.lazy(fourth));
            case 17:
                {
                    DispatcherProvider engineContext = (DispatcherProvider) first.get();
                    TickFileSource deviceDao = (TickFileSource) second.get();
                    FileUploader eventBuffer = (FileUploader) third.get();
                    app.network.ErrorMapper errorMapper = (app.network.ErrorMapper) fourth.get();
                    return new TickFileUploader(engineContext, deviceDao, eventBuffer, errorMapper);
                }
            // Any variant not matched above, including negative values and values above 17, lands
            // here. A mistyped variant therefore builds a RecordingSessionController instead of
            // failing.
            default:
                {
                    DispatcherProvider engineContext = (DispatcherProvider) first.get();
                    RecordingManager scheduler = (RecordingManager) second.get();
                    TimedState reporter = (TimedState) third.get();
                    SensorIdProvider notificationHelper = (SensorIdProvider) fourth.get();
                    return new RecordingSessionController(engineContext, scheduler, reporter, notificationHelper);
                }
        }
    }
}
