/*
 * Dagger factory that wraps an existing CrashSettingsManager before handing it out: get resolves
 * the delegate, a LoggerFactory and a parent CoroutineScope, and provideCrashSettingsManager
 * passes all three to CrashApiWrappers to get the wrapper.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashSettingsManagerProvider implements Factory {
    private final Provider scopeProvider;
    private final Provider dependencyProvider;
    private final Provider managerProvider;

    public static CrashSettingsManagerProvider create(Provider delegate, Provider loggerFactory, Provider parentScope) {
        return new CrashSettingsManagerProvider(delegate, loggerFactory, parentScope);
    }

    /**
     * managerProvider holds the delegate, dependencyProvider the LoggerFactory and scopeProvider
     * the parent scope, in the order create receives them.
     */
    public CrashSettingsManagerProvider(Provider delegate, Provider loggerFactory, Provider parentScope) {
        this.managerProvider = delegate;
        this.dependencyProvider = loggerFactory;
        this.scopeProvider = parentScope;
    }

    @Override
    public final CrashSettingsManager get() {
        return provideCrashSettingsManager((CrashSettingsManager) this.managerProvider.get(), (LoggerFactory) this.dependencyProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }

    public static CrashSettingsManager provideCrashSettingsManager(CrashSettingsManager delegate, LoggerFactory loggerFactory, CoroutineScope parentScope) {
        CrashSettingsManager crashSettingsManagerWrapCrashSettingsManager = CrashApiWrappers.INSTANCE.wrapCrashSettingsManager(delegate, loggerFactory, parentScope);
        // The wrapper is registered with Preconditions before it is returned, so every instance
        // handed out is tracked.
        Preconditions.checkNotNullFromProvides(crashSettingsManagerWrapCrashSettingsManager);
        // checkNotNullFromProvides above throws NullPointerException when the wrapper is null, so
        // a null result never reaches the caller; wrapCrashSettingsManager is called again on each
        // get.
        return crashSettingsManagerWrapCrashSettingsManager;
    }
}
