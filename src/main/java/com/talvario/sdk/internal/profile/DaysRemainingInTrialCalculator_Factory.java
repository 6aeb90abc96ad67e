/*
 * Dagger factory for DaysRemainingInTrialCalculator, whose only dependency is a
 * CoreProfileDataStore. create wraps the given provider, and get resolves the store and builds a
 * new calculator on each call.
 */
package com.talvario.sdk.internal.profile;

import dagger.internal.Factory;

import com.talvario.sdk.CoreProfileDataStore;

import javax.inject.Provider;

public final class DaysRemainingInTrialCalculator_Factory implements Factory {

    private final Provider storeProvider;

    @Override
    public DaysRemainingInTrialCalculator get() {
        // The cast is unchecked, so the store provider must yield a CoreProfileDataStore or this
        // throws ClassCastException.
        return newInstance((CoreProfileDataStore) this.storeProvider.get());
    }

    public DaysRemainingInTrialCalculator_Factory(Provider storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static DaysRemainingInTrialCalculator_Factory create(Provider storeProvider) {
        return new DaysRemainingInTrialCalculator_Factory(storeProvider);
    }

    public static DaysRemainingInTrialCalculator newInstance(CoreProfileDataStore store) {
        return new DaysRemainingInTrialCalculator(store);
    }
}
