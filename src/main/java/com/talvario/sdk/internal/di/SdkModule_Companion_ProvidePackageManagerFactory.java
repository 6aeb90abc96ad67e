/*
 * Supplies a PackageManager for a Context through SdkModule.Companion.providePackageManager. It
 * re-resolves the Context on every get() and stores no result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvidePackageManagerFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public PackageManager get() {
        // The Context provider's value is cast here. A wrong type throws ClassCastException.
        return providePackageManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvidePackageManagerFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvidePackageManagerFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvidePackageManagerFactory(contextProvider2);
    }

    public static PackageManager providePackageManager(Context context) {
        PackageManager manager = SdkModule.Companion.providePackageManager(context);
        // Throws a NullPointerException if the Companion returned null, so a null PackageManager
        // is never returned.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
