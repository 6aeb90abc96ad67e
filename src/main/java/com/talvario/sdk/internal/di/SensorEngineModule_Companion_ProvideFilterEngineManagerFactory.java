/*
 * Supplies the EngineApi binding. get() takes an EngineComponents from the stored provider and
 * passes it to SensorEngineModule.Companion.provideFilterEngineManager, which returns that
 * engine's getEngineStatus() result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.EngineComponents;
import app.network.EngineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideFilterEngineManagerFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideFilterEngineManagerFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideFilterEngineManagerFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideFilterEngineManagerFactory(sensorEngineProvider);
    }

    /**
     * Static, so it can be called with an engine already in hand and without a factory instance.
     */
    public static EngineApi provideFilterEngineManager(EngineComponents sensorEngine) {
        EngineApi provideFilterEngineManager = SensorEngineModule.Companion.provideFilterEngineManager(sensorEngine);
        // A null EngineApi stops here with a NullPointerException; a null EngineComponents has
        // already been rejected inside the Companion method.
        Preconditions.checkNotNullFromProvides(provideFilterEngineManager);
        return provideFilterEngineManager;
    }

    @Override // component.Factory
    public EngineApi get() {
        return provideFilterEngineManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
