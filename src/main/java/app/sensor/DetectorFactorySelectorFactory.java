/*
 * Dagger factory that builds a DetectorFactorySelector from injected providers. Each get call asks
 * all twelve stored providers for a value and combines them with two more dependencies obtained
 * outside the injected set: one from the static CursorColumns.aaosNotDrivingProvider and one from
 * a NoArgComponentFactory built on the spot. The constructor only stores the providers, so nothing
 * is resolved until get.
 */
package app.sensor;


public final class DetectorFactorySelectorFactory implements dagger.internal.Factory {
    public final javax.inject.Provider tripBuilderProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider pausedStateProvider;
    public final javax.inject.Provider sensorStateProvider;
    public final javax.inject.Provider drivingStateProvider;
    public final javax.inject.Provider geofencingStateProvider;
    public final javax.inject.Provider movingStateProvider;
    public final javax.inject.Provider requestingStateProvider;
    public final javax.inject.Provider warmupStateProvider;
    public final javax.inject.Provider tripConfigurationProvider;
    public final javax.inject.Provider notDrivingProfileProvider;
    public final javax.inject.Provider collectorConfigProvider;

    /**
     * Only stores the providers; a null one surfaces as an exception when get first uses it.
     */
    public DetectorFactorySelectorFactory(javax.inject.Provider tripBuilderProvider, javax.inject.Provider settingsProvider, javax.inject.Provider pausedStateProvider, javax.inject.Provider sensorStateProvider, javax.inject.Provider drivingStateProvider, javax.inject.Provider geofencingStateProvider, javax.inject.Provider movingStateProvider, javax.inject.Provider requestingStateProvider, javax.inject.Provider warmupStateProvider, javax.inject.Provider tripConfigurationProvider, javax.inject.Provider notDrivingProfileProvider, javax.inject.Provider collectorConfigProvider) {
        this.tripBuilderProvider = tripBuilderProvider;
        this.settingsProvider = settingsProvider;
        this.pausedStateProvider = pausedStateProvider;
        this.sensorStateProvider = sensorStateProvider;
        this.drivingStateProvider = drivingStateProvider;
        this.geofencingStateProvider = geofencingStateProvider;
        this.movingStateProvider = movingStateProvider;
        this.requestingStateProvider = requestingStateProvider;
        this.warmupStateProvider = warmupStateProvider;
        this.tripConfigurationProvider = tripConfigurationProvider;
        this.notDrivingProfileProvider = notDrivingProfileProvider;
        this.collectorConfigProvider = collectorConfigProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new selector; whether its dependencies are fresh or shared depends
        // on how each provider is scoped.
        DrivingTripBuilder tripBuilder = (DrivingTripBuilder) tripBuilderProvider.get();
        // Every cast throws ClassCastException if a provider is bound to a type other than the one
        // expected.
        ConfigDrivenSettingsProvider settings = (ConfigDrivenSettingsProvider) settingsProvider.get();
        PausedStateFactory pausedStateFactory = (PausedStateFactory) pausedStateProvider.get();
        SensorStateProvider sensorState = (SensorStateProvider) sensorStateProvider.get();
        // Arguments are positional and must match the DetectorFactorySelector constructor order.
        // The last two do not come from injected fields; they come from a static provider and from
        // a NoArgComponentFactory created on each call.
        return new DetectorFactorySelector(
            tripBuilder, settings, pausedStateFactory, sensorState,
            (UbiDrivingStateFactory) drivingStateProvider.get(),
            (GeofencingStateFactory) geofencingStateProvider.get(),
            (UbiMovingStateFactory) movingStateProvider.get(),
            (RequestingStateFactory) requestingStateProvider.get(),
            (UbiWarmupStateFactory) warmupStateProvider.get(),
            (TripConfigurationProvider) tripConfigurationProvider.get(),
            (NotDrivingProfileFactory) notDrivingProfileProvider.get(),
            (CollectorConfigFactory) collectorConfigProvider.get(),
            (AaosNotDrivingFactory) CursorColumns.aaosNotDrivingProvider.get(),
            (ManualTriggerFactory) new NoArgComponentFactory(6).get()
        );
    }
}
