/*
 * A Dagger factory that pulls ten dependencies and builds a new CrashDetectionController from them
 * on each get() call. Fields are matched to constructor parameters by position. Each field's
 * meaning is fixed by the type get() casts it to, not by its name.
 */
package app.sensor;

import app.network.StateProvider;

public final class SensorEngineProvider implements dagger.internal.Factory {
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider sessionStore;
    public final javax.inject.Provider sessionSource;
    public final javax.inject.Provider eventDao;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider uploadProvider;
    public final javax.inject.Provider statusProvider;
    public final javax.inject.Provider heartbeatProvider;

    /**
     * Parameter order defines what each field carries, so reordering arguments at the call site
     * would make the casts in get() fail.
     */
    public SensorEngineProvider(javax.inject.Provider sensorDataHandlerProvider, javax.inject.Provider sensorDataRelayProvider, javax.inject.Provider sensorDataProviderProvider, javax.inject.Provider batteryInfoUtilsProvider, javax.inject.Provider sensorEngineEventEmitterProvider, javax.inject.Provider gsonProvider, javax.inject.Provider timeProviderProvider, javax.inject.Provider periodicUploaderProvider, javax.inject.Provider sensorEngineLoggerProvider, javax.inject.Provider sensorEngineStateUpdaterProvider) {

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

        // The ten providers are queried in constructor order, each once per call; for example,
        // eventDao is read as the FilterEngineApi, configProvider as the SuspendDelayer and
        // heartbeatProvider as the RecordingManager.
        CrashDetectionEnabledSource flowSource = (CrashDetectionEnabledSource) this.sessionProvider.get();
        ScopeProvider scopeProvider = (ScopeProvider) this.sessionStore.get();
        StateProvider stateProvider = (StateProvider) this.sessionSource.get();
        FilterEngineApi filterEngine = (FilterEngineApi) this.eventDao.get();
        LevelSource levelSource = (LevelSource) this.eventProvider.get();
        com.google.gson.Gson gson = (com.google.gson.Gson) this.gsonProvider.get();
        SuspendDelayer configSource = (SuspendDelayer) this.configProvider.get();
        ImpactAnalyzer impactAnalyzer = (ImpactAnalyzer) this.uploadProvider.get();
        Logger logger = (Logger) this.statusProvider.get();
        RecordingManager recordingManager = (RecordingManager) this.heartbeatProvider.get();

        // The arguments follow the same order as the reads above, and a provider yielding an
        // unexpected type fails earlier, at its cast.
        return new CrashDetectionController(flowSource, scopeProvider, stateProvider, filterEngine, levelSource, gson, configSource, impactAnalyzer, logger, recordingManager);
    }
}
