package com.talvario.mobilesdk.core.internal;

import E3.M_2;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;

/**
 * Dependency provider that wraps the resolved AppInfoManager in its API logging decorator.
 */
public final class AppInfoManagerProvider implements U3.c_2 {
    private final i4.a_2 loggerFactoryProvider;
    private final i4.a_2 managerProvider;

    @Override
    public final AppInfoManager get() {
        // Both inputs are fetched from their providers on every call, so each get builds a fresh
        // decorator.
        return provideAppInfoManager((AppInfoManager) managerProvider.get(), (ApiLoggerFactory) loggerFactoryProvider.get());
    }

    public static AppInfoManagerProvider create(i4.a_2 managerProvider, i4.a_2 loggerFactoryProvider) {
        return new AppInfoManagerProvider(managerProvider, loggerFactoryProvider);
    }

    public static AppInfoManager provideAppInfoManager(AppInfoManager appInfoManager, ApiLoggerFactory loggerFactory) {
        AppInfoManager decorateAppInfoManager = ApiLoggingDecorators.INSTANCE.decorateAppInfoManager(appInfoManager, loggerFactory);
        // The decorated result is passed through M_2.m0 before return; a decorator that returns
        // null is caught here, not later.
        M_2.m0(decorateAppInfoManager);
        return decorateAppInfoManager;
    }

    public AppInfoManagerProvider(i4.a_2 managerProvider, i4.a_2 loggerFactoryProvider) {
        this.managerProvider = managerProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }
}
