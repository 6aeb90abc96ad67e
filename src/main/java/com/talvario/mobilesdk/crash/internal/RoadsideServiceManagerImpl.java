/*
 * Implements the public RoadsideServiceManager by handing out a fixed RoadsideServices object and
 * forwarding request lists, per-event available services and both refresh operations to a
 * RoadsideRequestManager. It holds no state beyond those two references.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class RoadsideServiceManagerImpl implements RoadsideServiceManager {
    private final RoadsideServices services;
    private final RoadsideRequestManager repository;

    public RoadsideServiceManagerImpl(RoadsideServices roadsideService, RoadsideRequestManager repository) {
        Intrinsics.checkNotNullParameter(roadsideService, "services");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.services = roadsideService;
        this.repository = repository;
    }

    @Override // com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
    public final RoadsideServices getServices() {
        return this.services;
    }

    @Override // com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
    public final Flow getRequests() {
        return this.repository.getRequests();
    }

    @Override // com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
    public final Object refreshAvailableServices(Continuation<? super Unit> continuation) {
        Object objRefreshAvailableServices = this.repository.refreshAvailableServices(continuation);
        // Under the Kotlin suspend convention, a COROUTINE_SUSPENDED marker from the repository is
        // passed up so the caller waits on the continuation; otherwise the repository's result is
        // dropped and Unit returned.
        return objRefreshAvailableServices == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefreshAvailableServices : Unit.INSTANCE;
    }

    @Override // com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
    public final Object refreshRequests(Continuation<? super Unit> continuation) {
        Object objRefreshRequests = this.repository.refreshRequests(continuation);
        // Same suspension handling as refreshAvailableServices.
        return objRefreshRequests == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefreshRequests : Unit.INSTANCE;
    }

    @Override // com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
    public final Flow availableServices(String eventId) {
        // The flow comes straight from the repository for the given event id, with no filtering or
        // check here.
        return this.repository.availableServices(eventId);
    }
}
