/*
 * Dagger factory that returns a RoadsideServiceManager wrapped by CrashApiWrappers: get resolves
 * the delegate and a LoggerFactory, and provideRoadsideServiceManager hands both to the wrap call.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoadsideServiceManagerProvider implements Factory {
    private final Provider dependencyProvider;
    private final Provider managerProvider;

    public static RoadsideServiceManagerProvider create(Provider roadsideServiceManagerImpl, Provider loggerFactory) {
        return new RoadsideServiceManagerProvider(roadsideServiceManagerImpl, loggerFactory);
    }

    /**
     * create's roadsideServiceManagerImpl is the delegate and goes to managerProvider;
     * loggerFactory goes to dependencyProvider.
     */
    public RoadsideServiceManagerProvider(Provider delegate, Provider loggerFactory) {
        this.managerProvider = delegate;
        this.dependencyProvider = loggerFactory;
    }

    @Override
    public final RoadsideServiceManager get() {
        return provideRoadsideServiceManager((RoadsideServiceManager) this.managerProvider.get(), (LoggerFactory) this.dependencyProvider.get());
    }

    public static RoadsideServiceManager provideRoadsideServiceManager(RoadsideServiceManager delegate, LoggerFactory loggerFactory) {
        RoadsideServiceManager roadsideServiceManagerWrapRoadsideServiceManager = CrashApiWrappers.INSTANCE.wrapRoadsideServiceManager(delegate, loggerFactory);
        // The wrapper is registered with Preconditions before it is handed out.
        Preconditions.checkNotNullFromProvides(roadsideServiceManagerWrapRoadsideServiceManager);
        // checkNotNullFromProvides above throws NullPointerException for a null wrapper, so this
        // never returns null; each get calls wrapRoadsideServiceManager again.
        return roadsideServiceManagerWrapRoadsideServiceManager;
    }
}
