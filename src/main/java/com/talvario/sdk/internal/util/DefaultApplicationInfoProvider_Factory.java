package com.talvario.sdk.internal.util;

import factory.ComponentFactory;

import android.content.Context;
import android.content.pm.PackageManager;

import provider.LazyProvider;

/**
 * Factory for DefaultApplicationInfoProvider; Context and PackageManager are resolved on each
 * get().
 */
public final class DefaultApplicationInfoProvider_Factory implements ComponentFactory<DefaultApplicationInfoProvider> {
    private final LazyProvider<Context> contextProvider;
    private final LazyProvider<PackageManager> packageManagerProvider;

    public DefaultApplicationInfoProvider_Factory(LazyProvider<Context> lazyProvider, LazyProvider<PackageManager> lazyProvider2) {
        this.contextProvider = lazyProvider;
        this.packageManagerProvider = lazyProvider2;
    }

    public static DefaultApplicationInfoProvider_Factory create(LazyProvider<Context> lazyProvider, LazyProvider<PackageManager> lazyProvider2) {
        return new DefaultApplicationInfoProvider_Factory(lazyProvider, lazyProvider2);
    }

    public static DefaultApplicationInfoProvider newInstance(Context context, PackageManager packageManager) {
        return new DefaultApplicationInfoProvider(context, packageManager);
    }

    @Override
    public DefaultApplicationInfoProvider get() {
        // Context is fetched before PackageManager, matching the constructor parameter order.
        return newInstance(this.contextProvider.get(), this.packageManagerProvider.get());
    }
}
