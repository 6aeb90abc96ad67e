package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import i4.a_2;

import j0.b_2;

/**
 * Supplies the b_2 instance from the Context. The Context is resolved on each get().
 */
public final class SdkModule_Companion_ProvideLocalBroadcastManagerFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public b_2 get() {
        return provideLocalBroadcastManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideLocalBroadcastManagerFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideLocalBroadcastManagerFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideLocalBroadcastManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. The Companion decides the instance, and the result passes through
     * M_2.m0.
     */
    public static b_2 provideLocalBroadcastManager(Context context) {
        b_2 manager = SdkModule.Companion.provideLocalBroadcastManager(context);
        M_2.m0(manager);
        return manager;
    }
}
