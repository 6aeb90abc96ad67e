/*
 * Dagger factory that wraps StreaksModule's provider method, so the service interface comes from
 * the module instance given to create. Each get call asks the module again and returns whatever it
 * yields.
 */
package com.talvario.drivewell.features.streaks.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.drivewell.features.streaks.data.IStreaksService;

public final class StreaksModule_ProvidesStreaksServiceFactory implements Factory {
    private final StreaksModule module;

    public StreaksModule_ProvidesStreaksServiceFactory(StreaksModule streaksModule) {
        this.module = streaksModule;
    }

    public static StreaksModule_ProvidesStreaksServiceFactory create(StreaksModule streaksModule) {
        return new StreaksModule_ProvidesStreaksServiceFactory(streaksModule);
    }

    public static IStreaksService providesStreaksService(StreaksModule streaksModule) {
        IStreaksService providesStreaksService = streaksModule.providesStreaksService();
        // Throws if the module returns null, because a provider method here must not yield null.
        Preconditions.checkNotNullFromProvides(providesStreaksService);
        return providesStreaksService;
    }

    public IStreaksService get() {
        return providesStreaksService(this.module);
    }
}
