package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.app.NotificationManager;
import android.content.Context;

import i4.a_2;

/**
 * Supplies NotificationManager from the Context. Nothing is cached here, so the Companion is
 * consulted on each get().
 */
public final class SdkModule_Companion_ProvideNotificationManagerFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public NotificationManager get() {
        return provideNotificationManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideNotificationManagerFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideNotificationManagerFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideNotificationManagerFactory(contextProvider2);
    }

    /**
     * Static entry point usable without a factory instance. The result passes through M_2.m0
     * before return.
     */
    public static NotificationManager provideNotificationManager(Context context) {
        NotificationManager manager = SdkModule.Companion.provideNotificationManager(context);
        M_2.m0(manager);
        return manager;
    }
}
