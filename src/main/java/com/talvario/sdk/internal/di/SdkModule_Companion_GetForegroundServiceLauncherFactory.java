package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import com.talvario.sdk.internal.service.ForegroundServiceLauncher;

import i4.a_2;

/**
 * Builds a ForegroundServiceLauncher through SdkModule.Companion. The factory keeps no instance of
 * its own.
 */
public final class SdkModule_Companion_GetForegroundServiceLauncherFactory implements c_2 {
    private final a_2 contextProvider;
    private final a_2 secondProvider;
    private final a_2 thirdProvider;

    @Override
    public ForegroundServiceLauncher get() {
        // The Context is resolved on each call. The other two providers are handed over
        // unresolved, so their lookup is deferred to the Companion.
        return getForegroundServiceLauncher((Context) this.contextProvider.get(), this.secondProvider, this.thirdProvider);
    }

    public SdkModule_Companion_GetForegroundServiceLauncherFactory(a_2 contextProvider2, a_2 secondProvider2, a_2 thirdProvider2) {
        this.contextProvider = contextProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
    }

    public static SdkModule_Companion_GetForegroundServiceLauncherFactory create(a_2 contextProvider2, a_2 secondProvider2, a_2 thirdProvider2) {
        return new SdkModule_Companion_GetForegroundServiceLauncherFactory(contextProvider2, secondProvider2, thirdProvider2);
    }

    /**
     * Static entry point usable without constructing the factory.
     */
    public static ForegroundServiceLauncher getForegroundServiceLauncher(Context context, a_2 second, a_2 third) {
        ForegroundServiceLauncher foregroundServiceLauncher = SdkModule.Companion.getForegroundServiceLauncher(context, second, third);
        M_2.m0(foregroundServiceLauncher);
        return foregroundServiceLauncher;
    }
}
