/*
 * Supplies the EventFlowSource binding. get() takes an EngineComponents from the stored provider
 * and passes it to
 * SensorEngineModule.Companion.provideSensorEngineSensorSensorEngineImpactManager, which returns
 * that engine's getStateSource() result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.EventFlowSource;
import app.network.EngineComponents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory(sensorEngineProvider);
    }

    public static EventFlowSource provideSensorEngineSensorSensorEngineImpactManager(EngineComponents sensorEngine) {
        EventFlowSource provideSensorEngineSensorSensorEngineImpactManager = SensorEngineModule.Companion.provideSensorEngineSensorSensorEngineImpactManager(sensorEngine);
        // A null state source is turned into a NullPointerException here; a null engine argument
        // has already failed in the Companion method's parameter check.
        Preconditions.checkNotNullFromProvides(provideSensorEngineSensorSensorEngineImpactManager);
        return provideSensorEngineSensorSensorEngineImpactManager;
    }

    @Override // component.Factory
    public EventFlowSource get() {
        // No result is kept between calls, so each get() asks the provider for an engine and reads
        // its state source again.
        return provideSensorEngineSensorSensorEngineImpactManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
