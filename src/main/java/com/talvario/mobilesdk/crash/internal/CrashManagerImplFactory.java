package com.talvario.mobilesdk.crash.internal;

import i4.a_2;

import U3.c_2;

public final class CrashManagerImplFactory implements c_2 {
    private final a_2 crashRepositoryProvider;

    public CrashManagerImplFactory(a_2 lazyProvider) {
        this.crashRepositoryProvider = lazyProvider;
    }

    public static CrashManagerImplFactory create(a_2 lazyProvider) {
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
