/*
 * Assembles a CoreProfileDataStore through SdkModule.Companion.provideCoreProfileDataStore from
 * four inputs: a Context, a SecretsProvider, SharedPreferences and a Configuration. Each comes
 * from its own provider. get() resolves all four every time, and the store is not kept here, so
 * each get() builds the store again through the Companion.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideCoreProfileDataStoreFactory implements Factory {
    /**
     * Each of these four fields is resolved and cast on every get(). A provider whose value has
     * the wrong type throws ClassCastException there.
     */
    private final Provider contextProvider;
    private final Provider secretsProvider;
    private final Provider preferencesProvider;
    private final Provider configurationProvider;

    @Override
    public CoreProfileDataStore get() {
        // Java evaluates arguments left to right, so the providers are called in order: context,
        // secrets, preferences, configuration. If one throws, the later ones are never called and
        // the Companion is not reached.
        return provideCoreProfileDataStore((Context) this.contextProvider.get(), (SecretsProvider) this.secretsProvider.get(), (SharedPreferences) this.preferencesProvider.get(), (Configuration) this.configurationProvider.get());
    }

    public SdkModule_Companion_ProvideCoreProfileDataStoreFactory(Provider contextProvider2, Provider secretsProvider2, Provider preferencesProvider2, Provider configurationProvider2) {
        this.contextProvider = contextProvider2;
        this.secretsProvider = secretsProvider2;
        this.preferencesProvider = preferencesProvider2;
        this.configurationProvider = configurationProvider2;
    }

    public static SdkModule_Companion_ProvideCoreProfileDataStoreFactory create(Provider contextProvider2, Provider secretsProvider2, Provider preferencesProvider2, Provider configurationProvider2) {
        return new SdkModule_Companion_ProvideCoreProfileDataStoreFactory(contextProvider2, secretsProvider2, preferencesProvider2, configurationProvider2);
    }

    /**
     * Static entry point taking the already-resolved values. The store passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static CoreProfileDataStore provideCoreProfileDataStore(Context context, SecretsProvider provider, SharedPreferences preferences, Configuration configuration) {
        // The four values pass straight through. This method resolves no providers itself, so it
        // suits callers that already hold every input.
        CoreProfileDataStore store = SdkModule.Companion.provideCoreProfileDataStore(context, provider, preferences, configuration);
        // Throws a NullPointerException if the Companion returned null, so callers never receive a
        // null store.
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }
}
