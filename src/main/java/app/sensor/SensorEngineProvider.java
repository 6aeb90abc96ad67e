package app.sensor;

import app.network.StateProvider;

/**
 * Builds the crash detection controller from ten providers, and each get() call asks every
 * provider again.
 */
public final class SensorEngineProvider implements U3.c_2 {
    public final U3.e_2 sessionProvider;
    public final U3.e_2 sessionStore;
    public final U3.c_2 sessionSource;
    public final U3.e_2 eventDao;
    public final U3.e_2 eventProvider;
    public final U3.e_2 gsonProvider;
    public final U3.e_2 configProvider;
    public final U3.e_2 uploadProvider;
    public final U3.e_2 statusProvider;
    public final U3.e_2 heartbeatProvider;

    public SensorEngineProvider(U3.e_2 sensorDataHandlerProvider, U3.e_2 sensorDataRelayProvider, U3.d_2 sensorDataProviderProvider, U3.e_2 batteryInfoUtilsProvider, U3.e_2 sensorEngineEventEmitterProvider, U3.e_2 gsonProvider, ConfigSourceProvider timeProviderProvider, ImpactAnalyzerProvider periodicUploaderProvider, U3.e_2 sensorEngineLoggerProvider, U3.e_2 sensorEngineStateUpdaterProvider) {

        // Field names do not match the parameter names; the casts in get() decide what each
        // provider must supply.
        this.sessionProvider = sensorDataHandlerProvider;
        this.sessionStore = sensorDataRelayProvider;
        this.sessionSource = sensorDataProviderProvider;
        this.eventDao = batteryInfoUtilsProvider;
        this.eventProvider = sensorEngineEventEmitterProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = timeProviderProvider;
        this.uploadProvider = periodicUploaderProvider;
        this.statusProvider = sensorEngineLoggerProvider;
        this.heartbeatProvider = sensorEngineStateUpdaterProvider;

    }

    @Override
    public final Object get() {

        FlowSource3 flowSource = (FlowSource3) this.sessionProvider.get();
        ScopeProvider scopeProvider = (ScopeProvider) this.sessionStore.get();
        StateProvider stateProvider = (StateProvider) this.sessionSource.get();
        FilterEngineApi filterEngine = (FilterEngineApi) this.eventDao.get();
        LevelSource levelSource = (LevelSource) this.eventProvider.get();
        com.google.gson.c_2 gson = (com.google.gson.c_2) this.gsonProvider.get();
        ConfigSource configSource = (ConfigSource) this.configProvider.get();
        ImpactAnalyzer impactAnalyzer = (ImpactAnalyzer) this.uploadProvider.get();
        Logger logger = (Logger) this.statusProvider.get();
        RecordingManager recordingManager = (RecordingManager) this.heartbeatProvider.get();

        return new CrashDetectionController(flowSource, scopeProvider, stateProvider, filterEngine, levelSource, gson, configSource, impactAnalyzer, logger, recordingManager);
    }
}
