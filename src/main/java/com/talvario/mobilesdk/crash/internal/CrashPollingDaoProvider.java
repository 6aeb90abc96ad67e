/*
 * Supplies a CrashPollingConfigurationDao to Dagger. get() resolves the CrashDatabase and passes
 * it to provideDao, which gets the DAO from CrashModule.INSTANCE.provideStateDao.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashPollingDaoProvider implements Factory {
    private final Provider applicationDatabaseProvider;

    public CrashPollingDaoProvider(Provider lazyProvider) {
        applicationDatabaseProvider = lazyProvider;
    }

    public static CrashPollingDaoProvider create(Provider lazyProvider) {
        return new CrashPollingDaoProvider(lazyProvider);
    }

    public static CrashPollingConfigurationDao provideDao(CrashDatabase crashDatabase) {
        CrashPollingConfigurationDao provideStateDao = CrashModule.INSTANCE.provideStateDao(crashDatabase);
        // Throws if the module returned null, so the DAO injected elsewhere is never null.
        Preconditions.checkNotNullFromProvides(provideStateDao);
        return provideStateDao;
    }

    @Override
    public final CrashPollingConfigurationDao get() {
        return provideDao((CrashDatabase) applicationDatabaseProvider.get());
    }
}
