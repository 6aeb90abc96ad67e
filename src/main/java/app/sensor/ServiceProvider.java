/*
 * Acts as a single injection Provider that builds a new instance of one of three components on
 * every get, from eleven positional providers. The variant fixed at construction decides both
 * which component is built and what type each slot is cast to, so the same slot carries a
 * different type in each variant. The twelve-argument constructor takes every slot and the variant
 * as given. The nine-argument one fixes the geofence variant and fills two slots itself.
 */
package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

/// Builds one of three components, chosen by [#variant], from its providers.
public final class ServiceProvider implements javax.inject.Provider {
    /**
     * Selects what get() builds: 0 gives DeviceIdDataStoreImpl, 1 gives SensorSpyWrapper, and any
     * other value gives HeartbeatDataProvider.
     */
    public final int variant;
    /**
     * Slot meaning depends on variant: provider1 is read as a Context for 0, as
     * SensorEngineComponents for 1, and as a SystemClockTimeProvider otherwise. The other slots
     * vary in the same way, as get shows.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;
    public final javax.inject.Provider provider7;
    public final javax.inject.Provider provider8;
    public final javax.inject.Provider provider9;
    public final javax.inject.Provider provider10;
    public final javax.inject.Provider provider11;

    public ServiceProvider(javax.inject.Provider provider1, javax.inject.Provider provider2,
            javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5,
            javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8,
            javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11,
            int variant) {
        // Stored as given with no range check; every value other than 0 and 1, negatives included,
        // selects the default branch.
        this.variant = variant;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
    }

    public ServiceProvider(javax.inject.Provider provider1, javax.inject.Provider provider2,
            javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5,
            javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider9,
            javax.inject.Provider provider11) {
        // This constructor always builds the geofence variant and fills providers 8 and 10 from
        // the wakeup geofence configuration and the default retry configuration, so callers pass only the other nine.
        variant = 0;
        // A new SwitchingProvider, used only inside the provider8 lambda below.
        javax.inject.Provider clockProvider = new SwitchingProvider(26);
        // Each get on this slot constructs a new RetryConfiguration.
        javax.inject.Provider configStoreProvider = RetryConfiguration::new;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        // There are two levels of laziness. provider8.get returns a new GeofenceConfigurator, and
        // each call of that configurator's single method fetches an EventFactory and the
        // RecordingManager anew. It passes the manager's current state to create, so state changes
        // made after construction are seen.
        provider8 = () -> (GeofenceConfigurator) () -> ((EventFactory) clockProvider.get()).create(((RecordingManager) provider4.get()).getState());
        this.provider9 = provider9;
        provider10 = configStoreProvider;
        this.provider11 = provider11;
    }

    @Override
    public final Object get() {
        // Fields are copied into locals once, and the switch reads only these.
        int variant = this.variant;
        javax.inject.Provider provider11 = this.provider11;
        javax.inject.Provider provider10 = this.provider10;
        javax.inject.Provider provider9 = this.provider9;
        javax.inject.Provider provider8 = this.provider8;
        javax.inject.Provider provider7 = this.provider7;
        javax.inject.Provider provider6 = this.provider6;
        javax.inject.Provider provider5 = this.provider5;
        javax.inject.Provider provider4 = this.provider4;
        javax.inject.Provider provider3 = this.provider3;
        javax.inject.Provider provider2 = this.provider2;
        javax.inject.Provider provider1 = this.provider1;
        // Each branch calls all eleven of its providers once, in slot order 1 to 11, before
        // running the constructor. A provider that throws stops the build, and a value of the
        // wrong type fails its cast with ClassCastException.
        switch (variant) {
            // Geofence variant: slots hold, in order, Context, GeofencingClient,
            // LocationManagerWrapper, RecordingManager, PermissionWatcher, DispatcherProvider,
            // SharedPreferences, GeofenceConfigurator, the configuration state provider,
            // RetryConfiguration and BuildInfo.
            case 0:
                {
                    Context context = (Context) provider1.get();
                    com.google.android.gms.location.GeofencingClient locationClient = (com.google.android.gms.location.GeofencingClient) provider2.get();
                    LocationManagerWrapper tripDetector = (LocationManagerWrapper) provider3.get();
                    RecordingManager recordingManager = (RecordingManager) provider4.get();
                    PermissionWatcher storageHelper = (PermissionWatcher) provider5.get();
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) provider6.get();
                    SharedPreferences preferences = (SharedPreferences) provider7.get();
                    GeofenceConfigurator clock = (GeofenceConfigurator) provider8.get();
                    app.network.StateProvider sdkConfiguration = (app.network.StateProvider) provider9.get();
                    RetryConfiguration configStore = (RetryConfiguration) provider10.get();
                    BuildInfo eventBus = (BuildInfo) provider11.get();
                    // Arguments follow slot order, so swapping two providers at construction swaps
                    // these constructor inputs.
                    return new DeviceIdDataStoreImpl(context, locationClient, tripDetector, recordingManager, storageHelper,
                            dispatcherProvider, preferences, clock, sdkConfiguration, configStore, eventBus);
                }
            // Variant 1 reads every slot as a factory or sink for SensorSpyWrapper; slot 5 must be
            // a StreamFactory, such as SensorCollectorFactory.
            case 1:
                {
                    SensorEngineComponents sensorRegistry = (SensorEngineComponents) provider1.get();
                    PayloadSink payloadSink = (PayloadSink) provider2.get();
                    SensorManagerSpyFactory sampleBuffer = (SensorManagerSpyFactory) provider3.get();
                    LocationManagerSpyFactory batchWriter = (LocationManagerSpyFactory) provider4.get();
                    StreamFactory streamFactory = (StreamFactory) provider5.get();
                    PipelineFactory collectorSettings = (PipelineFactory) provider6.get();
                    GeofenceClientSpyFactory uploadQueue = (GeofenceClientSpyFactory) provider7.get();
                    ConvertingFlowSourceFactory dataCleaner = (ConvertingFlowSourceFactory) provider8.get();
                    RecordingSourceFactory timeSource = (RecordingSourceFactory) provider9.get();
                    ScreenStateSpyFactory statusPublisher = (ScreenStateSpyFactory) provider10.get();
                    ExitHandlerFactory featureFlags = (ExitHandlerFactory) provider11.get();
                    return new SensorSpyWrapper(sensorRegistry, payloadSink, sampleBuffer, batchWriter, streamFactory,
                            collectorSettings, uploadQueue, dataCleaner, timeSource, statusPublisher, featureFlags);
                }
            // Any variant other than 0 and 1, for example 2 or -1, lands here. Slot 3 must then be
            // the platform LocationManager, and slot 5 holds the BuildInfo that variant 0 reads
            // from slot 11.
            default:
                {
                    SystemClockTimeProvider handler = (SystemClockTimeProvider) provider1.get();
                    StringPredicate geofenceClient = (StringPredicate) provider2.get();
                    LocationManager manager = (LocationManager) provider3.get();
                    GpsStateProvider permissionState = (GpsStateProvider) provider4.get();
                    BuildInfo eventBus = (BuildInfo) provider5.get();
                    AvailabilityCheck geofenceStore = (AvailabilityCheck) provider6.get();
                    HeartbeatFeaturesSource regionCalculator = (HeartbeatFeaturesSource) provider7.get();
                    HeartbeatAdditionalInfoProvider geofenceSettings = (HeartbeatAdditionalInfoProvider) provider8.get();
                    DeviceInfoProvider versionInfo = (DeviceInfoProvider) provider9.get();
                    BatteryInfo alarmScheduler = (BatteryInfo) provider10.get();
                    EnabledCheck wifiInfo = (EnabledCheck) provider11.get();
                    return new HeartbeatDataProvider(handler, geofenceClient, manager, permissionState, eventBus,
                            geofenceStore, regionCalculator, geofenceSettings, versionInfo, alarmScheduler, wifiInfo);
                }
        }
    }
}
