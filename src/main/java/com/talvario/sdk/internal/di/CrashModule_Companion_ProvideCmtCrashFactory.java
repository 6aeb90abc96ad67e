/*
 * Dagger factory for the crash library's CrashComponentHolder. get resolves the crash factory,
 * then the configuration factory, and passes both to CrashModule's Companion, which builds a
 * configuration and initializes the library with it. Each get therefore triggers a new initCrash
 * call unless the component caches the result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;
import com.talvario.sdk.internal.crash.CmtCrashConfigurationFactory;
import com.talvario.sdk.internal.crash.CmtCrashFactory;

import javax.inject.Provider;

public final class CrashModule_Companion_ProvideCmtCrashFactory implements Factory<CrashComponentHolder> {
    private final Provider<CmtCrashConfigurationFactory> configurationFactoryProvider;
    private final Provider<CmtCrashFactory> factoryProvider;

    @Override // provider.Provider
    public CrashComponentHolder get() {
        // Providers are read in the parameter order of provideCmtCrash, not in field order.
        return provideCmtCrash(this.factoryProvider.get(), this.configurationFactoryProvider.get());
    }

    public CrashModule_Companion_ProvideCmtCrashFactory(Provider<CmtCrashFactory> lazyProvider, Provider<CmtCrashConfigurationFactory> lazyProvider2) {
        this.factoryProvider = lazyProvider;
        this.configurationFactoryProvider = lazyProvider2;
    }

    public static CrashModule_Companion_ProvideCmtCrashFactory create(Provider<CmtCrashFactory> lazyProvider, Provider<CmtCrashConfigurationFactory> lazyProvider2) {
        return new CrashModule_Companion_ProvideCmtCrashFactory(lazyProvider, lazyProvider2);
    }

    public static CrashComponentHolder provideCmtCrash(CmtCrashFactory cmtCrashFactory, CmtCrashConfigurationFactory cmtCrashConfigurationFactory) {
        CrashComponentHolder crash = CrashModule.instance.provideCmtCrash(cmtCrashFactory, cmtCrashConfigurationFactory);
        // Rejects a null holder from initCrash with NullPointerException.
        Preconditions.checkNotNullFromProvides(crash);
        return crash;
    }
}
