package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;
import android.content.SharedPreferences;

import i4.a_2;

/**
 * SharedPreferences from provideSpSharedPrefs. It is a distinct binding from the persisted
 * variant.
 */
public final class SdkModule_Companion_ProvideSpSharedPrefsFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public SharedPreferences get() {
        return provideSpSharedPrefs((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideSpSharedPrefsFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideSpSharedPrefsFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideSpSharedPrefsFactory(contextProvider2);
    }

    /**
     * Static entry point usable without a factory instance. The result passes through M_2.m0.
     */
    public static SharedPreferences provideSpSharedPrefs(Context context) {
        SharedPreferences preferences = SdkModule.Companion.provideSpSharedPrefs(context);
        M_2.m0(preferences);
        return preferences;
    }
}
