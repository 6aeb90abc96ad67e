package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import app.network.EventFlowSource;
import app.network.EngineComponents;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for EventFlowSource; resolves the engine on each get() and returns its impact manager,
 * with no caching in this class itself.
 */
public final class SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory(sensorEngineProvider);
    }

    /**
     * Rejects a null engine through the module and a null impact manager through the check below.
     */
    public static EventFlowSource provideSensorEngineSensorSensorEngineImpactManager(EngineComponents sensorEngine) {
        EventFlowSource provideSensorEngineSensorSensorEngineImpactManager = SensorEngineModule.Companion.provideSensorEngineSensorSensorEngineImpactManager(sensorEngine);
        CloseableUtils.checkNotNull(provideSensorEngineSensorSensorEngineImpactManager);
        return provideSensorEngineSensorSensorEngineImpactManager;
    }

    @Override // component.ComponentFactory
    public EventFlowSource get() {
        return provideSensorEngineSensorSensorEngineImpactManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
