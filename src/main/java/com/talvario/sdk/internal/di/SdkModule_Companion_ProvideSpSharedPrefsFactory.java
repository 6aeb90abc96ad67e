/*
 * Supplies a SharedPreferences instance for a Context through
 * SdkModule.Companion.provideSpSharedPrefs. The Context provider is queried on every get(), and no
 * result is cached here.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideSpSharedPrefsFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public SharedPreferences get() {
        // Casts the provider's value to Context. A provider of another type throws
        // ClassCastException here.
        return provideSpSharedPrefs((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideSpSharedPrefsFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideSpSharedPrefsFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideSpSharedPrefsFactory(contextProvider2);
    }

    /**
     * Static entry point usable without a factory instance. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SharedPreferences provideSpSharedPrefs(Context context) {
        SharedPreferences preferences = SdkModule.Companion.provideSpSharedPrefs(context);
        // A null from the Companion raises a NullPointerException here. The persisted-preferences
        // factory beside this one returns the same type, but its Companion method is separate.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
