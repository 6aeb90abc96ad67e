package com.talvario.sdk;

import android.content.SharedPreferences;

import i4.a_2;

/**
 * Builds FeConfigFactoryImpl from a provider, fetching the shared preferences on each get() call.
 */
public final class FeConfigFactoryImpl_Factory implements U3.c_2 {

    private final a_2 sharedPreferencesProvider;

    @Override
    public FeConfigFactoryImpl get() {
        // The provider's value is cast, so it must supply SharedPreferences or this throws
        // ClassCastException.
        return newInstance((SharedPreferences) sharedPreferencesProvider.get());
    }

    public FeConfigFactoryImpl_Factory(a_2 sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static FeConfigFactoryImpl_Factory create(a_2 sharedPreferencesProvider) {
        return new FeConfigFactoryImpl_Factory(sharedPreferencesProvider);
    }

    public static FeConfigFactoryImpl newInstance(SharedPreferences sharedPreferences) {
        return new FeConfigFactoryImpl(sharedPreferences);
    }
}
