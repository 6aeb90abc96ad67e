package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import com.talvario.sdk.types.Configuration;

import i4.a_2;

/**
 * Supplies Configuration derived from the Context. It re-resolves the Context and calls the
 * Companion on every get().
 */
public final class SdkModule_Companion_ProvideConfigurationFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public Configuration get() {
        return provideConfiguration((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideConfigurationFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideConfigurationFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideConfigurationFactory(contextProvider2);
    }

    /**
     * Static entry point usable without a factory instance. The result passes through M_2.m0.
     */
    public static Configuration provideConfiguration(Context context) {
        Configuration configuration = SdkModule.Companion.provideConfiguration(context);
        M_2.m0(configuration);
        return configuration;
    }
}
