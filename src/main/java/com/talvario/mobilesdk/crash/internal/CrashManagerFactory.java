package com.talvario.mobilesdk.crash.internal;

import E3.M_2;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import i4.a_2;

import kotlinx.coroutines.A_2;

import U3.c_2;

public final class CrashManagerFactory implements c_2 {
    private final a_2 crashManagerProvider;
    private final a_2 loggerFactoryProvider;
    private final a_2 coroutineProvider;

    public CrashManagerFactory(a_2 lazyProvider, a_2 lazyProvider2, a_2 lazyProvider3) {
        this.crashManagerProvider = lazyProvider;
        this.loggerFactoryProvider = lazyProvider2;
        this.coroutineProvider = lazyProvider3;
    }

    public static CrashManagerFactory create(a_2 lazyProvider, a_2 lazyProvider2, a_2 lazyProvider3) {
        return new CrashManagerFactory(lazyProvider, lazyProvider2, lazyProvider3);
    }

    @Override
    public CrashManager get() {
        return newInstance((CrashManager) this.crashManagerProvider.get(), (LoggerFactory) this.loggerFactoryProvider.get(), (A_2) this.coroutineProvider.get());
    }

    public static CrashManager newInstance(CrashManager crashManager, LoggerFactory loggerFactory, A_2 coroutine) {
        // The raw manager is wrapped with logging and the given coroutine context. A null wrapper
        // result fails at the check below.
        CrashManager wrapped = CrashApiWrappers.INSTANCE.wrapCrashManager(crashManager, loggerFactory, coroutine);
        M_2.m0(wrapped);
        return wrapped;
    }
}
