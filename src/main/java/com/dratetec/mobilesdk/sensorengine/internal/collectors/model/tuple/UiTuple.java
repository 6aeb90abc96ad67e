package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

/**
 * A screen on/off event, bound to the id of the screen session it happened in.
 */
public final class UiTuple extends BaseData implements Tuple, Labeled {
    /** Screen transitions together with the lock state at that moment. */
    public enum UiEvent {
        SCREEN_ON_LOCKED,
        SCREEN_ON_UNLOCKED,
        SCREEN_OFF_LOCKED,
        SCREEN_OFF_UNLOCKED
    }

    @SerializedName("screen_id")
    private final String screenId;

    @SerializedName("event")
    private final UiEvent event;

    public UiTuple(String screenId, UiEvent event) {
        this.screenId = screenId;
        this.event = event;
    }

    public final String getScreenId() {
        return screenId;
    }

    public final UiEvent getEvent() {
        return event;
    }

    @Override
    public String name() {
        return "ui";
    }

    @Override
    public String toString() {
        return "UiTuple(screenId=" + screenId + ", event=" + event + ')';
    }
}
