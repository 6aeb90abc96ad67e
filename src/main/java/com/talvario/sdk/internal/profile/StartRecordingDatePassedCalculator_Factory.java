package com.talvario.sdk.internal.profile;

import di.ComponentFactory;

import com.talvario.sdk.CoreProfileDataStore;

import provider.LazyProvider;

/**
 * Factory for the recording-date calculator; the store is resolved at each get.
 */
public final class StartRecordingDatePassedCalculator_Factory implements ComponentFactory {

    private final LazyProvider storeProvider;

    @Override
    public StartRecordingDatePassedCalculator get() {
        // Each call builds a new calculator around the current store.
        return newInstance((CoreProfileDataStore) this.storeProvider.get());
    }

    public StartRecordingDatePassedCalculator_Factory(LazyProvider storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static StartRecordingDatePassedCalculator_Factory create(LazyProvider storeProvider) {
        return new StartRecordingDatePassedCalculator_Factory(storeProvider);
    }

    public static StartRecordingDatePassedCalculator newInstance(CoreProfileDataStore store) {
        return new StartRecordingDatePassedCalculator(store);
    }
}
