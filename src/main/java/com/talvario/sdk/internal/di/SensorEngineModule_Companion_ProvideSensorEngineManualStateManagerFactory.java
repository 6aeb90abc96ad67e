package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import app.network.ResultListener;
import app.network.EngineComponents;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for ResultListener; resolves the engine on each get() and returns its manual state
 * manager, with no caching in this class.
 */
public final class SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory(sensorEngineProvider);
    }

    /**
     * Rejects a null engine through the module and a null manager through the check below.
     */
    public static ResultListener provideSensorEngineManualStateManager(EngineComponents sensorEngine) {
        ResultListener provideSensorEngineManualStateManager = SensorEngineModule.Companion.provideSensorEngineManualStateManager(sensorEngine);
        CloseableUtils.checkNotNull(provideSensorEngineManualStateManager);
        return provideSensorEngineManualStateManager;
    }

    @Override // component.ComponentFactory
    public ResultListener get() {
        return provideSensorEngineManualStateManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
