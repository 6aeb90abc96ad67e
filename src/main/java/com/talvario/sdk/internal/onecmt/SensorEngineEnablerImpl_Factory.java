package com.talvario.sdk.internal.onecmt;

import app.component.ComponentFactory;
import app.provider.LazyProvider;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

/**
 * Injection factory for SensorEngineEnablerImpl, built from the authentication manager and the
 * SensorEngineExt.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineEnablerImpl_Factory implements ComponentFactory {

    private final LazyProvider authenticationManagerProvider;
    private final LazyProvider sensorEngineExtProvider;

    public SensorEngineEnablerImpl_Factory(LazyProvider authenticationManagerProvider, LazyProvider sensorEngineExtProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.sensorEngineExtProvider = sensorEngineExtProvider;
    }

    // Each call resolves both providers and builds a new enabler; the unchecked casts fail at
    // runtime if a provider is bound to the wrong type.
    @Override
    public SensorEngineEnablerImpl get() {
        return newInstance(
            (AuthenticationManager) authenticationManagerProvider.get(),
            (SensorEngineExt) sensorEngineExtProvider.get()
        );
    }

    public static SensorEngineEnablerImpl_Factory create(LazyProvider authenticationManagerProvider, LazyProvider sensorEngineExtProvider) {
        return new SensorEngineEnablerImpl_Factory(authenticationManagerProvider, sensorEngineExtProvider);
    }

    // Lets wiring code build the enabler directly without going through the providers.
    public static SensorEngineEnablerImpl newInstance(AuthenticationManager authenticationManager, SensorEngineExt sensorEngineExt) {
        return new SensorEngineEnablerImpl(authenticationManager, sensorEngineExt);
    }

}
