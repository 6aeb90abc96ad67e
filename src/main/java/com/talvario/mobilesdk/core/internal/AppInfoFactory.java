/*
 * Builds AppInfoManagerImpl instances for the dependency graph: get() pulls a dispatcher provider,
 * a remote repository and a device-id factory from three injected providers and passes them to the
 * static create overload, which calls the constructor. No instance is cached here, so each get()
 * yields a new manager.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.core.internal.appinfo.AppInfoManagerImpl;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

public final class AppInfoFactory implements Factory {

    private final Provider utilProvider;

    private final Provider repositoryProvider;

    private final Provider storeProvider;

    /**
     * Arguments must come in the order dispatcher, repository, device-id factory, matching the
     * casts in get(); a provider of another type fails there with ClassCastException.
     */
    public AppInfoFactory(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        this.utilProvider = lazyProvider;
        this.repositoryProvider = lazyProvider2;
        this.storeProvider = lazyProvider3;
    }

    @Override
    public final AppInfoManagerImpl get() {
        return create((DispatcherProvider) utilProvider.get(), (RemoteRepository) repositoryProvider.get(), (DeviceIdFactory) storeProvider.get());
    }

    public static AppInfoFactory create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        return new AppInfoFactory(lazyProvider, lazyProvider2, lazyProvider3);
    }

    public static AppInfoManagerImpl create(DispatcherProvider dispatcherProvider, RemoteRepository remoteRepository, DeviceIdFactory deviceIdFactory) {
        return new AppInfoManagerImpl(dispatcherProvider, remoteRepository, deviceIdFactory);
    }
}
