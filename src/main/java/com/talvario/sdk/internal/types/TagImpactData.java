/*
 * An ImpactData built from tag readings, passing true as the final constructor flag, with a
 * bracketed string form listing its measured values.
 */
package com.talvario.sdk.internal.types;

public class TagImpactData extends ImpactData {

    public TagImpactData(double planarMagnitude, int durationMs, int secondsAgo, int logOffset, int count) {
        super(planarMagnitude, durationMs, secondsAgo, logOffset, count, true);
    }

    @Override
    public String toString() {
        return "[durationMs=" + durationMs + ", planarMagnitude=" + planarMagnitude + ", secondsAgo=" + secondsAgo + ", logOffset=" + logOffset + ", count=" + count + ']';
    }
}
