package com.talvario.sdk.internal.types;

/**
 * An impact the phone or a tag measured: its strength in the road plane, how long it lasted,
 * how long ago it was, where it sits in the sensor log, its sequence number or count, and
 * whether a tag measured it.
 */
public abstract class ImpactData {
    public final double planarMagnitude;
    public final int durationMs;
    public final int secondsAgo;
    public final int logOffset;
    public final int count;
    public final boolean fromTag;

    protected ImpactData(double planarMagnitude, int durationMs, int secondsAgo, int logOffset, int count, boolean fromTag) {
        this.planarMagnitude = planarMagnitude;
        this.durationMs = durationMs;
        this.secondsAgo = secondsAgo;
        this.logOffset = logOffset;
        this.count = count;
        this.fromTag = fromTag;
    }
}
