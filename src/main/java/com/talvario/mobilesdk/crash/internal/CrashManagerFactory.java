/*
 * Dagger factory that supplies a CrashManager. It hands an underlying CrashManager, a
 * LoggerFactory and a CoroutineScope to CrashApiWrappers.wrapCrashManager and returns whatever
 * that call produces.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class CrashManagerFactory implements Factory {
    private final Provider crashManagerProvider;
    private final Provider loggerFactoryProvider;
    private final Provider coroutineProvider;

    public CrashManagerFactory(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        this.crashManagerProvider = lazyProvider;
        this.loggerFactoryProvider = lazyProvider2;
        this.coroutineProvider = lazyProvider3;
    }

    public static CrashManagerFactory create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        return new CrashManagerFactory(lazyProvider, lazyProvider2, lazyProvider3);
    }

    @Override
    public CrashManager get() {
        return newInstance((CrashManager) this.crashManagerProvider.get(), (LoggerFactory) this.loggerFactoryProvider.get(), (CoroutineScope) this.coroutineProvider.get());
    }

    /**
     * The wrapper is returned, not the input crashManager. checkNotNullFromProvides throws
     * NullPointerException if the wrapper is null, so get() never hands null to the dependency
     * graph.
     */
    public static CrashManager newInstance(CrashManager crashManager, LoggerFactory loggerFactory, CoroutineScope coroutine) {
        CrashManager wrapped = CrashApiWrappers.INSTANCE.wrapCrashManager(crashManager, loggerFactory, coroutine);
        Preconditions.checkNotNullFromProvides(wrapped);
        return wrapped;
    }
}
