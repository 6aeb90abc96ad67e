/*
 * Dagger factory whose get() builds a RoadsideRepositoryImpl from six providers. It reads a value
 * from each provider on every call. The static newInstance lets a generated component build the
 * repository directly, without a factory instance.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CrashDetectionServiceFactory implements Factory {
    private final Provider detectorProvider;
    private final Provider dispatcherProvider;
    private final Provider eventBusProvider;
    private final Provider repositoryProvider;
    private final Provider sensorProvider;
    private final Provider settingsProvider;

    /**
     * Argument order matters. get() casts the first through sixth providers to RoadsideApi,
     * RoadsideDao, RoadsideForCrashDao, RoadsideServiceRequestDao, SessionRepository and
     * DispatcherProvider, in that order.
     */
    public CrashDetectionServiceFactory(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4, Provider lazyProvider5, Provider lazyProvider6) {
        this.repositoryProvider = lazyProvider;
        this.settingsProvider = lazyProvider2;
        this.sensorProvider = lazyProvider3;
        this.detectorProvider = lazyProvider4;
        this.eventBusProvider = lazyProvider5;
        this.dispatcherProvider = lazyProvider6;
    }

    public static CrashDetectionServiceFactory create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4, Provider lazyProvider5, Provider lazyProvider6) {
        return new CrashDetectionServiceFactory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4, lazyProvider5, lazyProvider6);
    }

    @Override
    public RoadsideRepositoryImpl get() {
        // Each provider value is cast to its expected type here, so a provider of the wrong type
        // throws ClassCastException when get() runs, not when the factory is constructed.
        return newInstance((RoadsideApi) this.repositoryProvider.get(), (RoadsideDao) this.settingsProvider.get(), (RoadsideForCrashDao) this.sensorProvider.get(), (RoadsideServiceRequestDao) this.detectorProvider.get(), (SessionRepository) this.eventBusProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }

    public static RoadsideRepositoryImpl newInstance(RoadsideApi roadsideApi, RoadsideDao roadsideDao, RoadsideForCrashDao crashNotifier, RoadsideServiceRequestDao roadsideServiceRequestDao, SessionRepository sessionRepository, DispatcherProvider dispatcherProvider) {
        return new RoadsideRepositoryImpl(roadsideApi, roadsideDao, crashNotifier, roadsideServiceRequestDao, sessionRepository, dispatcherProvider);
    }
}
