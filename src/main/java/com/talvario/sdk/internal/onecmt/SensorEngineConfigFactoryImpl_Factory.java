package com.talvario.sdk.internal.onecmt;

import app.component.ComponentFactory;
import app.provider.LazyProvider;

import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.types.ServiceConfiguration;

/**
 * Injection factory for SensorEngineConfigFactoryImpl; the raw providers make the casts in get
 * unchecked.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineConfigFactoryImpl_Factory implements ComponentFactory {

    private final LazyProvider serviceConfigurationProvider;
    private final LazyProvider internalConfigExtensionsProvider;

    public SensorEngineConfigFactoryImpl_Factory(LazyProvider serviceConfigurationProvider, LazyProvider internalConfigExtensionsProvider) {
        this.serviceConfigurationProvider = serviceConfigurationProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
    }

    // Resolves both providers on every call and returns a new instance each time; a provider of
    // the wrong type fails here with a ClassCastException.
    @Override
    public SensorEngineConfigFactoryImpl get() {
        return newInstance(
            (ServiceConfiguration) serviceConfigurationProvider.get(),
            (InternalConfigExtensions) internalConfigExtensionsProvider.get()
        );
    }

    // The static create and newInstance mirror the constructors so the wiring code can build the
    // factory or the object directly.
    public static SensorEngineConfigFactoryImpl_Factory create(LazyProvider serviceConfigurationProvider, LazyProvider internalConfigExtensionsProvider) {
        return new SensorEngineConfigFactoryImpl_Factory(serviceConfigurationProvider, internalConfigExtensionsProvider);
    }

    public static SensorEngineConfigFactoryImpl newInstance(ServiceConfiguration serviceConfiguration, InternalConfigExtensions internalConfigExtensions) {
        return new SensorEngineConfigFactoryImpl(serviceConfiguration, internalConfigExtensions);
    }

}
