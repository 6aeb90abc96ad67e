package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded item of a sensor recording. shift moves its clock by the given offsets so that a
 * playback replays it at the current time.
 */
public abstract class Payload {
    @SerializedName("type")
    private final PayloadType type;

    public Payload(PayloadType type) {
        this.type = type;
    }

    public final PayloadType getType() {
        return this.type;
    }

    public abstract Payload shift(long timeMillis, long elapsedNanos);
}
