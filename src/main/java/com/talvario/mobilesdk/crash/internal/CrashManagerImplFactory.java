/*
 * Dagger factory that wraps the CrashRepository from its single provider in a new CrashManagerImpl
 * on each get() call. newInstance does the same from a repository instance.
 */
package com.talvario.mobilesdk.crash.internal;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CrashManagerImplFactory implements Factory {
    private final Provider crashRepositoryProvider;

    public CrashManagerImplFactory(Provider lazyProvider) {
        this.crashRepositoryProvider = lazyProvider;
    }

    public static CrashManagerImplFactory create(Provider lazyProvider) {
        return new CrashManagerImplFactory(lazyProvider);
    }

    @Override
    public CrashManagerImpl get() {
        return newInstance((CrashRepository) this.crashRepositoryProvider.get());
    }

    public static CrashManagerImpl newInstance(CrashRepository crashRepository) {
        return new CrashManagerImpl(crashRepository);
    }
}
