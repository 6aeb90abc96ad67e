package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import i4.a_2;

import U3.c_2;

public final class CrashDetectionServiceFactory implements c_2 {
    private final a_2 detectorProvider;
    private final a_2 dispatcherProvider;
    private final a_2 eventBusProvider;
    private final a_2 repositoryProvider;
    private final a_2 sensorProvider;
    private final a_2 settingsProvider;

    public CrashDetectionServiceFactory(a_2 lazyProvider, a_2 lazyProvider2, a_2 lazyProvider3, a_2 lazyProvider4, a_2 lazyProvider5, a_2 lazyProvider6) {
        this.repositoryProvider = lazyProvider;
        this.settingsProvider = lazyProvider2;
        this.sensorProvider = lazyProvider3;
        this.detectorProvider = lazyProvider4;
        this.eventBusProvider = lazyProvider5;
        this.dispatcherProvider = lazyProvider6;
    }

    public static CrashDetectionServiceFactory create(a_2 lazyProvider, a_2 lazyProvider2, a_2 lazyProvider3, a_2 lazyProvider4, a_2 lazyProvider5, a_2 lazyProvider6) {
        return new CrashDetectionServiceFactory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4, lazyProvider5, lazyProvider6);
    }

    @Override
    public RoadsideRepositoryImpl get() {
        // Provider order must match the constructor: repository, settings, sensor, detector, event
        // bus, dispatcher map to the six arguments in that sequence.
        return newInstance((RoadsideApi) this.repositoryProvider.get(), (RoadsideDao) this.settingsProvider.get(), (CrashNotifier) this.sensorProvider.get(), (RoadsideServiceRequestDao) this.detectorProvider.get(), (SessionRepository) this.eventBusProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }

    public static RoadsideRepositoryImpl newInstance(RoadsideApi roadsideApi, RoadsideDao roadsideDao, CrashNotifier crashNotifier, RoadsideServiceRequestDao roadsideServiceRequestDao, SessionRepository sessionRepository, DispatcherProvider dispatcherProvider) {
        return new RoadsideRepositoryImpl(roadsideApi, roadsideDao, crashNotifier, roadsideServiceRequestDao, sessionRepository, dispatcherProvider);
    }
}
