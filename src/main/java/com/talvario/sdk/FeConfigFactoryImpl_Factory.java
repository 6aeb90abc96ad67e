/*
 * Dagger factory: get() asks the provider for SharedPreferences on each call and builds a new
 * FeConfigFactoryImpl, and create() and newInstance() are its static entry points.
 */
package com.talvario.sdk;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class FeConfigFactoryImpl_Factory implements dagger.internal.Factory {

    private final Provider sharedPreferencesProvider;

    @Override
    public FeConfigFactoryImpl get() {
        // The provider is untyped, so its result is cast to SharedPreferences; every get() call
        // returns a new instance.
        return newInstance((SharedPreferences) sharedPreferencesProvider.get());
    }

    public FeConfigFactoryImpl_Factory(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static FeConfigFactoryImpl_Factory create(Provider sharedPreferencesProvider) {
        return new FeConfigFactoryImpl_Factory(sharedPreferencesProvider);
    }

    public static FeConfigFactoryImpl newInstance(SharedPreferences sharedPreferences) {
        return new FeConfigFactoryImpl(sharedPreferences);
    }
}
