/*
 * Replays a display-state event that carries a nullable userPresent flag, tagged
 * PayloadType.DISPLAY. The only constructor sets displayState to 0, so in practice equality and
 * hashing depend on userPresent alone. shift returns this same object because no time value is
 * stored.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.DisplayState;

public final class RecordedDisplayStateData extends Payload implements DisplayState {
    private final int displayState;
    private final Boolean userPresent;

    public RecordedDisplayStateData(Boolean userPresent) {
        super(PayloadType.DISPLAY);
        // Always 0 here; it still takes part in equals, hashCode and toString.
        this.displayState = 0;
        this.userPresent = userPresent;
    }

    @Override
    public Payload shift(long timeMillis, long elapsedNanos) {
        // Nothing time-based to move, so the instance is returned unchanged.
        return this;
    }

    @Override
    public Boolean isEnabled() {
        // Can be null as well as true or false, so callers must handle all three.
        return this.userPresent;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedDisplayStateData)) {
            return false;
        }
        RecordedDisplayStateData recordedDisplayStateData = (RecordedDisplayStateData) other;
        return this.displayState == recordedDisplayStateData.displayState && Intrinsics.areEqual(this.userPresent, recordedDisplayStateData.userPresent);
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.displayState) * 31;
        Boolean userPresent = this.userPresent;
        // A null flag contributes 0; for example userPresent true gives 0 * 31 + 1231 = 1231.
        return hashCode + (userPresent == null ? 0 : userPresent.hashCode());
    }

    public String toString() {
        return "RecordedDisplayStateData(displayState=" + this.displayState + ", userPresent=" + this.userPresent + ")";
    }
}
