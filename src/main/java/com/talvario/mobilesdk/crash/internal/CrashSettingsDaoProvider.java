/*
 * Supplies a CrashSettingsDao to Dagger. get() resolves the CrashDatabase and passes it to
 * provideDao, which gets the DAO from CrashModule.INSTANCE.provideEventDao.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashSettingsDaoProvider implements Factory {
    private final Provider applicationDatabaseProvider;

    public CrashSettingsDaoProvider(Provider lazyProvider) {
        applicationDatabaseProvider = lazyProvider;
    }

    public static CrashSettingsDaoProvider create(Provider lazyProvider) {
        return new CrashSettingsDaoProvider(lazyProvider);
    }

    public static CrashSettingsDao provideDao(CrashDatabase crashDatabase) {
        CrashSettingsDao provideEventDao = CrashModule.INSTANCE.provideEventDao(crashDatabase);
        // Throws if the module returned null, so the injected DAO is never null.
        Preconditions.checkNotNullFromProvides(provideEventDao);
        return provideEventDao;
    }

    @Override
    public final CrashSettingsDao get() {
        return provideDao((CrashDatabase) applicationDatabaseProvider.get());
    }
}
