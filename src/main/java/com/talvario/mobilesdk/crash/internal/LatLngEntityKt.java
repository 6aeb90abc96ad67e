/*
 * Maps an internal LatLngEntity to the public LatLng by copying latitude and longitude.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.model.LatLng;

public final class LatLngEntityKt {
    public static final LatLng toLatLng(LatLngEntity entity) {
        return new LatLng(entity.getLatitude(), entity.getLongitude());
    }
}
