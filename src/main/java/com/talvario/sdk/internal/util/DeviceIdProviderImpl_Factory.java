/*
 * Dagger factory for DeviceIdProviderImpl that holds a raw, untyped storage provider and gives the
 * instance lazy access to it instead of a resolved value.
 */
package com.talvario.sdk.internal.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdProviderImpl_Factory implements Factory<DeviceIdProviderImpl> {
    private final Provider storageProvider;

    public DeviceIdProviderImpl_Factory(Provider lazyProvider) {
        this.storageProvider = lazyProvider;
    }

    public static DeviceIdProviderImpl_Factory create(Provider lazyProvider) {
        return new DeviceIdProviderImpl_Factory(lazyProvider);
    }

    public static DeviceIdProviderImpl newInstance(Provider lazyProvider) {
        // DoubleCheck.lazy wraps the provider in a Lazy that invokes it at most once and caches
        // the result, so the storage is created on first use.
        return new DeviceIdProviderImpl(dagger.internal.DoubleCheck.lazy(lazyProvider));
    }

    // The provider itself is handed over so the dependency is resolved lazily.
    @Override
    public DeviceIdProviderImpl get() {
        return newInstance(this.storageProvider);
    }
}
