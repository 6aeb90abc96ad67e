/*
 * Supplies a ConnectivityManager for a Context through
 * SdkModule.Companion.provideConnectivityManager. It resolves the Context on every get() and
 * caches nothing itself.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideConnectivityManagerFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public ConnectivityManager get() {
        // The provider's value is cast to Context. Any other type raises ClassCastException.
        return provideConnectivityManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideConnectivityManagerFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideConnectivityManagerFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideConnectivityManagerFactory(contextProvider2);
    }

    /**
     * Callable directly with a Context. The check below throws a NullPointerException if the
     * Companion yields null, so callers never receive a null manager.
     */
    public static ConnectivityManager provideConnectivityManager(Context context) {
        ConnectivityManager manager = SdkModule.Companion.provideConnectivityManager(context);
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
