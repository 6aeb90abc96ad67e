/*
 * Supplies the EngineComponents binding from two providers. get() fetches a SensorEngineFactory
 * and a SensorEngineConfigFactory and passes them to
 * SensorEngineModule.Companion.provideSensorEngine, which builds an engine from a freshly created
 * config.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.EngineComponents;

import dagger.internal.Factory;

import com.talvario.sdk.internal.onecmt.SensorEngineConfigFactory;
import com.talvario.sdk.internal.onecmt.SensorEngineFactory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorEngineFactory implements Factory {
    private final Provider sensorEngineConfigFactoryProvider;
    private final Provider sensorEngineFactoryProvider;

    /**
     * The fields are declared in the reverse order of the constructor parameters but are assigned
     * by name. The factory provider must therefore come first both here and in create().
     */
    public SensorEngineModule_Companion_ProvideSensorEngineFactory(Provider sensorEngineFactoryProvider, Provider sensorEngineConfigFactoryProvider) {
        this.sensorEngineFactoryProvider = sensorEngineFactoryProvider;
        this.sensorEngineConfigFactoryProvider = sensorEngineConfigFactoryProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineFactory create(Provider sensorEngineFactoryProvider, Provider sensorEngineConfigFactoryProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineFactory(sensorEngineFactoryProvider, sensorEngineConfigFactoryProvider);
    }

    public static EngineComponents provideSensorEngine(SensorEngineFactory sensorEngineFactory, SensorEngineConfigFactory sensorEngineConfigFactory) {
        EngineComponents provideSensorEngine = SensorEngineModule.Companion.provideSensorEngine(sensorEngineFactory, sensorEngineConfigFactory);
        Preconditions.checkNotNullFromProvides(provideSensorEngine);
        return provideSensorEngine;
    }

    @Override // component.Factory
    public EngineComponents get() {
        // Both providers are read on every call and nothing is cached, so each get() runs
        // provideSensorEngine again. A null engine throws NullPointerException in the check above.
        return provideSensorEngine((SensorEngineFactory) this.sensorEngineFactoryProvider.get(), (SensorEngineConfigFactory) this.sensorEngineConfigFactoryProvider.get());
    }
}
