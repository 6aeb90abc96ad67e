package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;
import android.content.SharedPreferences;

import i4.a_2;

/**
 * One of two SharedPreferences factories in this package. This one goes through
 * provideSpPersistedSharedPrefs, so the two are not interchangeable.
 */
public final class SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public SharedPreferences get() {
        return provideSpPersistedSharedPrefs((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory(contextProvider2);
    }

    /**
     * Static entry point. The preferences come from the Companion and pass through M_2.m0.
     */
    public static SharedPreferences provideSpPersistedSharedPrefs(Context context) {
        SharedPreferences preferences = SdkModule.Companion.provideSpPersistedSharedPrefs(context);
        M_2.m0(preferences);
        return preferences;
    }
}
