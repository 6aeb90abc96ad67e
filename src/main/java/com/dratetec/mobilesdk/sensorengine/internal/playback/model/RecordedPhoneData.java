/*
 * Replays a phone call-state change as a single int, tagged PayloadType.PHONE. shift returns this
 * same object because no time is stored, and equality and hashing depend on callState alone.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

public final class RecordedPhoneData extends Payload {
    private final int callState;

    public RecordedPhoneData(int callState) {
        super(PayloadType.PHONE);
        this.callState = callState;
    }

    public final int getCallState() {
        return this.callState;
    }

    @Override
    public Payload shift(long timeMillis, long elapsedNanos) {
        return this;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RecordedPhoneData) && this.callState == ((RecordedPhoneData) other).callState;
    }

    public int hashCode() {
        // Equal to the state itself; for example callState 2 hashes to 2.
        return Integer.hashCode(this.callState);
    }

    public String toString() {
        return "RecordedPhoneData(callState=" + this.callState + ')';
    }
}
