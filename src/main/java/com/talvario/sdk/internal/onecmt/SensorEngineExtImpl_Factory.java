/*
 * Dagger factory that wraps one EngineComponents provider. Each get() asks the provider for an
 * engine and builds a new SensorEngineExtImpl around it.
 */
package com.talvario.sdk.internal.onecmt;

import app.network.EngineComponents;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineExtImpl_Factory implements Factory {

    private final Provider sensorEngineProvider;

    public SensorEngineExtImpl_Factory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    @Override
    public SensorEngineExtImpl get() {
        // The cast fails with ClassCastException if the provider yields something other than
        // EngineComponents.
        return newInstance(
            (EngineComponents) sensorEngineProvider.get()
        );
    }

    public static SensorEngineExtImpl_Factory create(Provider sensorEngineProvider) {
        return new SensorEngineExtImpl_Factory(sensorEngineProvider);
    }

    public static SensorEngineExtImpl newInstance(EngineComponents sensorEngine) {
        return new SensorEngineExtImpl(sensorEngine);
    }

}
