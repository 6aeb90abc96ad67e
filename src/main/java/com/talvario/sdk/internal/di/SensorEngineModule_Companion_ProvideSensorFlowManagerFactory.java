package com.talvario.sdk.internal.di;

import app.network.Flushable;
import app.network.EngineComponents;

import app.sensor.CloseableUtils;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for Flushable; resolves the engine on each get() and returns its sensor flow manager,
 * with no caching here.
 */
public final class SensorEngineModule_Companion_ProvideSensorFlowManagerFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorFlowManagerFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorFlowManagerFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorFlowManagerFactory(sensorEngineProvider);
    }

    /**
     * Rejects a null engine through the module and a null flow manager below.
     */
    public static Flushable provideSensorFlowManager(EngineComponents sensorEngine) {
        Flushable provideSensorFlowManager = SensorEngineModule.Companion.provideSensorFlowManager(sensorEngine);
        CloseableUtils.checkNotNull(provideSensorFlowManager);
        return provideSensorFlowManager;
    }

    @Override // component.ComponentFactory
    public Flushable get() {
        return provideSensorFlowManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
