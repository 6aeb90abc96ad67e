package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import app.network.EngineComponents;
import app.network.RecordingToggle;

import component.ComponentFactory;

import provider.LazyProvider;

/**
 * Factory for RecordingToggle; resolves the engine on each get() and returns its hard brake
 * detector, so the result depends on which engine the provider yields.
 */
public final class SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory implements ComponentFactory {
    private final LazyProvider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory(LazyProvider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory create(LazyProvider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory(sensorEngineProvider);
    }

    /**
     * Rejects a null engine through the module and a null detector through the check below.
     */
    public static RecordingToggle provideSensorEngineHardBrakeDetector(EngineComponents sensorEngine) {
        RecordingToggle provideSensorEngineHardBrakeDetector = SensorEngineModule.Companion.provideSensorEngineHardBrakeDetector(sensorEngine);
        CloseableUtils.checkNotNull(provideSensorEngineHardBrakeDetector);
        return provideSensorEngineHardBrakeDetector;
    }

    @Override // component.ComponentFactory
    public RecordingToggle get() {
        return provideSensorEngineHardBrakeDetector((EngineComponents) this.sensorEngineProvider.get());
    }
}
