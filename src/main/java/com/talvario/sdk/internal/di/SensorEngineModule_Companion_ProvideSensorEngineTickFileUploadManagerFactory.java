package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import app.network.EngineComponents;
import app.network.Uploader;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for Uploader; resolves the engine on each get() and returns its tick file upload
 * manager, with no caching here.
 */
public final class SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory(sensorEngineProvider);
    }

    /**
     * Rejects a null engine through the module and a null uploader through the check below.
     */
    public static Uploader provideSensorEngineTickFileUploadManager(EngineComponents sensorEngine) {
        Uploader provideSensorEngineTickFileUploadManager = SensorEngineModule.Companion.provideSensorEngineTickFileUploadManager(sensorEngine);
        CloseableUtils.checkNotNull(provideSensorEngineTickFileUploadManager);
        return provideSensorEngineTickFileUploadManager;
    }

    @Override // component.ComponentFactory
    public Uploader get() {
        return provideSensorEngineTickFileUploadManager((EngineComponents) this.sensorEngineProvider.get());
    }
}
