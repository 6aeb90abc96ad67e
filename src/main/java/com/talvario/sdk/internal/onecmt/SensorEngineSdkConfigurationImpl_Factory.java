/*
 * Dagger factory for SensorEngineSdkConfigurationImpl, built from a single
 * InternalConfigExtensions provider. Each get() asks the provider for a value and wraps it in a
 * new SensorEngineSdkConfigurationImpl through newInstance.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvario.sdk.InternalConfigExtensions;

/**
 * The raw Provider makes the cast in get() unchecked; a wrong type throws ClassCastException
 * there.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineSdkConfigurationImpl_Factory implements Factory {

    private final Provider internalConfigExtensionsProvider;

    public SensorEngineSdkConfigurationImpl_Factory(Provider internalConfigExtensionsProvider) {
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
    }

    @Override
    public SensorEngineSdkConfigurationImpl get() {
        // The provider is queried on every get() call, not once at construction.
        return newInstance(
            (InternalConfigExtensions) internalConfigExtensionsProvider.get()
        );
    }

    public static SensorEngineSdkConfigurationImpl_Factory create(Provider internalConfigExtensionsProvider) {
        return new SensorEngineSdkConfigurationImpl_Factory(internalConfigExtensionsProvider);
    }

    public static SensorEngineSdkConfigurationImpl newInstance(InternalConfigExtensions internalConfigExtensions) {
        return new SensorEngineSdkConfigurationImpl(internalConfigExtensions);
    }

}
