package com.talvario.mobilesdk.crash.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Supplies the public CrashTriageManager wrapped with logging around the given delegate.
 */
public final class CrashTriageManagerProvider implements ComponentFactory {
    private final LazyProvider dependencyProvider;
    private final LazyProvider managerProvider;

    public static CrashTriageManagerProvider create(LazyProvider crashTriageManagerImpl, LazyProvider loggerFactory) {
        return new CrashTriageManagerProvider(crashTriageManagerImpl, loggerFactory);
    }

    public CrashTriageManagerProvider(LazyProvider delegate, LazyProvider loggerFactory) {
        this.managerProvider = delegate;
        this.dependencyProvider = loggerFactory;
    }

    @Override
    public final CrashTriageManager get() {
        return provideCrashTriageManager((CrashTriageManager) this.managerProvider.get(), (LoggerFactory) this.dependencyProvider.get());
    }

    public static CrashTriageManager provideCrashTriageManager(CrashTriageManager delegate, LoggerFactory loggerFactory) {
        // The wrapper, not the delegate, is what callers receive.
        CrashTriageManager crashTriageManagerWrapCrashTriageManager = CrashApiWrappers.INSTANCE.wrapCrashTriageManager(delegate, loggerFactory);
        // Each wrapper is registered with CloseableUtils before it is returned, so it can be
        // closed later.
        CloseableUtils.register(crashTriageManagerWrapCrashTriageManager);
        return crashTriageManagerWrapCrashTriageManager;
    }
}
