package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

/**
 * Despite the class name, this builds EmsServiceImpl from the crash manager and the roadside
 * request manager.
 */
public final class CrashManagerProvider2 implements di.ComponentFactory {
    private final inject.LazyProvider dependencyProvider;
    private final inject.LazyProvider managerProvider;

    @Override
    public EmsServiceImpl get() {
        return provide((CrashManager) this.managerProvider.get(), (RoadsideRequestManager) this.dependencyProvider.get());
    }

    public CrashManagerProvider2(inject.LazyProvider managerProvider, inject.LazyProvider dependencyProvider) {
        this.managerProvider = managerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CrashManagerProvider2 create(inject.LazyProvider managerProvider, inject.LazyProvider dependencyProvider) {
        return new CrashManagerProvider2(managerProvider, dependencyProvider);
    }

    public static EmsServiceImpl provide(CrashManager manager, RoadsideRequestManager requestManager) {
        return new EmsServiceImpl(manager, requestManager);
    }
}
