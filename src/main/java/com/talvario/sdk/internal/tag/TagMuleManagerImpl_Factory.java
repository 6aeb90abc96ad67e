/*
 * Dagger factory that builds a new TagMuleManagerImpl on each get from SharedPreferences,
 * InternalConfigExtensions and a Gson instance, each pulled from its own provider. The
 * constructor, create and newInstance all take the arguments in that order: preferences,
 * extensions, Gson.
 */
package com.talvario.sdk.internal.tag;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.talvario.sdk.InternalConfigExtensions;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class TagMuleManagerImpl_Factory implements Factory {

    private final Provider extensionsProvider;

    private final Provider gsonProvider;

    private final Provider preferencesProvider;

    /**
     * Providers are untyped, so a swapped argument here still compiles and fails only when get
     * casts the resolved objects.
     */
    public TagMuleManagerImpl_Factory(final Provider preferencesProvider, final Provider extensionsProvider, final Provider gsonProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
        this.extensionsProvider = extensionsProvider;
        this.gsonProvider = gsonProvider;
    }

    public static final TagMuleManagerImpl_Factory create(final Provider preferencesProvider, final Provider extensionsProvider, final Provider gsonProvider) {
        return new TagMuleManagerImpl_Factory(preferencesProvider, extensionsProvider, gsonProvider);
    }

    public static final TagMuleManagerImpl newInstance(final SharedPreferences sharedPreferences, final InternalConfigExtensions internalConfigExtensions, final Gson gson) {
        return new TagMuleManagerImpl(sharedPreferences, internalConfigExtensions, gson);
    }

    @Override
    public TagMuleManagerImpl get() {
        // Resolution order matches newInstance's parameters. The providers are queried afresh on
        // each get, so this factory caches nothing.
        final Object preferences = this.preferencesProvider.get();
        final Object extensions = this.extensionsProvider.get();
        final Object gson = this.gsonProvider.get();
        return TagMuleManagerImpl_Factory.newInstance(((SharedPreferences)preferences), ((InternalConfigExtensions)extensions), ((Gson)gson));
    }
}
