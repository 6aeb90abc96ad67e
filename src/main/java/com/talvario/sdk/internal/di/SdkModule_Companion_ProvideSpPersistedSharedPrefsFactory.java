/*
 * Supplies one SharedPreferences instance for a Context through
 * SdkModule.Companion.provideSpPersistedSharedPrefs. The Context is resolved again on every get(),
 * and the factory holds no preferences between calls.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public SharedPreferences get() {
        // The provided value is cast to Context. Another type fails here with ClassCastException.
        return provideSpPersistedSharedPrefs((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory(contextProvider2);
    }

    /**
     * Static entry point. The preferences come from the Companion and pass through Preconditions.checkNotNullFromProvides.
     */
    public static SharedPreferences provideSpPersistedSharedPrefs(Context context) {
        SharedPreferences preferences = SdkModule.Companion.provideSpPersistedSharedPrefs(context);
        // This factory and ProvideSpSharedPrefsFactory both turn a Context into SharedPreferences.
        // Which preferences each one yields is decided by its own Companion method, so the type
        // alone does not tell the two apart.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
