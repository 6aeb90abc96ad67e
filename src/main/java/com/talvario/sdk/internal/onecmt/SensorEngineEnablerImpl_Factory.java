/*
 * Dagger factory for SensorEngineEnablerImpl, built from an AuthenticationManager provider and a
 * SensorEngineExt provider. Each get() queries both providers and constructs a new
 * SensorEngineEnablerImpl through newInstance.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

/**
 * Raw Provider fields make the casts in get() unchecked; a provider yielding another type fails
 * there with ClassCastException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineEnablerImpl_Factory implements Factory {

    private final Provider authenticationManagerProvider;
    private final Provider sensorEngineExtProvider;

    public SensorEngineEnablerImpl_Factory(Provider authenticationManagerProvider, Provider sensorEngineExtProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.sensorEngineExtProvider = sensorEngineExtProvider;
    }

    @Override
    public SensorEngineEnablerImpl get() {
        // Argument order follows the constructor: authentication manager first, then the sensor
        // engine extension.
        return newInstance(
            (AuthenticationManager) authenticationManagerProvider.get(),
            (SensorEngineExt) sensorEngineExtProvider.get()
        );
    }

    public static SensorEngineEnablerImpl_Factory create(Provider authenticationManagerProvider, Provider sensorEngineExtProvider) {
        return new SensorEngineEnablerImpl_Factory(authenticationManagerProvider, sensorEngineExtProvider);
    }

    public static SensorEngineEnablerImpl newInstance(AuthenticationManager authenticationManager, SensorEngineExt sensorEngineExt) {
        return new SensorEngineEnablerImpl(authenticationManager, sensorEngineExt);
    }

}
