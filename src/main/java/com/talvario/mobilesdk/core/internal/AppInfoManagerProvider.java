/*
 * Dagger factory that supplies the AppInfoManager already wrapped by ApiLoggingDecorators, so
 * injected code gets the logging decorator rather than the bare manager. The constructor and
 * create only store the two providers; each get() pulls both values and runs
 * provideAppInfoManager.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;

public final class AppInfoManagerProvider implements dagger.internal.Factory {
    private final javax.inject.Provider loggerFactoryProvider;
    private final javax.inject.Provider managerProvider;

    @Override
    public final AppInfoManager get() {
        // Both providers are queried on every get(), so whether the same manager is reused depends
        // on how they are scoped; each must yield the type cast here or a ClassCastException
        // follows.
        return provideAppInfoManager((AppInfoManager) managerProvider.get(), (ApiLoggerFactory) loggerFactoryProvider.get());
    }

    public static AppInfoManagerProvider create(javax.inject.Provider managerProvider, javax.inject.Provider loggerFactoryProvider) {
        return new AppInfoManagerProvider(managerProvider, loggerFactoryProvider);
    }

    public static AppInfoManager provideAppInfoManager(AppInfoManager appInfoManager, ApiLoggerFactory loggerFactory) {
        AppInfoManager decorateAppInfoManager = ApiLoggingDecorators.INSTANCE.decorateAppInfoManager(appInfoManager, loggerFactory);
        // The decorated result is passed through Preconditions.m0 before return; a decorator that returns
        // null is caught here, not later.
        Preconditions.checkNotNullFromProvides(decorateAppInfoManager);
        return decorateAppInfoManager;
    }

    public AppInfoManagerProvider(javax.inject.Provider managerProvider, javax.inject.Provider loggerFactoryProvider) {
        this.managerProvider = managerProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }
}
