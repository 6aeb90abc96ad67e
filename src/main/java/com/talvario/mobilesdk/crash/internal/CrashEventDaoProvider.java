/*
 * Supplies a CrashSettingsDao to Dagger. Each get() call reads the CrashDatabase from the injected
 * provider and passes it to the static provideDao, which gets the DAO from
 * CrashModule.INSTANCE.provideTriageDao.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashEventDaoProvider implements Factory {
    private final Provider applicationDatabaseProvider;

    public CrashEventDaoProvider(Provider lazyProvider) {
        applicationDatabaseProvider = lazyProvider;
    }

    public static CrashEventDaoProvider create(Provider lazyProvider) {
        return new CrashEventDaoProvider(lazyProvider);
    }

    public static CrashSettingsDao provideDao(CrashDatabase crashDatabase) {
        CrashSettingsDao provideTriageDao = CrashModule.INSTANCE.provideTriageDao(crashDatabase);
        // checkNotNullFromProvides throws if the module returned null, so callers of provideDao or
        // get() never receive a null DAO.
        Preconditions.checkNotNullFromProvides(provideTriageDao);
        return provideTriageDao;
    }

    @Override
    public final CrashSettingsDao get() {
        return provideDao((CrashDatabase) applicationDatabaseProvider.get());
    }
}
