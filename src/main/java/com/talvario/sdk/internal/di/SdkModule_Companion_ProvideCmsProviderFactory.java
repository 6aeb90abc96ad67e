/*
 * Produces a CmsProvider from a Context through SdkModule.Companion.provideCmsProvider. The
 * Context provider is queried on each get(), and the factory stores no CmsProvider, so reuse
 * depends on the Companion or the component around it.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.cms.CmsProvider;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideCmsProviderFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public CmsProvider get() {
        // The provider's value is cast to Context here, so a wrong type fails with
        // ClassCastException.
        return provideCmsProvider((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideCmsProviderFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideCmsProviderFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideCmsProviderFactory(contextProvider2);
    }

    /**
     * Static entry point. The result passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static CmsProvider provideCmsProvider(Context context) {
        CmsProvider provider = SdkModule.Companion.provideCmsProvider(context);
        // Throws a NullPointerException when the Companion returned null, so callers never receive
        // a null provider.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
