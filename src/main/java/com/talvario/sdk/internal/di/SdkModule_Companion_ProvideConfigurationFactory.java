/*
 * Builds a Configuration from a Context through SdkModule.Companion.provideConfiguration. The
 * Context provider is resolved again on every get(), and no Configuration is held by the factory,
 * so each call goes back to the Companion.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideConfigurationFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public Configuration get() {
        // Casts the provided value to Context. A different type fails here with
        // ClassCastException.
        return provideConfiguration((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideConfigurationFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideConfigurationFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideConfigurationFactory(contextProvider2);
    }

    /**
     * Static entry point usable without a factory instance. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static Configuration provideConfiguration(Context context) {
        Configuration configuration = SdkModule.Companion.provideConfiguration(context);
        // A null Configuration from the Companion ends here with a NullPointerException rather
        // than reaching the caller.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
