package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import app.network.EngineComponents;
import app.network.EngineApi;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for EngineApi; resolves the engine lazily through sensorEngineProvider on each get() and
 * then reads its filter engine manager.
 */
public final class SensorEngineModule_Companion_ProvideFilterEngineManagerFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideFilterEngineManagerFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideFilterEngineManagerFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideFilterEngineManagerFactory(sensorEngineProvider);
    }

    /**
     * Fails on a null parameter in the module and again if the returned manager is null.
     */
    public static EngineApi provideFilterEngineManager(EngineComponents sensorEngine) {
        EngineApi provideFilterEngineManager = SensorEngineModule.Companion.provideFilterEngineManager(sensorEngine);
        CloseableUtils.checkNotNull(provideFilterEngineManager);
        return provideFilterEngineManager;
    }

    @Override // component.ComponentFactory
    public EngineApi get() {
        return provideFilterEngineManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
