package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;
import android.net.ConnectivityManager;

import i4.a_2;

/**
 * Supplies ConnectivityManager from the Context. The Context provider is queried on each get(),
 * and nothing is held here.
 */
public final class SdkModule_Companion_ProvideConnectivityManagerFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideConnectivityManagerFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideConnectivityManagerFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideConnectivityManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. Which manager is returned is decided by the Companion.
     */
    public static ConnectivityManager provideConnectivityManager(Context context) {
        ConnectivityManager manager = SdkModule.Companion.provideConnectivityManager(context);
        M_2.m0(manager);
        return manager;
    }
}
