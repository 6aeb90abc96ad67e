/*
 * Supplies the Uploader binding. get() fetches an EngineComponents from the stored provider and
 * passes it to SensorEngineModule.Companion.provideSensorEngineTickFileUploadManager, which
 * returns the engine's getUploader() result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.EngineComponents;
import app.network.Uploader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory(sensorEngineProvider);
    }

    public static Uploader provideSensorEngineTickFileUploadManager(EngineComponents sensorEngine) {
        Uploader provideSensorEngineTickFileUploadManager = SensorEngineModule.Companion.provideSensorEngineTickFileUploadManager(sensorEngine);
        // Rejects a null Uploader with a NullPointerException, so injected Uploader fields from
        // this path never hold null.
        Preconditions.checkNotNullFromProvides(provideSensorEngineTickFileUploadManager);
        return provideSensorEngineTickFileUploadManager;
    }

    @Override // component.Factory
    public Uploader get() {
        // The engine is requested from the provider on every call; this factory caches neither the
        // engine nor the Uploader.
        return provideSensorEngineTickFileUploadManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
