/*
 * Wraps SdkModule.Companion.getBtScanBootstrapper in Dagger's Factory contract. get() resolves the
 * InternalConfigExtensions from its provider and forwards it to the static getBtScanBootstrapper,
 * together with two providers that stay unresolved. The factory keeps no result, so each get()
 * calls the Companion again.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.sdk.BtScanBootstrapper;
import com.talvario.sdk.InternalConfigExtensions;

import javax.inject.Provider;

public final class SdkModule_Companion_GetBtScanBootstrapperFactory implements Factory {
    /**
     * Resolved and cast to InternalConfigExtensions on every get(). A provider that yields another
     * type makes that cast throw ClassCastException.
     */
    private final Provider configExtensionsProvider;
    /**
     * Passed on as the Provider object itself and never resolved here, so the Companion decides
     * when, or whether, its value is obtained.
     */
    private final Provider secondProvider;
    private final Provider thirdProvider;

    @Override
    public BtScanBootstrapper get() {
        return getBtScanBootstrapper((InternalConfigExtensions) this.configExtensionsProvider.get(), this.secondProvider, this.thirdProvider);
    }

    public SdkModule_Companion_GetBtScanBootstrapperFactory(Provider configExtensionsProvider2, Provider secondProvider2, Provider thirdProvider2) {
        this.configExtensionsProvider = configExtensionsProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
    }

    public static SdkModule_Companion_GetBtScanBootstrapperFactory create(Provider configExtensionsProvider2, Provider secondProvider2, Provider thirdProvider2) {
        return new SdkModule_Companion_GetBtScanBootstrapperFactory(configExtensionsProvider2, secondProvider2, thirdProvider2);
    }

    /**
     * Takes the configuration value already resolved, so callers holding one can skip the provider
     * fields entirely.
     */
    public static BtScanBootstrapper getBtScanBootstrapper(InternalConfigExtensions configExtensions, Provider second, Provider third) {
        BtScanBootstrapper btScanBootstrapper = SdkModule.Companion.getBtScanBootstrapper(configExtensions, second, third);
        // Every result passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(btScanBootstrapper);
        return btScanBootstrapper;
    }
}
