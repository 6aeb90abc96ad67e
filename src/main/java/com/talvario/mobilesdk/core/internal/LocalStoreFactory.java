/*
 * Supplies DeviceIdStore to the dependency graph by taking CoreDatabase from its one provider and
 * asking DatabaseModule.provideDeviceIdDao, which returns the database's device-id DAO.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;

public final class LocalStoreFactory implements Factory {

    private final Provider databaseProvider;

    public LocalStoreFactory(Provider lazyProvider) {
        this.databaseProvider = lazyProvider;
    }

    @Override
    public final DeviceIdStore get() {
        return create((CoreDatabase) databaseProvider.get());
    }

    public static LocalStoreFactory create(Provider lazyProvider) {
        return new LocalStoreFactory(lazyProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException on a null result, so no null store is
     * injected.
     */
    public static DeviceIdStore create(CoreDatabase coreDatabase) {
        DeviceIdStore deviceIdStore = DatabaseModule.INSTANCE.provideDeviceIdDao(coreDatabase);
        Preconditions.checkNotNullFromProvides(deviceIdStore);
        return deviceIdStore;
    }
}
