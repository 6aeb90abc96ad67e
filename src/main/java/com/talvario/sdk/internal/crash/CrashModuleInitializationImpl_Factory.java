package com.talvario.sdk.internal.crash;

import di.ComponentFactory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.crash.internal.CrashComponent2;

import inject.LazyProvider;

/* Dependency component factory for CrashModuleInitializationImpl implementation. */
public final class CrashModuleInitializationImpl_Factory implements ComponentFactory {
    private final LazyProvider authenticationManagerProvider;

    private final LazyProvider crashModuleProvider;

    /**
     * The first provider is authentication, the second is the crash component; the order is
     * significant.
     */
    public CrashModuleInitializationImpl_Factory(LazyProvider provider, LazyProvider provider2) {
        this.authenticationManagerProvider = provider;
        this.crashModuleProvider = provider2;
    }

    @Override
    public CrashModuleInitializationImpl get() {
        return newInstance((AuthenticationManager) this.authenticationManagerProvider.get(), (CrashComponent2) this.crashModuleProvider.get());
    }

    public static CrashModuleInitializationImpl_Factory create(LazyProvider provider, LazyProvider provider2) {
        return new CrashModuleInitializationImpl_Factory(provider, provider2);
    }

    public static CrashModuleInitializationImpl newInstance(AuthenticationManager authenticationManager, CrashComponent2 crashComponent2) {
        return new CrashModuleInitializationImpl(authenticationManager, crashComponent2);
    }
}
