package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

/// Builds one of three components, chosen by [#variant], from its providers.
public final class ServiceProvider implements javax.inject.Provider {
    /**
     * Selects what get() builds: 0 gives LocationComponent, 1 gives CollectorComponent, and any
     * other value gives GeofenceComponent.
     */
    public final int variant;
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

    /**
     * The provider order must match the constructor order of the component chosen by variant,
     * because get() casts each provider's value by position.
     */
    public ServiceProvider(javax.inject.Provider provider1, javax.inject.Provider provider2,
            javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5,
            javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8,
            javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11,
            int variant) {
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

    public ServiceProvider(dagger.internal.InstanceFactory provider1, LocationClientProvider provider2,
            javax.inject.Provider provider3, javax.inject.Provider provider4, StorageHelperProvider provider5,
            javax.inject.Provider provider6, PreferencesProvider provider7, dagger.internal.InstanceFactory provider9,
            javax.inject.Provider provider11) {
        // This constructor always builds the location variant and fills providers 8 and 10 from
        // the clock and config store singletons, so callers pass only the other nine.
        variant = 0;
        SingletonProvider clockProvider = modules.ClockModule.clockProvider;
        SingletonProvider configStoreProvider = components.ConfigModule.configStoreProvider;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        provider8 = clockProvider;
        this.provider9 = provider9;
        provider10 = configStoreProvider;
        this.provider11 = provider11;
    }

    @Override
    public final Object get() {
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
        // Each provider is read fresh on every call, so a new component is built each time and
        // nothing is cached here.
        switch (variant) {
            case 0:
                {
                    // A provider holding a value of the wrong type for this position fails with
                    // ClassCastException at this cast, not at construction.
                    Context context = (Context) provider1.get();
                    com.google.android.gms.location.FusedLocationProviderClient locationClient = (com.google.android.gms.location.FusedLocationProviderClient) provider2.get();
                    TripDetector tripDetector = (TripDetector) provider3.get();
                    RecordingManager recordingManager = (RecordingManager) provider4.get();
                    StorageHelper storageHelper = (StorageHelper) provider5.get();
                    ScopeProvider dispatcherProvider = (ScopeProvider) provider6.get();
                    SharedPreferences preferences = (SharedPreferences) provider7.get();
                    ClockSource clock = (ClockSource) provider8.get();
                    app.network.StateProvider sdkConfiguration = (app.network.StateProvider) provider9.get();
                    ConfigStore configStore = (ConfigStore) provider10.get();
                    EventBus eventBus = (EventBus) provider11.get();
                    return new LocationComponent(context, locationClient, tripDetector, recordingManager, storageHelper,
                            dispatcherProvider, preferences, clock, sdkConfiguration, configStore, eventBus);
                }
            case 1:
                {
                    SensorRegistry sensorRegistry = (SensorRegistry) provider1.get();
                    PayloadSink payloadSink = (PayloadSink) provider2.get();
                    SampleBuffer sampleBuffer = (SampleBuffer) provider3.get();
                    BatchWriter batchWriter = (BatchWriter) provider4.get();
                    StreamFactory streamFactory = (StreamFactory) provider5.get();
                    CollectorSettings collectorSettings = (CollectorSettings) provider6.get();
                    UploadQueue uploadQueue = (UploadQueue) provider7.get();
                    DataCleaner dataCleaner = (DataCleaner) provider8.get();
                    TimeSource timeSource = (TimeSource) provider9.get();
                    StatusPublisher statusPublisher = (StatusPublisher) provider10.get();
                    FeatureFlags featureFlags = (FeatureFlags) provider11.get();
                    return new CollectorComponent(sensorRegistry, payloadSink, sampleBuffer, batchWriter, streamFactory,
                            collectorSettings, uploadQueue, dataCleaner, timeSource, statusPublisher, featureFlags);
                }
            // Any variant other than 0 or 1 lands here.
            default:
                {
                    MonthYearInquiry handler = (MonthYearInquiry) provider1.get();
                    GeofenceClient geofenceClient = (GeofenceClient) provider2.get();
                    LocationManager manager = (LocationManager) provider3.get();
                    PermissionState permissionState = (PermissionState) provider4.get();
                    EventBus eventBus = (EventBus) provider5.get();
                    GeofenceStore geofenceStore = (GeofenceStore) provider6.get();
                    RegionCalculator regionCalculator = (RegionCalculator) provider7.get();
                    GeofenceSettings geofenceSettings = (GeofenceSettings) provider8.get();
                    DeviceInfoProvider versionInfo = (DeviceInfoProvider) provider9.get();
                    AlarmScheduler alarmScheduler = (AlarmScheduler) provider10.get();
                    EnabledCheck wifiInfo = (EnabledCheck) provider11.get();
                    return new GeofenceComponent(handler, geofenceClient, manager, permissionState, eventBus,
                            geofenceStore, regionCalculator, geofenceSettings, versionInfo, alarmScheduler, wifiInfo);
                }
        }
    }
}
