/*
 * Produces a com.talvario.sdk.UserManager for a Context through
 * SdkModule.Companion.provideUserManager. The Context provider is resolved on each get(), and the
 * factory keeps no manager, so every call goes back to the Companion.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.UserManager;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideUserManagerFactory implements Factory {
    private final Provider contextProvider;

    @Override
    public UserManager get() {
        // The provided value is cast to Context. A wrong type fails here with ClassCastException.
        return provideUserManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideUserManagerFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideUserManagerFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_ProvideUserManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. The result passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static UserManager provideUserManager(Context context) {
        UserManager manager = SdkModule.Companion.provideUserManager(context);
        // Throws a NullPointerException when the Companion returned null, so callers never receive
        // a null UserManager.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
