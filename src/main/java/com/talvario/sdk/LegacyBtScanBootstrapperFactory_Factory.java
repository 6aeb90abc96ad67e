/*
 * Dagger factory that resolves a Context and a TagEnv from its two providers at each get() and
 * passes them to a new LegacyBtScanBootstrapperFactory.
 */
package com.talvario.sdk;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new LegacyBtScanBootstrapperFactory on every get(); nothing is cached here.
 */
public final class LegacyBtScanBootstrapperFactory_Factory implements Factory<LegacyBtScanBootstrapperFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<TagEnv> tagEnvProvider;

    public LegacyBtScanBootstrapperFactory_Factory(Provider<Context> contextProvider, Provider<TagEnv> tagEnvProvider) {
        this.contextProvider = contextProvider;
        this.tagEnvProvider = tagEnvProvider;
    }

    public static LegacyBtScanBootstrapperFactory_Factory create(Provider<Context> contextProvider, Provider<TagEnv> tagEnvProvider) {
        return new LegacyBtScanBootstrapperFactory_Factory(contextProvider, tagEnvProvider);
    }

    /**
     * Builds directly from the given values, bypassing the providers; get() routes through here.
     */
    public static LegacyBtScanBootstrapperFactory newInstance(Context context, TagEnv tagEnv) {
        return new LegacyBtScanBootstrapperFactory(context, tagEnv);
    }

    @Override
    public LegacyBtScanBootstrapperFactory get() {
        // Each get() calls both providers again, so the result depends on their scoping, not on
        // this class.
        return newInstance(this.contextProvider.get(), this.tagEnvProvider.get());
    }
}
