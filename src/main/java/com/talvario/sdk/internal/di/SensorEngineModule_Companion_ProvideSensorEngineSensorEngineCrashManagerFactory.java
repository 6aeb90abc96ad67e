/*
 * Supplies the Recorder binding. get() fetches an EngineComponents from the stored provider and
 * passes it to SensorEngineModule.Companion.provideSensorEngineSensorEngineCrashManager, which
 * returns the engine's getRecorder() result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.EngineComponents;
import app.network.Recorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory(sensorEngineProvider);
    }

    public static Recorder provideSensorEngineSensorEngineCrashManager(EngineComponents sensorEngine) {
        Recorder provideSensorEngineSensorEngineCrashManager = SensorEngineModule.Companion.provideSensorEngineSensorEngineCrashManager(sensorEngine);
        // Throws NullPointerException if the engine's getRecorder() gave null, so every Recorder
        // handed out by this factory is non-null.
        Preconditions.checkNotNullFromProvides(provideSensorEngineSensorEngineCrashManager);
        return provideSensorEngineSensorEngineCrashManager;
    }

    @Override // component.Factory
    public Recorder get() {
        // Each call goes back to the provider for the engine; this class stores only the provider,
        // never the Recorder it returns.
        return provideSensorEngineSensorEngineCrashManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
