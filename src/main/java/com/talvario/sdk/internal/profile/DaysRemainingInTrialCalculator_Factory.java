package com.talvario.sdk.internal.profile;

import di.ComponentFactory;

import com.talvario.sdk.CoreProfileDataStore;

import provider.LazyProvider;

/**
 * Factory for the trial-days calculator; the store is resolved at each get.
 */
public final class DaysRemainingInTrialCalculator_Factory implements ComponentFactory {

    private final LazyProvider storeProvider;

    @Override
    public DaysRemainingInTrialCalculator get() {
        // Each call builds a new calculator around the current store.
        return newInstance((CoreProfileDataStore) this.storeProvider.get());
    }

    public DaysRemainingInTrialCalculator_Factory(LazyProvider storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static DaysRemainingInTrialCalculator_Factory create(LazyProvider storeProvider) {
        return new DaysRemainingInTrialCalculator_Factory(storeProvider);
    }

    public static DaysRemainingInTrialCalculator newInstance(CoreProfileDataStore store) {
        return new DaysRemainingInTrialCalculator(store);
    }
}
