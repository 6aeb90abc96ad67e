package com.talvario.mobilesdk.crash.internal;

import java.util.concurrent.TimeUnit;

import app.network.SensorEngineImpactData;

/**
 * Staleness check for impacts coming from the sensor engine.
 */
public final class SensorFlowFactory {

    /**
     * Impacts older than this many minutes count as stale.
     */
    private static final long STALE_AFTER_MINUTES = 15L;

    /**
     * Stale only when the age is strictly greater than 15 minutes (900000 ms); an impact exactly
     * 900000 ms old is still fresh. A creation time in the future gives a negative age and is
     * never stale.
     */
    public static final boolean isStale(SensorEngineImpactData impact, long nowMillis) {
        return nowMillis - impact.creationTimestamp > TimeUnit.MINUTES.toMillis(STALE_AFTER_MINUTES);
    }
}
