package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Supplies the LocalBroadcastManager instance from the Context. The Context is resolved on each get().
 */
public final class SdkModule_Companion_ProvideLocalBroadcastManagerFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public LocalBroadcastManager get() {
        return provideLocalBroadcastManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideLocalBroadcastManagerFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideLocalBroadcastManagerFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideLocalBroadcastManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. The Companion decides the instance, and the result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        LocalBroadcastManager manager = SdkModule.Companion.provideLocalBroadcastManager(context);
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
