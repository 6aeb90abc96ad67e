/*
 * Dagger factory for StartRecordingDatePassedCalculator, which needs only a CoreProfileDataStore.
 * create wraps the given provider, and get resolves the store and builds a new calculator each
 * time.
 */
package com.talvario.sdk.internal.profile;

import dagger.internal.Factory;

import com.talvario.sdk.CoreProfileDataStore;

import javax.inject.Provider;

public final class StartRecordingDatePassedCalculator_Factory implements Factory {

    private final Provider storeProvider;

    @Override
    public StartRecordingDatePassedCalculator get() {
        // A provider that yields anything but a CoreProfileDataStore fails this cast with
        // ClassCastException.
        return newInstance((CoreProfileDataStore) this.storeProvider.get());
    }

    public StartRecordingDatePassedCalculator_Factory(Provider storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static StartRecordingDatePassedCalculator_Factory create(Provider storeProvider) {
        return new StartRecordingDatePassedCalculator_Factory(storeProvider);
    }

    public static StartRecordingDatePassedCalculator newInstance(CoreProfileDataStore store) {
        return new StartRecordingDatePassedCalculator(store);
    }
}
