/*
 * Dagger factory that builds a new RoadsideServiceManagerImpl on every get from a RoadsideServices
 * instance and a RoadsideRequestManager, each resolved from its provider at call time.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoadsideServiceImplProvider implements Factory {
    private final Provider servicesProvider;
    private final Provider repositoryProvider;

    public static RoadsideServiceImplProvider create(Provider roadsideServices, Provider roadsideRequestManager) {
        return new RoadsideServiceImplProvider(roadsideServices, roadsideRequestManager);
    }

    /**
     * create passes roadsideServices and then roadsideRequestManager, which become
     * servicesProvider and repositoryProvider in that order.
     */
    public RoadsideServiceImplProvider(Provider services, Provider repository) {
        this.servicesProvider = services;
        this.repositoryProvider = repository;
    }

    @Override
    public final RoadsideServiceManagerImpl get() {
        return createRoadsideServiceImpl((RoadsideServices) this.servicesProvider.get(), (RoadsideRequestManager) this.repositoryProvider.get());
    }

    public static RoadsideServiceManagerImpl createRoadsideServiceImpl(RoadsideServices services, RoadsideRequestManager repository) {
        return new RoadsideServiceManagerImpl(services, repository);
    }
}
