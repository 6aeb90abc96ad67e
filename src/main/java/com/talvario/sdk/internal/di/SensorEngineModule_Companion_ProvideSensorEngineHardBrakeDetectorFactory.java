/*
 * Supplies the RecordingToggle binding. get() takes an EngineComponents from the stored provider
 * and hands it to SensorEngineModule.Companion.provideSensorEngineHardBrakeDetector, which returns
 * that engine's getRecording() result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import app.network.EngineComponents;
import app.network.RecordingToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory implements Factory {
    private final Provider sensorEngineProvider;

    public SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory(Provider sensorEngineProvider) {
        this.sensorEngineProvider = sensorEngineProvider;
    }

    public static SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory create(Provider sensorEngineProvider) {
        return new SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory(sensorEngineProvider);
    }

    public static RecordingToggle provideSensorEngineHardBrakeDetector(EngineComponents sensorEngine) {
        RecordingToggle provideSensorEngineHardBrakeDetector = SensorEngineModule.Companion.provideSensorEngineHardBrakeDetector(sensorEngine);
        // Rejects a null result with a NullPointerException, so a RecordingToggle from this
        // factory is never null.
        Preconditions.checkNotNullFromProvides(provideSensorEngineHardBrakeDetector);
        return provideSensorEngineHardBrakeDetector;
    }

    @Override // component.Factory
    public RecordingToggle get() {
        // Nothing is cached here; each get() asks the provider again, so whether callers share one
        // engine depends on that provider.
        return provideSensorEngineHardBrakeDetector((EngineComponents) this.sensorEngineProvider.get());
    }
}
