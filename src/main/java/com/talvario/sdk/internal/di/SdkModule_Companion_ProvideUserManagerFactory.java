package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import com.talvario.sdk.UserManager;

import i4.a_2;

/**
 * Supplies the public UserManager type, not UserManagerInterface. The Context is resolved on each
 * get().
 */
public final class SdkModule_Companion_ProvideUserManagerFactory implements c_2 {
    private final a_2 contextProvider;

    @Override
    public UserManager get() {
        return provideUserManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_ProvideUserManagerFactory(a_2 contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_ProvideUserManagerFactory create(a_2 contextProvider2) {
        return new SdkModule_Companion_ProvideUserManagerFactory(contextProvider2);
    }

    /**
     * Static entry point. The result passes through M_2.m0 before return.
     */
    public static UserManager provideUserManager(Context context) {
        UserManager manager = SdkModule.Companion.provideUserManager(context);
        M_2.m0(manager);
        return manager;
    }
}
