package com.talvario.mobilesdk.crash.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import kotlinx.coroutines.CoroutineScope;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Supplies the public CrashSettingsManager as a wrapper around a delegate, a logger factory and a
 * parent coroutine scope.
 */
public final class CrashSettingsManagerProvider implements ComponentFactory {
    private final LazyProvider scopeProvider;
    private final LazyProvider dependencyProvider;
    private final LazyProvider managerProvider;

    /**
     * The arguments are delegate, logger factory, then parent scope. The field names do not follow
     * this order, so get() must cast each field to the matching type.
     */
    public static CrashSettingsManagerProvider create(LazyProvider delegate, LazyProvider loggerFactory, LazyProvider parentScope) {
        return new CrashSettingsManagerProvider(delegate, loggerFactory, parentScope);
    }

    public CrashSettingsManagerProvider(LazyProvider delegate, LazyProvider loggerFactory, LazyProvider parentScope) {
        this.managerProvider = delegate;
        this.dependencyProvider = loggerFactory;
        this.scopeProvider = parentScope;
    }

    @Override
    public final CrashSettingsManager get() {
        return provideCrashSettingsManager((CrashSettingsManager) this.managerProvider.get(), (LoggerFactory) this.dependencyProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }

    public static CrashSettingsManager provideCrashSettingsManager(CrashSettingsManager delegate, LoggerFactory loggerFactory, CoroutineScope parentScope) {
        // Callers receive the wrapped manager, never the raw delegate.
        CrashSettingsManager crashSettingsManagerWrapCrashSettingsManager = CrashApiWrappers.INSTANCE.wrapCrashSettingsManager(delegate, loggerFactory, parentScope);
        // The wrapper is registered with CloseableUtils before it is returned, so every instance
        // handed out is tracked.
        CloseableUtils.register(crashSettingsManagerWrapCrashSettingsManager);
        return crashSettingsManagerWrapCrashSettingsManager;
    }
}
