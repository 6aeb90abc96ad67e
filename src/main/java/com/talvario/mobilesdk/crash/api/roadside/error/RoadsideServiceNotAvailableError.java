/*
 * Exception whose message names the requested RoadsideServiceType, as produced by the enum's
 * string form, for example EMS or TOW.
 */
package com.talvario.mobilesdk.crash.api.roadside.error;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType;

/**
 * Exception thrown when the requested roadside service is not available.
 *
 */
public final class RoadsideServiceNotAvailableError extends Exception {
    public RoadsideServiceNotAvailableError(RoadsideServiceType serviceType) {
        super("The requested " + serviceType + " Roadside service is not available.");
        // Java requires super to run first, so the message is built before this check runs. A null
        // type is concatenated as null, and then this call throws.
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }
}
