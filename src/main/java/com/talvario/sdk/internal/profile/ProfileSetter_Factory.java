package com.talvario.sdk.internal.profile;

import di.ComponentFactory;

import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.types.Configuration;

import provider.LazyProvider;

/**
 * Factory for ProfileSetter; store and config are resolved at each get.
 */
public final class ProfileSetter_Factory implements ComponentFactory {
    private final LazyProvider configProvider;
    private final LazyProvider storeProvider;

    @Override
    public ProfileSetter get() {
        // Store comes first, then config, as the constructor expects.
        return newInstance((CoreProfileDataStore) storeProvider.get(), (Configuration) configProvider.get());
    }

    public ProfileSetter_Factory(LazyProvider storeProvider, LazyProvider configProvider) {
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static ProfileSetter_Factory create(LazyProvider storeProvider, LazyProvider configProvider) {
        return new ProfileSetter_Factory(storeProvider, configProvider);
    }

    public static ProfileSetter newInstance(CoreProfileDataStore coreProfileDataStore, Configuration configuration) {
        return new ProfileSetter(coreProfileDataStore, configuration);
    }
}
