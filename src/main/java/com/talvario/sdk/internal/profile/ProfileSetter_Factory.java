/*
 * Dagger factory for ProfileSetter. It stores providers for the CoreProfileDataStore and the
 * Configuration, and on each get it resolves both and builds a new ProfileSetter.
 */
package com.talvario.sdk.internal.profile;

import dagger.internal.Factory;

import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

public final class ProfileSetter_Factory implements Factory {
    private final Provider configProvider;
    private final Provider storeProvider;

    @Override
    public ProfileSetter get() {
        // The store comes before the configuration to match the ProfileSetter constructor, and
        // both casts are unchecked.
        return newInstance((CoreProfileDataStore) storeProvider.get(), (Configuration) configProvider.get());
    }

    public ProfileSetter_Factory(Provider storeProvider, Provider configProvider) {
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static ProfileSetter_Factory create(Provider storeProvider, Provider configProvider) {
        return new ProfileSetter_Factory(storeProvider, configProvider);
    }

    public static ProfileSetter newInstance(CoreProfileDataStore coreProfileDataStore, Configuration configuration) {
        return new ProfileSetter(coreProfileDataStore, configuration);
    }
}
