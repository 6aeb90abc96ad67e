package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

/**
 * A phone call state change, stamped with the filter engine time.
 */
public final class TelephoneTuple extends BaseData implements Tuple, Labeled {
    /** Call states of the telephony service, in the order of its CALL_STATE_* codes. */
    public enum TelephoneEvent {
        IDLE,
        RINGING,
        OFFHOOK
    }

    @SerializedName("ts")
    private final long timestamp;

    @SerializedName("event")
    private final TelephoneEvent event;

    public TelephoneTuple(long timestamp, TelephoneEvent event) {
        this.timestamp = timestamp;
        this.event = event;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final TelephoneEvent getEvent() {
        return event;
    }

    @Override
    public String name() {
        return "telephone";
    }

    @Override
    public String toString() {
        return "TelephoneTuple(timestamp=" + timestamp + ", event=" + event + ')';
    }
}
