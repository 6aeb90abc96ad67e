/*
 * Supplies a WifiManager to the dependency graph. get() takes a Context from the stored provider
 * and passes it to SdkModule.Companion.provideWifiManager. The result is checked for null before
 * it is returned.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideWifiManagerFactory implements Factory {
    private final Provider contextProvider;

    public SdkModule_Companion_ProvideWifiManagerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SdkModule_Companion_ProvideWifiManagerFactory create(Provider contextProvider) {
        return new SdkModule_Companion_ProvideWifiManagerFactory(contextProvider);
    }

    public static WifiManager provideWifiManager(Context context) {
        WifiManager provideWifiManager = SdkModule.Companion.provideWifiManager(context);
        // Throws NullPointerException if the module method returns null, so callers of get() never
        // receive a null WifiManager.
        Preconditions.checkNotNullFromProvides(provideWifiManager);
        return provideWifiManager;
    }

    @Override // component.Factory
    public WifiManager get() {
        return provideWifiManager((Context) this.contextProvider.get());
    }
}
