/*
 * Pairs a recorded time value with the Payload captured at that moment, refusing a null payload at
 * construction. Equality and hashing use both fields, so the same payload at two different times
 * gives two unequal entries.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
public final class RecordedData {
    private final long recordedMillis;
    private final Payload payload;

    public RecordedData(long recordedMillis, Payload payload) {
        // Rejecting null here is what lets hashCode call payload.hashCode without a guard.
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.recordedMillis = recordedMillis;
        this.payload = payload;
    }

    public final Payload getPayload() {
        return this.payload;
    }

    public final long getRecordedMillis() {
        return this.recordedMillis;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedData)) {
            return false;
        }
        RecordedData recordedData = (RecordedData) other;
        return this.recordedMillis == recordedData.recordedMillis && Intrinsics.areEqual(this.payload, recordedData.payload);
    }

    public int hashCode() {
        // The payload hash is added to 31 times the time hash; for example recordedMillis 1 and a
        // payload hash of 7 give 31 + 7 = 38.
        return this.payload.hashCode() + (Long.hashCode(this.recordedMillis) * 31);
    }

    public String toString() {
        return "RecordedData(recordedMillis=" + this.recordedMillis + ", payload=" + this.payload + ")";
    }
}
