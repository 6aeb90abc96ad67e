/*
 * Dagger factory that builds a new EmsServiceImpl on each get from the CrashManager and a
 * RoadsideRequestManager. The static provide only calls the constructor, so generated code can use
 * it without a factory.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

public final class EmsServiceImplProvider implements dagger.internal.Factory {
    /**
     * dependencyProvider supplies the RoadsideRequestManager, as the cast in get shows.
     */
    private final javax.inject.Provider dependencyProvider;
    private final javax.inject.Provider managerProvider;

    @Override
    public EmsServiceImpl get() {
        return provide((CrashManager) this.managerProvider.get(), (RoadsideRequestManager) this.dependencyProvider.get());
    }

    public EmsServiceImplProvider(javax.inject.Provider managerProvider, javax.inject.Provider dependencyProvider) {
        this.managerProvider = managerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static EmsServiceImplProvider create(javax.inject.Provider managerProvider, javax.inject.Provider dependencyProvider) {
        return new EmsServiceImplProvider(managerProvider, dependencyProvider);
    }

    public static EmsServiceImpl provide(CrashManager manager, RoadsideRequestManager requestManager) {
        return new EmsServiceImpl(manager, requestManager);
    }
}
