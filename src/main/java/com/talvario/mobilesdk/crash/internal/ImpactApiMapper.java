/*
 * Copies the fields of a sensor engine impact into an ImpactApiModel for the network layer.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.network.impact.ImpactApiModel;

import app.network.SensorEngineImpactData;

public final class ImpactApiMapper {

    /**
     * Converts an impact into its API model.
     */
    public static final ImpactApiModel toApiModel(SensorEngineImpactData impact) {
        // The second argument is always 0L and does not come from the impact.
        return new ImpactApiModel(
                impact.phoneImpactId,
                0L,
                impact.durationMillis,
                impact.filterEngineTimestamp,
                impact.phoneTimestamp,
                impact.planarMagnitude,
                impact.sequence,
                impact.ticks);
    }
}
