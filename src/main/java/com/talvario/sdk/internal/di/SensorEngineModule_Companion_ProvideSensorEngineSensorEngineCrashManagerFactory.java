package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import app.network.EngineComponents;
import app.network.Recorder;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for Recorder; resolves the engine on each get() and returns its crash manager, with no
 * caching in this class.
 */
public final class SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineSensorEngineCrashManagerFactory(sensorEngineProvider);
    }

    /**
     * Rejects a null engine through the module and a null crash manager through the check below.
     */
    public static Recorder provideSensorEngineSensorEngineCrashManager(EngineComponents sensorEngine) {
        Recorder provideSensorEngineSensorEngineCrashManager = SensorEngineModule.Companion.provideSensorEngineSensorEngineCrashManager(sensorEngine);
        CloseableUtils.checkNotNull(provideSensorEngineSensorEngineCrashManager);
        return provideSensorEngineSensorEngineCrashManager;
    }

    @Override // component.ComponentFactory
    public Recorder get() {
        return provideSensorEngineSensorEngineCrashManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
