/*
 * Stores one detected activity as a type code and a confidence, exposed through SizeProvider.
 * getEnd returns the type and getStart returns the confidence, so callers reading it through that
 * interface get those two values.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

import app.sensor.SizeProvider;

public final class RecordedDetectedActivityData implements SizeProvider {
    private final int type;
    private final int confidence;

    public RecordedDetectedActivityData(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    @Override
    public int getEnd() {
        // getEnd yields type and getStart yields confidence; keep this pairing intact when
        // changing either the accessors or their callers.
        return this.type;
    }

    @Override
    public int getStart() {
        return this.confidence;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedDetectedActivityData)) {
            return false;
        }
        RecordedDetectedActivityData recordedDetectedActivityData = (RecordedDetectedActivityData) other;
        return this.type == recordedDetectedActivityData.type && this.confidence == recordedDetectedActivityData.confidence;
    }

    public int hashCode() {
        // Confidence plus 31 times type; for example type 3 and confidence 80 hash to 93 + 80 =
        // 173.
        return Integer.hashCode(this.confidence) + (Integer.hashCode(this.type) * 31);
    }

    public String toString() {
        return "RecordedDetectedActivityData(type=" + this.type + ", confidence=" + this.confidence + ')';
    }
}
