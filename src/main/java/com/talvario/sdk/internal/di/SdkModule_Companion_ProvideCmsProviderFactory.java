package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import com.talvario.sdk.cms.CmsProvider;

import i4.a_2;

/**
 * Supplies CmsProvider built from the Context. Nothing is cached, so each get() goes to the
 * Companion again.
 */
public final class SdkModule_Companion_ProvideCmsProviderFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public CmsProvider get() {
        return provideCmsProvider((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideCmsProviderFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideCmsProviderFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideCmsProviderFactory(contextProvider2);
    }

    /**
     * Static entry point. The result passes through M_2.m0 before return.
     */
    public static CmsProvider provideCmsProvider(Context context) {
        CmsProvider provider = SdkModule.Companion.provideCmsProvider(context);
        M_2.m0(provider);
        return provider;
    }
}
