package app.sensor;

/**
 * Access point for engine sources; each getter's return type, not its name, tells what it yields.
 */
public interface SensorEngineComponents {
    ActivityUpdateSource getSensorConfig();

    SensorFlowSource getRecordingManager();

    LongFlowSource getEventSink();

    SensorEventFlowSource getDispatcherProvider();

    GeofenceMonitor getGeofenceMonitor();

    SensorSettingsSource getActivityUpdates();

    DisplayWrapper getVersionInfo();

    CallStateFlowSource getNetworkClient();

    LocationFlowSource getJsonSerializer();
}
