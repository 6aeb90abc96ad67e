/*
 * Roadside assistance contract. It offers Flows of the available service types for a crash and of
 * submitted requests, suspending refreshes for both, and a suspending requestService call that
 * takes a service type, a crash id and a location map.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.Map;

public interface RoadsideRequestManager {
    Flow<java.util.List<RoadsideServiceType>> availableServices(String crashId);

    Flow<java.util.List<com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceRequest>> getRequests();

    Object refreshAvailableServices(Continuation<? super Unit> continuation);

    Object refreshRequests(Continuation<? super Unit> continuation);

    Object requestService(RoadsideServiceType roadsideServiceType, String crashId, Map<String, ? extends Object> location, Continuation<? super Unit> continuation);

    /**
     * Static helper following the Kotlin default-argument call pattern. For example, mask 1 with
     * crashId "x" still queries with null, while mask 0 keeps "x".
     */
    final class DefaultImpls {
        /**
         * A set bit 0 in mask means the caller omitted crashId, so null is used. A non-null marker is
         * always rejected.
         */
        public static Flow availableServices(RoadsideRequestManager roadsideRequestManager, String crashId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: availableServices");
            }
            if ((mask & 1) != 0) {
                crashId = null;
            }
            return roadsideRequestManager.availableServices(crashId);
        }
    }
}
