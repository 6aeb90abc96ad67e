package com.dratetec.mobilesdk.sensorengine.internal.impact;

import com.google.gson.annotations.SerializedName;

/**
 * An impact reported by the crash detection engine as JSON: its id, how many seconds ago it
 * happened, the peak planar acceleration, how long the algorithm looked at it, the phone's
 * timestamp and the version of the algorithm that found it.
 */
public final class ImpactData {
    @SerializedName("guid")
    private final long guid;

    @SerializedName("seconds_ago")
    private final long secondsAgo;

    @SerializedName("planar_magnitude")
    private final double planarMagnitude;

    @SerializedName("duration_ms")
    private final long durationMillis;

    @SerializedName("phone_timestamp")
    private final long phoneTimestamp;

    @SerializedName("phone_impact_algorithm_version")
    private final String phoneImpactAlgorithmVersion;

    public ImpactData(long guid, long secondsAgo, double planarMagnitude, long durationMillis, long phoneTimestamp,
            String phoneImpactAlgorithmVersion) {
        this.guid = guid;
        this.secondsAgo = secondsAgo;
        this.planarMagnitude = planarMagnitude;
        this.durationMillis = durationMillis;
        this.phoneTimestamp = phoneTimestamp;
        this.phoneImpactAlgorithmVersion = phoneImpactAlgorithmVersion;
    }

    public final long getGuid() {
        return guid;
    }

    public final long getSecondsAgo() {
        return secondsAgo;
    }

    public final double getPlanarMagnitude() {
        return planarMagnitude;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }

    public final long getPhoneTimestamp() {
        return phoneTimestamp;
    }

    public final String getPhoneImpactAlgorithmVersion() {
        return phoneImpactAlgorithmVersion == null ? "" : phoneImpactAlgorithmVersion;
    }

    @Override
    public String toString() {
        return "ImpactData(guid=" + guid + ", secondsAgo=" + secondsAgo + ", planarMagnitude=" + planarMagnitude
                + ", durationMillis=" + durationMillis + ", phoneTimestamp=" + phoneTimestamp
                + ", phoneImpactAlgorithmVersion=" + phoneImpactAlgorithmVersion + ')';
    }
}
