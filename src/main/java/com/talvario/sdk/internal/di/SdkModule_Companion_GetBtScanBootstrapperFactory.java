package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import com.talvario.sdk.BtScanBootstrapper;
import com.talvario.sdk.InternalConfigExtensions;

import i4.a_2;

/**
 * Builds a BtScanBootstrapper through SdkModule.Companion. Nothing is cached here, so every get()
 * produces whatever the Companion returns for fresh inputs.
 */
public final class SdkModule_Companion_GetBtScanBootstrapperFactory implements c_2 {
    private final a_2 configExtensionsProvider;
    private final a_2 secondProvider;
    private final a_2 thirdProvider;

    @Override
    public BtScanBootstrapper get() {
        // Only the config extensions are resolved now. The second and third providers are passed
        // as providers, so resolving them is left to the Companion and may happen later or not at
        // all.
        return getBtScanBootstrapper((InternalConfigExtensions) this.configExtensionsProvider.get(), this.secondProvider, this.thirdProvider);
    }

    public SdkModule_Companion_GetBtScanBootstrapperFactory(a_2 configExtensionsProvider2, a_2 secondProvider2, a_2 thirdProvider2) {
        this.configExtensionsProvider = configExtensionsProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
    }

    public static SdkModule_Companion_GetBtScanBootstrapperFactory create(a_2 configExtensionsProvider2, a_2 secondProvider2, a_2 thirdProvider2) {
        return new SdkModule_Companion_GetBtScanBootstrapperFactory(configExtensionsProvider2, secondProvider2, thirdProvider2);
    }

    /**
     * Static entry point so the same construction can be used without a factory instance.
     */
    public static BtScanBootstrapper getBtScanBootstrapper(InternalConfigExtensions configExtensions, a_2 second, a_2 third) {
        BtScanBootstrapper btScanBootstrapper = SdkModule.Companion.getBtScanBootstrapper(configExtensions, second, third);
        // Every result passes through M_2.m0 before it is returned.
        M_2.m0(btScanBootstrapper);
        return btScanBootstrapper;
    }
}
