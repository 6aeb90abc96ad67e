/*
 * Dagger factory that wraps a CrashTriageManager together with a LoggerFactory through
 * CrashApiWrappers; each get resolves both providers and calls wrapCrashTriageManager again.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashTriageManagerProvider implements Factory {
    private final Provider dependencyProvider;
    private final Provider managerProvider;

    public static CrashTriageManagerProvider create(Provider crashTriageManagerImpl, Provider loggerFactory) {
        return new CrashTriageManagerProvider(crashTriageManagerImpl, loggerFactory);
    }

    /**
     * create passes crashTriageManagerImpl as the delegate and loggerFactory second; the delegate
     * goes to managerProvider and the logger factory to dependencyProvider.
     */
    public CrashTriageManagerProvider(Provider delegate, Provider loggerFactory) {
        this.managerProvider = delegate;
        this.dependencyProvider = loggerFactory;
    }

    @Override
    public final CrashTriageManager get() {
        return provideCrashTriageManager((CrashTriageManager) this.managerProvider.get(), (LoggerFactory) this.dependencyProvider.get());
    }

    public static CrashTriageManager provideCrashTriageManager(CrashTriageManager delegate, LoggerFactory loggerFactory) {
        CrashTriageManager crashTriageManagerWrapCrashTriageManager = CrashApiWrappers.INSTANCE.wrapCrashTriageManager(delegate, loggerFactory);
        // Each wrapper is registered with Preconditions before it is returned, so it can be
        // closed later.
        Preconditions.checkNotNullFromProvides(crashTriageManagerWrapCrashTriageManager);
        // Had the wrapper been null, checkNotNullFromProvides would have thrown
        // NullPointerException before this return.
        return crashTriageManagerWrapCrashTriageManager;
    }
}
