package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import androidx.work.WorkManager;

import i4.a_2;

/**
 * Supplies WorkManager from the Context provider. The Context is looked up on every get().
 */
public final class SdkModule_Companion_GetWorkManagerFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public WorkManager get() {
        return getWorkManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_GetWorkManagerFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_GetWorkManagerFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_GetWorkManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. The Companion decides which WorkManager instance is returned for the
     * given Context.
     */
    public static WorkManager getWorkManager(Context context) {
        WorkManager workManager = SdkModule.Companion.getWorkManager(context);
        M_2.m0(workManager);
        return workManager;
    }
}
