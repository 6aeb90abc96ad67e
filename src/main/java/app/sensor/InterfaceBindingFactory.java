/*
 * Declares how concrete sensor, location, upload and lifecycle classes are exposed under the
 * interfaces the engine depends on. There is one method per binding, each taking the
 * implementation and yielding an object of the interface type.
 */
package app.sensor;

public interface InterfaceBindingFactory {
    /**
     * AudioStateSource already implements AudioModeWrapper, as LocationHolder does
     * LocationProvider and PermissionAwareFlowSource does SensorSettingsSource. An implementation
     * of those bindings can therefore return its argument as is.
     */
    AudioModeWrapper createAudioModeWrapper(AudioStateSource audioStateSource);

    AudioRouteTypes createAudioRouteTypes(AudioRouteResolver audioRouteResolver);

    CollectionState createCollectionState(TripStateProvider tripStateProvider);

    /**
     * This shares its parameter and return types with createSdkComponents, so only the method name
     * tells the two bindings apart.
     */
    SdkComponentProvider createConfigurationProvider(ConfigHolder configHolder);

    DataFlowProvider createDataFlowProvider(SensorDataSource sensorDataSource);

    /**
     * The app importance provider is built from a process-importance reader.
     */
    AppImportanceProvider createAppImportanceProvider(ProcessImportanceReader processImportanceReader);

    EnabledCheck createEnabledCheck(WifiConnectionChecker wifiConnectionChecker);

    FlowProvider createFlowProvider(GpsStateFlowProvider gpsStateFlowProvider);

    BroadcastActionFlowSource createFlowSource(BroadcastFlowProvider broadcastFlowProvider);

    GeofenceMonitor createGeofenceMonitor(BaseSensorReader baseSensorReader);

    LevelSource createLevelSource(LevelInputSource levelInputSource);

    LocationProvider createLocationProvider(LocationHolder locationHolder);

    PersistedDataDao createPersistedDataDao(SensorDataStore sensorDataStore);

    VersionProvider createPlayServicesVersion(PlayServicesVersionProvider playServicesVersionProvider);

    RecorderLifecycle createRecorderLifecycle(MutexHolder mutexHolder);

    SdkComponentProvider createSdkComponents(ConfigHolder configHolder);

    SensorSettingsSource createSensorSettings(PermissionAwareFlowSource permissionAwareFlowSource);

    StickyIntentFetcher createStickyIntentFetcher(BroadcastIntentSource broadcastIntentSource);

    SuspendableLifecycle createSuspendableLifecycle(HeartbeatUploadScheduler lifecycleSource);

    UploadController createUploadController(SensorStateHolder sensorStateHolder);

    UploaderScheduler createUploadRunner(UploadScheduler uploadScheduler);
}
