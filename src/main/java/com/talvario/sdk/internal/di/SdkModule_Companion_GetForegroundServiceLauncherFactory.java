/*
 * Wraps SdkModule.Companion.getForegroundServiceLauncher in Dagger's Factory contract. On get(),
 * only the Context is resolved; the two other providers are forwarded as Provider objects. No
 * instance is cached here, so each get() builds the launcher again through the Companion.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.internal.service.ForegroundServiceLauncher;

import javax.inject.Provider;

public final class SdkModule_Companion_GetForegroundServiceLauncherFactory implements Factory {
    /**
     * Resolved and cast to Context on each get(). If the provider returns another type, the cast
     * throws ClassCastException.
     */
    private final Provider contextProvider;
    /**
     * Forwarded unresolved, together with thirdProvider, so the Companion controls whether and
     * when their values are produced.
     */
    private final Provider secondProvider;
    private final Provider thirdProvider;

    @Override
    public ForegroundServiceLauncher get() {
        return getForegroundServiceLauncher((Context) this.contextProvider.get(), this.secondProvider, this.thirdProvider);
    }

    public SdkModule_Companion_GetForegroundServiceLauncherFactory(Provider contextProvider2, Provider secondProvider2, Provider thirdProvider2) {
        this.contextProvider = contextProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
    }

    public static SdkModule_Companion_GetForegroundServiceLauncherFactory create(Provider contextProvider2, Provider secondProvider2, Provider thirdProvider2) {
        return new SdkModule_Companion_GetForegroundServiceLauncherFactory(contextProvider2, secondProvider2, thirdProvider2);
    }

    public static ForegroundServiceLauncher getForegroundServiceLauncher(Context context, Provider second, Provider third) {
        ForegroundServiceLauncher foregroundServiceLauncher = SdkModule.Companion.getForegroundServiceLauncher(context, second, third);
        // If the Companion returned null, this throws a NullPointerException, so a null launcher
        // never reaches the caller.
        Preconditions.checkNotNullFromProvides(foregroundServiceLauncher);
        return foregroundServiceLauncher;
    }
}
