/*
 * Holds one replayed activity-recognition result: a time value plus a list of detected activities,
 * tagged PayloadType.ACTIVITY through the Payload constructor. shift moves only the time, by
 * timeMillis, and hands the same list instance to the new object, so original and shifted results
 * share it. equals and hashCode combine both fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.ActivityRecognitionResultModel;
import java.util.List;

public final class RecordedActivityRecognitionResultData extends Payload implements ActivityRecognitionResultModel {
    private final long time;
    private final List<RecordedDetectedActivityData> probableActivities;

    public RecordedActivityRecognitionResultData(long time, List<RecordedDetectedActivityData> probableActivities) {
        super(PayloadType.ACTIVITY);
        this.time = time;
        this.probableActivities = probableActivities;
    }

    @Override
    public List getActivities() {
        return this.probableActivities;
    }

    @Override
    public long getTimestamp() {
        return this.time;
    }

    @Override
    public Payload shift(long timeMillis, long elapsedNanos) {
        // elapsedNanos is ignored here; for example time 10000 with shift(500, x) gives a result
        // with time 10500 and the unchanged list.
        return new RecordedActivityRecognitionResultData(this.time + timeMillis, this.probableActivities);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedActivityRecognitionResultData)) {
            return false;
        }
        RecordedActivityRecognitionResultData recordedActivityRecognitionResultData = (RecordedActivityRecognitionResultData) other;
        return this.time == recordedActivityRecognitionResultData.time && Intrinsics.areEqual(this.probableActivities, recordedActivityRecognitionResultData.probableActivities);
    }

    public int hashCode() {
        // Needs a non-null list: equals goes through Intrinsics.areEqual, but this calls hashCode
        // on the list directly.
        return this.probableActivities.hashCode() + (Long.hashCode(this.time) * 31);
    }

    public String toString() {
        return "RecordedActivityRecognitionResultData(time=" + this.time + ", probableActivities=" + this.probableActivities + ')';
    }
}
