/*
 * Dagger factory for SensorEngineConfigFactoryImpl. It holds two providers and, on each get(),
 * asks both for a value and passes them to newInstance, so every call builds a new
 * SensorEngineConfigFactoryImpl. The static create and newInstance let the wiring code build
 * either the factory or the object directly.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.types.ServiceConfiguration;

/**
 * The providers are raw types, so these suppressions cover the unchecked casts in get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineConfigFactoryImpl_Factory implements Factory {

    private final Provider serviceConfigurationProvider;
    private final Provider internalConfigExtensionsProvider;

    public SensorEngineConfigFactoryImpl_Factory(Provider serviceConfigurationProvider, Provider internalConfigExtensionsProvider) {
        this.serviceConfigurationProvider = serviceConfigurationProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
    }

    @Override
    public SensorEngineConfigFactoryImpl get() {
        // The casts assume the first provider yields ServiceConfiguration and the second
        // InternalConfigExtensions; a provider of another type fails with ClassCastException.
        return newInstance(
            (ServiceConfiguration) serviceConfigurationProvider.get(),
            (InternalConfigExtensions) internalConfigExtensionsProvider.get()
        );
    }

    public static SensorEngineConfigFactoryImpl_Factory create(Provider serviceConfigurationProvider, Provider internalConfigExtensionsProvider) {
        return new SensorEngineConfigFactoryImpl_Factory(serviceConfigurationProvider, internalConfigExtensionsProvider);
    }

    public static SensorEngineConfigFactoryImpl newInstance(ServiceConfiguration serviceConfiguration, InternalConfigExtensions internalConfigExtensions) {
        return new SensorEngineConfigFactoryImpl(serviceConfiguration, internalConfigExtensions);
    }

}
