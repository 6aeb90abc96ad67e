/*
 * Dagger factory that builds a new DeviceIdMigrationImpl on every get() from two
 * SharedPreferences, a DeviceIdStore, a SessionStore and a DispatcherProvider, each pulled from
 * its own provider. No null check is applied to the result.
 */
package com.talvario.mobilesdk.core.internal;

import android.content.SharedPreferences;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

public final class PreferencesStoreProvider implements dagger.internal.Factory {
    private final javax.inject.Provider dispatcherProvider;
    private final javax.inject.Provider hashProvider;
    private final javax.inject.Provider keyProvider;
    private final javax.inject.Provider preferences;
    private final javax.inject.Provider secondaryPreferences;

    @Override
    public final DeviceIdMigrationImpl get() {
        // keyProvider must yield the DeviceIdStore and hashProvider the SessionStore, as the casts
        // show; the two SharedPreferences share a type, so only their position tells preferences
        // from secondaryPreferences.
        return providePreferencesStore((SharedPreferences) preferences.get(), (SharedPreferences) secondaryPreferences.get(), (DeviceIdStore) keyProvider.get(), (SessionStore) hashProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }

    /**
     * create and the constructor both take providers in the order preferences,
     * secondaryPreferences, keyProvider, hashProvider, dispatcherProvider; swapping the two
     * preference providers still compiles and passes both casts.
     */
    public static PreferencesStoreProvider create(javax.inject.Provider preferences, javax.inject.Provider secondaryPreferences, javax.inject.Provider keyProvider, javax.inject.Provider hashProvider, javax.inject.Provider dispatcherProvider) {
        return new PreferencesStoreProvider(preferences, secondaryPreferences, keyProvider, hashProvider, dispatcherProvider);
    }

    public static DeviceIdMigrationImpl providePreferencesStore(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2, DeviceIdStore deviceIdStore, SessionStore sessionStore, DispatcherProvider dispatcherProvider) {
        return new DeviceIdMigrationImpl(sharedPreferences, sharedPreferences2, deviceIdStore, sessionStore, dispatcherProvider);
    }

    public PreferencesStoreProvider(javax.inject.Provider preferences, javax.inject.Provider secondaryPreferences, javax.inject.Provider keyProvider, javax.inject.Provider hashProvider, javax.inject.Provider dispatcherProvider) {
        this.preferences = preferences;
        this.secondaryPreferences = secondaryPreferences;
        this.keyProvider = keyProvider;
        this.hashProvider = hashProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
