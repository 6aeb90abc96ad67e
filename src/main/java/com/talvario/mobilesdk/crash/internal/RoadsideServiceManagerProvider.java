package com.talvario.mobilesdk.crash.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Supplies the public RoadsideServiceManager wrapped with logging around the given delegate.
 */
public final class RoadsideServiceManagerProvider implements ComponentFactory {
    private final LazyProvider dependencyProvider;
    private final LazyProvider managerProvider;

    public static RoadsideServiceManagerProvider create(LazyProvider roadsideServiceManagerImpl, LazyProvider loggerFactory) {
        return new RoadsideServiceManagerProvider(roadsideServiceManagerImpl, loggerFactory);
    }

    public RoadsideServiceManagerProvider(LazyProvider delegate, LazyProvider loggerFactory) {
        this.managerProvider = delegate;
        this.dependencyProvider = loggerFactory;
    }

    @Override
    public final RoadsideServiceManager get() {
        return provideRoadsideServiceManager((RoadsideServiceManager) this.managerProvider.get(), (LoggerFactory) this.dependencyProvider.get());
    }

    public static RoadsideServiceManager provideRoadsideServiceManager(RoadsideServiceManager delegate, LoggerFactory loggerFactory) {
        // The wrapping happens here, so the delegate from the provider should be the bare
        // implementation.
        RoadsideServiceManager roadsideServiceManagerWrapRoadsideServiceManager = CrashApiWrappers.INSTANCE.wrapRoadsideServiceManager(delegate, loggerFactory);
        // The wrapper is registered with CloseableUtils before it is handed out.
        CloseableUtils.register(roadsideServiceManagerWrapRoadsideServiceManager);
        return roadsideServiceManagerWrapRoadsideServiceManager;
    }
}
