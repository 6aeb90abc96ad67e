package com.talvario.sdk.internal.util;

import factory.ComponentFactory;

import provider.LazyProvider;

public final class DeviceIdProviderImpl_Factory implements ComponentFactory<DeviceIdProviderImpl> {
    /**
     * Raw provider type; it is passed through unresolved to DeviceIdProviderImpl.
     */
    private final LazyProvider storageProvider;

    public DeviceIdProviderImpl_Factory(LazyProvider lazyProvider) {
        this.storageProvider = lazyProvider;
    }

    public static DeviceIdProviderImpl_Factory create(LazyProvider lazyProvider) {
        return new DeviceIdProviderImpl_Factory(lazyProvider);
    }

    public static DeviceIdProviderImpl newInstance(LazyProvider lazyProvider) {
        return new DeviceIdProviderImpl(lazyProvider);
    }

    // The provider itself is handed over so the dependency is resolved lazily.
    @Override
    public DeviceIdProviderImpl get() {
        return newInstance(this.storageProvider);
    }
}
