/*
 * Supplies the ResultListener binding. get() fetches an EngineComponents from the stored provider
 * and passes it to SensorEngineModule.Companion.provideSensorEngineManualStateManager, which
 * returns that engine's getListener() result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.ResultListener;
import app.network.EngineComponents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory(sensorEngineProvider);
    }

    public static ResultListener provideSensorEngineManualStateManager(EngineComponents sensorEngine) {
        ResultListener provideSensorEngineManualStateManager = SensorEngineModule.Companion.provideSensorEngineManualStateManager(sensorEngine);
        // A null listener from the engine ends here with a NullPointerException instead of
        // reaching the code that injects it.
        Preconditions.checkNotNullFromProvides(provideSensorEngineManualStateManager);
        return provideSensorEngineManualStateManager;
    }

    @Override // component.Factory
    public ResultListener get() {
        // The provider is consulted afresh on every get(), and this factory keeps no copy of the
        // engine or the listener.
        return provideSensorEngineManualStateManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
