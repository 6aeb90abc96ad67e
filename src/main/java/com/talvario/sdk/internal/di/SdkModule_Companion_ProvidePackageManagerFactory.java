package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;
import android.content.pm.PackageManager;

import i4.a_2;

/**
 * Supplies PackageManager from the Context. The Context provider is queried on every get().
 */
public final class SdkModule_Companion_ProvidePackageManagerFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public PackageManager get() {
        return providePackageManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvidePackageManagerFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvidePackageManagerFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvidePackageManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. Which PackageManager is returned is decided by the Companion.
     */
    public static PackageManager providePackageManager(Context context) {
        PackageManager manager = SdkModule.Companion.providePackageManager(context);
        M_2.m0(manager);
        return manager;
    }
}
