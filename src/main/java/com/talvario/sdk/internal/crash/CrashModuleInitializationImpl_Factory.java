/*
 * Dependency-injection factory that resolves an AuthenticationManager and a CrashComponentHolder
 * from two providers and builds a new CrashModuleInitializationImpl on each get call.
 */
package com.talvario.sdk.internal.crash;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;

import javax.inject.Provider;

/* Dependency component factory for CrashModuleInitializationImpl implementation. */
public final class CrashModuleInitializationImpl_Factory implements Factory {
    private final Provider authenticationManagerProvider;

    private final Provider crashModuleProvider;

    /**
     * Order matters: provider supplies the AuthenticationManager and provider2 the
     * CrashComponentHolder; reversing them fails at get with ClassCastException.
     */
    public CrashModuleInitializationImpl_Factory(Provider provider, Provider provider2) {
        this.authenticationManagerProvider = provider;
        this.crashModuleProvider = provider2;
    }

    @Override
    public CrashModuleInitializationImpl get() {
        return newInstance((AuthenticationManager) this.authenticationManagerProvider.get(), (CrashComponentHolder) this.crashModuleProvider.get());
    }

    /**
     * Only stores the providers; no dependency is resolved until get.
     */
    public static CrashModuleInitializationImpl_Factory create(Provider provider, Provider provider2) {
        return new CrashModuleInitializationImpl_Factory(provider, provider2);
    }

    public static CrashModuleInitializationImpl newInstance(AuthenticationManager authenticationManager, CrashComponentHolder crashComponentHolder) {
        return new CrashModuleInitializationImpl(authenticationManager, crashComponentHolder);
    }
}
