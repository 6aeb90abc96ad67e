/*
 * Dagger factory for SensorEngineSdkVersionsImpl. Each get() asks the single SdkVersions provider
 * for a value and wraps it in a new SensorEngineSdkVersionsImpl.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvario.mobilesdk.core.internal.SdkVersions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineSdkVersionsImpl_Factory implements Factory {

    private final Provider coreSdkVersionsProvider;

    public SensorEngineSdkVersionsImpl_Factory(Provider coreSdkVersionsProvider) {
        this.coreSdkVersionsProvider = coreSdkVersionsProvider;
    }

    @Override
    public SensorEngineSdkVersionsImpl get() {
        // The cast throws ClassCastException if the provider yields something other than
        // SdkVersions; a null value is rejected by the constructor.
        return newInstance(
            (SdkVersions) coreSdkVersionsProvider.get()
        );
    }

    public static SensorEngineSdkVersionsImpl_Factory create(Provider coreSdkVersionsProvider) {
        return new SensorEngineSdkVersionsImpl_Factory(coreSdkVersionsProvider);
    }

    public static SensorEngineSdkVersionsImpl newInstance(SdkVersions coreSdkVersions) {
        return new SensorEngineSdkVersionsImpl(coreSdkVersions);
    }
}
