package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

/**
 * Stands for a recorded line whose type is not known; playback skips it.
 */
public final class RecordedUnknownData extends Payload {
    public static final RecordedUnknownData INSTANCE = new RecordedUnknownData();

    private RecordedUnknownData() {
        super(PayloadType.UNKNOWN);
    }

    @Override
    public Payload shift(long timeMillis, long elapsedNanos) {
        return this;
    }

    @Override
    public String toString() {
        return "RecordedUnknownData";
    }
}
