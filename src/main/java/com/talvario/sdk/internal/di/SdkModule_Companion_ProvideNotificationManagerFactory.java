/*
 * Supplies a NotificationManager for a Context through
 * SdkModule.Companion.provideNotificationManager. It resolves the Context provider on every get()
 * and keeps no manager, so each call reaches the Companion.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideNotificationManagerFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public NotificationManager get() {
        // Casts the provided value to Context. A provider of another type fails here with
        // ClassCastException.
        return provideNotificationManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideNotificationManagerFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideNotificationManagerFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideNotificationManagerFactory(contextProvider2);
    }

    /**
     * Static entry point usable without a factory instance. The result passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static NotificationManager provideNotificationManager(Context context) {
        NotificationManager manager = SdkModule.Companion.provideNotificationManager(context);
        // A null manager from the Companion ends here with a NullPointerException, so callers
        // never receive a null manager.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
