/*
 * Supplies ConfigTupleFactoryImpl instances through javax.inject Providers. The constructor or
 * create() stores one provider per dependency. get() pulls a value from each provider, casts it to
 * the expected type, and hands all seven to newInstance, which calls the real constructor. Each
 * get() call builds a new ConfigTupleFactoryImpl, so any sharing of dependencies depends on what
 * the providers return.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigTupleFactoryImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider userManagerProvider;
    private final Provider configurationProvider;
    private final Provider sharedPreferencesProvider;
    private final Provider persistedSharedPreferencesProvider;
    private final Provider internalConfigExtensionsProvider;
    private final Provider cmsProviderProvider;

    /**
     * Parameters follow the ConfigTupleFactoryImpl constructor order with the context provider
     * moved last, not the order the fields are declared in. Callers must pass them in this order.
     */
    public ConfigTupleFactoryImpl_Factory(Provider userManagerProvider, Provider configurationProvider, Provider sharedPreferencesProvider, Provider persistedSharedPreferencesProvider, Provider internalConfigExtensionsProvider, Provider cmsProviderProvider, Provider contextProvider) {
        this.userManagerProvider = userManagerProvider;
        this.configurationProvider = configurationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.persistedSharedPreferencesProvider = persistedSharedPreferencesProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
        this.cmsProviderProvider = cmsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static ConfigTupleFactoryImpl_Factory create(Provider userManagerProvider, Provider configurationProvider, Provider sharedPreferencesProvider, Provider persistedSharedPreferencesProvider, Provider internalConfigExtensionsProvider, Provider cmsProviderProvider, Provider contextProvider) {
        return new ConfigTupleFactoryImpl_Factory(userManagerProvider, configurationProvider, sharedPreferencesProvider, persistedSharedPreferencesProvider, internalConfigExtensionsProvider, cmsProviderProvider, contextProvider);
    }

    /**
     * Takes already-resolved values rather than providers, so an instance can be built directly
     * without going through any provider.
     */
    public static ConfigTupleFactoryImpl newInstance(UserManager userManager, Configuration configuration, SharedPreferences sharedPreferences, SharedPreferences persistedSharedPreferences, InternalConfigExtensions internalConfigExtensions, CmsProvider cmsProvider, Context context) {
        return new ConfigTupleFactoryImpl(userManager, configuration, sharedPreferences, persistedSharedPreferences, internalConfigExtensions, cmsProvider, context);
    }

    @Override
    public ConfigTupleFactoryImpl get() {
        // The providers are raw, so each value is cast here. A provider that returns the wrong
        // type fails with ClassCastException at this call.
        return newInstance((UserManager) this.userManagerProvider.get(), (Configuration) this.configurationProvider.get(), (SharedPreferences) this.sharedPreferencesProvider.get(), (SharedPreferences) this.persistedSharedPreferencesProvider.get(), (InternalConfigExtensions) this.internalConfigExtensionsProvider.get(), (CmsProvider) this.cmsProviderProvider.get(), (Context) this.contextProvider.get());
    }
}
