/*
 * Immutable header describing a recording: the start time and elapsed-realtime nanoseconds given
 * to the constructor, plus a platform name fixed to "Android" and a version fixed to 1 for every
 * instance. Getters expose all four values, and equals, hashCode and toString each cover all four,
 * so two headers match exactly when both times are equal, since the constant fields always agree.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;

public final class RecordingHeader {
    private final long startTime;
    private final long elapsedRealtimeNanos;
    private final String platform = "Android";
    private final int version = 1;

    public RecordingHeader(long startTime, long elapsedRealtimeNanos) {
        this.startTime = startTime;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getElapsedRealtimeNanos() {
        return this.elapsedRealtimeNanos;
    }

    public String getPlatform() {
        return this.platform;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingHeader)) {
            return false;
        }
        com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader other = (com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader)obj;
        if (this.startTime != other.startTime) {
            return false;
        }
        if (this.elapsedRealtimeNanos != other.elapsedRealtimeNanos) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equality check.
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        return this.version == other.version;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual factor of 31: ((hash(startTime) *
        // 31 + hash(elapsedRealtimeNanos)) * 31 + hash(platform)) * 31 + version; Objects.hashCode
        // on the long boxes it, giving the same value as Long.hashCode.
        return Integer.hashCode(this.version) + ((((Long.hashCode(this.startTime) * 31) + java.util.Objects.hashCode(this.elapsedRealtimeNanos)) * 31) + java.util.Objects.hashCode(this.platform)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RecordingHeader(startTime=");
        sb.append(this.startTime);
        sb.append(", elapsedRealtimeNanos=");
        sb.append(this.elapsedRealtimeNanos);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(')');
        return sb.toString();
    }
}
