/*
 * Injection factory for HardBrakeDetectorImpl: create stores the two providers, get() reads one
 * RecordingToggle and one CoroutineScope from them, and newInstance passes both to the
 * constructor.
 */
package com.talvario.sdk.hardbrake;

import dagger.internal.Factory;

import app.network.RecordingToggle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a new HardBrakeDetectorImpl on every get(); nothing is cached here. The scope provider
 * must supply the @GlobalScope scope.
 */
public final class HardBrakeDetectorImpl_Factory implements Factory<HardBrakeDetectorImpl> {
    /**
     * Read on each get(), so whether several detectors share one toggle depends on the provider
     * handed in, not on this class.
     */
    private final Provider<RecordingToggle> sensorEngineHardBrakeDetectorProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public HardBrakeDetectorImpl_Factory(Provider<RecordingToggle> sensorEngineHardBrakeDetectorProvider, Provider<CoroutineScope> scopeProvider) {
        this.sensorEngineHardBrakeDetectorProvider = sensorEngineHardBrakeDetectorProvider;
        this.scopeProvider = scopeProvider;
    }

    public static HardBrakeDetectorImpl_Factory create(Provider<RecordingToggle> sensorEngineHardBrakeDetectorProvider, Provider<CoroutineScope> scopeProvider) {
        return new HardBrakeDetectorImpl_Factory(sensorEngineHardBrakeDetectorProvider, scopeProvider);
    }

    /**
     * Builds the detector straight from values, skipping the providers; get() funnels through it
     * too.
     */
    public static HardBrakeDetectorImpl newInstance(RecordingToggle sensorEngineHardBrakeDetector, CoroutineScope scope) {
        return new HardBrakeDetectorImpl(sensorEngineHardBrakeDetector, scope);
    }

    @Override
    public HardBrakeDetectorImpl get() {
        // Providers are read in argument order, toggle first, then scope.
        return newInstance(this.sensorEngineHardBrakeDetectorProvider.get(), this.scopeProvider.get());
    }
}
