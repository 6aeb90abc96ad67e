/*
 * Dagger factory for DefaultApplicationInfoProvider that holds providers for the Context and the
 * PackageManager. It resolves both when get is called and passes them to the constructor in that
 * order. The static create and newInstance helpers allow direct construction without a provider
 * graph.
 */
package com.talvario.sdk.internal.util;

import dagger.internal.Factory;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class DefaultApplicationInfoProvider_Factory implements Factory<DefaultApplicationInfoProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<PackageManager> packageManagerProvider;

    public DefaultApplicationInfoProvider_Factory(Provider<Context> lazyProvider, Provider<PackageManager> lazyProvider2) {
        this.contextProvider = lazyProvider;
        this.packageManagerProvider = lazyProvider2;
    }

    public static DefaultApplicationInfoProvider_Factory create(Provider<Context> lazyProvider, Provider<PackageManager> lazyProvider2) {
        return new DefaultApplicationInfoProvider_Factory(lazyProvider, lazyProvider2);
    }

    public static DefaultApplicationInfoProvider newInstance(Context context, PackageManager packageManager) {
        return new DefaultApplicationInfoProvider(context, packageManager);
    }

    @Override
    public DefaultApplicationInfoProvider get() {
        // Both providers are resolved on every call, and a new DefaultApplicationInfoProvider is
        // constructed each time.
        return newInstance(this.contextProvider.get(), this.packageManagerProvider.get());
    }
}
