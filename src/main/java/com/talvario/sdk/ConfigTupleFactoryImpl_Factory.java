package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.types.Configuration;

import inject.LazyProvider;
import factory.ComponentFactory;

/**
 * Holds lazy providers and builds a new ConfigTupleFactoryImpl on every get; nothing is cached.
 */
public final class ConfigTupleFactoryImpl_Factory implements ComponentFactory {
    private final LazyProvider contextProvider;
    private final LazyProvider userManagerProvider;
    private final LazyProvider configurationProvider;
    private final LazyProvider sharedPreferencesProvider;
    private final LazyProvider persistedSharedPreferencesProvider;
    private final LazyProvider internalConfigExtensionsProvider;
    private final LazyProvider cmsProviderProvider;

    /**
     * Constructor takes the context provider last although the field is declared first; create and
     * newInstance keep the same argument order.
     */
    public ConfigTupleFactoryImpl_Factory(LazyProvider userManagerProvider, LazyProvider configurationProvider, LazyProvider sharedPreferencesProvider, LazyProvider persistedSharedPreferencesProvider, LazyProvider internalConfigExtensionsProvider, LazyProvider cmsProviderProvider, LazyProvider contextProvider) {
        this.userManagerProvider = userManagerProvider;
        this.configurationProvider = configurationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.persistedSharedPreferencesProvider = persistedSharedPreferencesProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
        this.cmsProviderProvider = cmsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static ConfigTupleFactoryImpl_Factory create(LazyProvider userManagerProvider, LazyProvider configurationProvider, LazyProvider sharedPreferencesProvider, LazyProvider persistedSharedPreferencesProvider, LazyProvider internalConfigExtensionsProvider, LazyProvider cmsProviderProvider, LazyProvider contextProvider) {
        return new ConfigTupleFactoryImpl_Factory(userManagerProvider, configurationProvider, sharedPreferencesProvider, persistedSharedPreferencesProvider, internalConfigExtensionsProvider, cmsProviderProvider, contextProvider);
    }

    /**
     * Argument order must match the ConfigTupleFactoryImpl constructor, with context last.
     */
    public static ConfigTupleFactoryImpl newInstance(UserManager userManager, Configuration configuration, SharedPreferences sharedPreferences, SharedPreferences persistedSharedPreferences, InternalConfigExtensions internalConfigExtensions, CmsProvider cmsProvider, Context context) {
        return new ConfigTupleFactoryImpl(userManager, configuration, sharedPreferences, persistedSharedPreferences, internalConfigExtensions, cmsProvider, context);
    }

    @Override
    public ConfigTupleFactoryImpl get() {
        // Each provider result is cast to the parameter type, so a provider bound to the wrong
        // type fails here with a ClassCastException.
        return newInstance((UserManager) this.userManagerProvider.get(), (Configuration) this.configurationProvider.get(), (SharedPreferences) this.sharedPreferencesProvider.get(), (SharedPreferences) this.persistedSharedPreferencesProvider.get(), (InternalConfigExtensions) this.internalConfigExtensionsProvider.get(), (CmsProvider) this.cmsProviderProvider.get(), (Context) this.contextProvider.get());
    }
}
