package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import component.ComponentFactory;

import android.content.Context;
import android.net.wifi.WifiManager;

import provider.LazyProvider;

/**
 * Factory for the WifiManager binding; the Context is fetched from the provider on each get()
 * call, so nothing is resolved at construction time.
 */
public final class SdkModule_Companion_ProvideWifiManagerFactory implements ComponentFactory {
    private final LazyProvider contextProvider;

    public SdkModule_Companion_ProvideWifiManagerFactory(LazyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SdkModule_Companion_ProvideWifiManagerFactory create(LazyProvider contextProvider) {
        return new SdkModule_Companion_ProvideWifiManagerFactory(contextProvider);
    }

    /**
     * Static form so callers holding a Context can skip the factory; a null result from the module
     * is rejected here.
     */
    public static WifiManager provideWifiManager(Context context) {
        WifiManager provideWifiManager = SdkModule.Companion.provideWifiManager(context);
        CloseableUtils.checkNotNull(provideWifiManager);
        return provideWifiManager;
    }

    @Override // component.ComponentFactory
    public WifiManager get() {
        return provideWifiManager((Context) this.contextProvider.get());
    }
}
