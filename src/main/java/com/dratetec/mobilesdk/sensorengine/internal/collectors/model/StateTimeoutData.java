/*
 * Immutable event carrying only a timestamp, with no getter; equality, hashing and toString all
 * depend on that single long.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

public final class StateTimeoutData extends SignificantData implements CollectorData, StateAffecting {
    private final long timestamp;

    public StateTimeoutData(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateTimeoutData)) return false;

        StateTimeoutData that = (StateTimeoutData) other;

        return this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR; timestamp 5 hashes to 5.
        int result = Long.hashCode(timestamp);
        return result;
    }

    @Override
    public String toString() {
        return "StateTimeoutData(timestamp=" +
                timestamp + ')';
    }
}
