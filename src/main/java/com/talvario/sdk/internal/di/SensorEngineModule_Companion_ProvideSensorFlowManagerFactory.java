/*
 * Supplies the Flushable binding. get() takes an EngineComponents from the stored provider and
 * passes it to SensorEngineModule.Companion.provideSensorFlowManager, which returns that engine's
 * getFinisher() result.
 */
package com.talvario.sdk.internal.di;

import app.network.Flushable;
import app.network.EngineComponents;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorFlowManagerFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorFlowManagerFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorFlowManagerFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorFlowManagerFactory(sensorEngineProvider);
    }

    public static Flushable provideSensorFlowManager(EngineComponents sensorEngine) {
        Flushable provideSensorFlowManager = SensorEngineModule.Companion.provideSensorFlowManager(sensorEngine);
        // A null result from getFinisher() throws NullPointerException here, and each get()
        // repeats the provider lookup without caching.
        Preconditions.checkNotNullFromProvides(provideSensorFlowManager);
        return provideSensorFlowManager;
    }

    @Override // component.Factory
    public Flushable get() {
        return provideSensorFlowManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
