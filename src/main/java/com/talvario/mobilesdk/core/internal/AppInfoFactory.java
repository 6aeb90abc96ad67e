package com.talvario.mobilesdk.core.internal;

import inject.ComponentFactory;

import providers.LazyProvider;

import com.talvario.mobilesdk.core.internal.appinfo.AppInfoManagerImpl;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

/**
 * Builds a new AppInfoManagerImpl on every get() call and caches nothing.
 */
public final class AppInfoFactory implements ComponentFactory {

    private final LazyProvider utilProvider;

    private final LazyProvider repositoryProvider;

    private final LazyProvider storeProvider;

    public AppInfoFactory(LazyProvider lazyProvider, LazyProvider lazyProvider2, LazyProvider lazyProvider3) {
        this.utilProvider = lazyProvider;
        this.repositoryProvider = lazyProvider2;
        this.storeProvider = lazyProvider3;
    }

    @Override
    public final AppInfoManagerImpl get() {
        // Each provider is resolved at call time and cast to the type create() needs. A provider
        // bound to another type throws ClassCastException.
        return create((DispatcherProvider) utilProvider.get(), (RemoteRepository) repositoryProvider.get(), (DeviceIdFactory) storeProvider.get());
    }

    public static AppInfoFactory create(LazyProvider lazyProvider, LazyProvider lazyProvider2, LazyProvider lazyProvider3) {
        return new AppInfoFactory(lazyProvider, lazyProvider2, lazyProvider3);
    }

    /**
     * Direct construction path that skips the lazy providers.
     */
    public static AppInfoManagerImpl create(DispatcherProvider dispatcherProvider, RemoteRepository remoteRepository, DeviceIdFactory deviceIdFactory) {
        return new AppInfoManagerImpl(dispatcherProvider, remoteRepository, deviceIdFactory);
    }
}
