/*
 * Dagger factory whose get builds a new launcher on every call from the service starter its
 * provider returns; newInstance builds one from a starter already in hand.
 */
package com.talvario.sdk.internal.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlwaysLaunchingForegroundServiceLauncher_Factory implements Factory {

    private final Provider starterProvider;

    public AlwaysLaunchingForegroundServiceLauncher_Factory(final Provider starterProvider) {
        super();
        this.starterProvider = starterProvider;
    }

    public static final AlwaysLaunchingForegroundServiceLauncher_Factory create(final Provider starterProvider) {
        return new AlwaysLaunchingForegroundServiceLauncher_Factory(starterProvider);
    }

    public static final AlwaysLaunchingForegroundServiceLauncher newInstance(final ServiceStarter serviceStarter) {
        return new AlwaysLaunchingForegroundServiceLauncher(serviceStarter);
    }

    @Override
    public AlwaysLaunchingForegroundServiceLauncher get() {
        // The raw provider yields Object, so the cast below throws ClassCastException if the
        // provider is bound to another type.
        final Object serviceStarter = this.starterProvider.get();
        return AlwaysLaunchingForegroundServiceLauncher_Factory.newInstance(((ServiceStarter)serviceStarter));
    }
}
