package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import inject.ComponentFactory;

import providers.LazyProvider;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;

/**
 * Supplies the DeviceIdStore DAO taken from the core database.
 */
public final class LocalStoreFactory implements ComponentFactory {

    private final LazyProvider databaseProvider;

    public LocalStoreFactory(LazyProvider lazyProvider) {
        this.databaseProvider = lazyProvider;
    }

    @Override
    public final DeviceIdStore get() {
        return create((CoreDatabase) databaseProvider.get());
    }

    public static LocalStoreFactory create(LazyProvider lazyProvider) {
        return new LocalStoreFactory(lazyProvider);
    }

    public static DeviceIdStore create(CoreDatabase coreDatabase) {
        DeviceIdStore deviceIdStore = DatabaseModule.INSTANCE.provideDeviceIdDao(coreDatabase);
        // Rejects a null DAO coming from the module.
        CloseableUtils.checkNotNullFromProvides(deviceIdStore);
        return deviceIdStore;
    }
}
