package app.sensor;

import app.inject.ComponentFactory;
import app.inject.DaoRegistry;

/**
 * Assembles a DetectorFactorySelector from injected providers each time get() is called.
 */
public final class SensorEngineFactory2 implements ComponentFactory {
    public final DaoRegistry tripBuilderProvider;
    public final DaoRegistry settingsProvider;
    public final DaoRegistry pausedStateProvider;
    public final DaoRegistry sensorStateProvider;
    public final DaoRegistry drivingStateProvider;
    public final DaoRegistry geofencingStateProvider;
    public final DaoRegistry movingStateProvider;
    public final DaoRegistry requestingStateProvider;
    public final DaoRegistry warmupStateProvider;
    public final DaoRegistry tripConfigurationProvider;
    public final DaoRegistry notDrivingProfileProvider;
    public final DaoRegistry collectorConfigProvider;

    public SensorEngineFactory2(EngineProvider tripBuilderProvider, SettingsProvider settingsProvider, SettingsProvider pausedStateProvider, EngineProvider sensorStateProvider, UbiProvider drivingStateProvider, ProfileProvider geofencingStateProvider, UbiProvider movingStateProvider, RequestingProvider requestingStateProvider, EngineProvider warmupStateProvider, UbiProvider tripConfigurationProvider, ProfileProvider notDrivingProfileProvider, CollectorSettingsProvider collectorConfigProvider) {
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
        // Each provider result is cast to its expected type; a provider returning another type
        // fails here with ClassCastException.
        DrivingTripBuilder tripBuilder = (DrivingTripBuilder) tripBuilderProvider.get();
        ConfigDrivenSettingsProvider settings = (ConfigDrivenSettingsProvider) settingsProvider.get();
        PausedStateFactory pausedStateFactory = (PausedStateFactory) pausedStateProvider.get();
        SensorStateProvider sensorState = (SensorStateProvider) sensorStateProvider.get();
        // Argument order must match the selector constructor exactly, since several arguments
        // share factory-like types.
        return new DetectorFactorySelector(
            tripBuilder, settings, pausedStateFactory, sensorState,
            (UbiDrivingStateFactory) drivingStateProvider.get(),
            (UbiGeofencingStateFactory) geofencingStateProvider.get(),
            (UbiMovingStateFactory) movingStateProvider.get(),
            (RequestingStateFactory) requestingStateProvider.get(),
            (UbiWarmupStateFactory) warmupStateProvider.get(),
            (TripConfigurationProvider) tripConfigurationProvider.get(),
            (NotDrivingProfileFactory) notDrivingProfileProvider.get(),
            (CollectorConfigFactory) collectorConfigProvider.get(),
            (AaosNotDrivingFactory) CursorColumns.aaosNotDrivingProvider.get(),
            (ManualTriggerFactory) ProviderRegistry.ManualTriggerHolder.provider.get()
        );
    }
}
