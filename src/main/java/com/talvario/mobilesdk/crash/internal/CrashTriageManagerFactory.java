/*
 * Dagger factory that hands out the CrashTriageManager supplied by an injected provider; get and
 * createInstance both go through provideTriageManager.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashTriageManagerFactory implements Factory {
    private final Provider managerProvider;

    public static CrashTriageManagerFactory create(Provider triageComponent) {
        return new CrashTriageManagerFactory(triageComponent);
    }

    public CrashTriageManagerFactory(Provider triageComponent) {
        this.managerProvider = triageComponent;
    }

    public final CrashTriageManager createInstance() {
        return provideTriageManager(this.managerProvider);
    }

    /**
     * The provider's get runs on every use, so any scoping or caching is left to that provider; a
     * null result throws NullPointerException.
     */
    public static CrashTriageManager provideTriageManager(Provider triageComponent) {
        CrashTriageManager crashTriageManager = (CrashTriageManager) triageComponent.get();
        Preconditions.checkNotNullFromProvides(crashTriageManager);
        return crashTriageManager;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return provideTriageManager(this.managerProvider);
    }
}
