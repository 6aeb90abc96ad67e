package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Builds a RoadsideServiceManagerImpl from the service catalogue and the request manager.
 */
public final class RoadsideServiceImplProvider implements ComponentFactory {
    private final LazyProvider servicesProvider;
    private final LazyProvider repositoryProvider;

    public static RoadsideServiceImplProvider create(LazyProvider roadsideServices, LazyProvider roadsideRequestManager) {
        return new RoadsideServiceImplProvider(roadsideServices, roadsideRequestManager);
    }

    public RoadsideServiceImplProvider(LazyProvider services, LazyProvider repository) {
        this.servicesProvider = services;
        this.repositoryProvider = repository;
    }

    @Override
    public final RoadsideServiceManagerImpl get() {
        // Not cached, so every call returns a new instance holding the resolved dependencies.
        return createRoadsideServiceImpl((RoadsideServices) this.servicesProvider.get(), (RoadsideRequestManager) this.repositoryProvider.get());
    }

    public static RoadsideServiceManagerImpl createRoadsideServiceImpl(RoadsideServices services, RoadsideRequestManager repository) {
        return new RoadsideServiceManagerImpl(services, repository);
    }
}
