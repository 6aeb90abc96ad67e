/*
 * Immutable tuple recording one event: a type string, a JSON object of values and a timestamp,
 * which Gson serializes under the keys type, values and ts. Instances compare and hash by all
 * three fields. Every instance reports the fixed label event through name(), whatever its type
 * string is.
 */
package app.sensor;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

public final class EventTuple implements Tuple, Labeled, MarkerInterface {
    @SerializedName(value = "type")
    private final String type;
    @SerializedName(value = "values")
    private final JsonObject values;
    @SerializedName(value = "ts")
    private final long timestamp;

    public EventTuple(String type, JsonObject values, long timestamp) {
        // Rejecting null here lets hashCode call type.hashCode() and values.hashCode() without
        // guards.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(values, "values");
        this.type = type;
        this.values = values;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventTuple)) return false;
        EventTuple tuple = (EventTuple) other;
        return java.util.Objects.equals(this.type, tuple.type) &&
                java.util.Objects.equals(this.values, tuple.values) &&
                this.timestamp == tuple.timestamp;
    }

    @Override
    public int hashCode() {
        // Folds type, values and timestamp together with a multiplier of 31, consistent with the
        // fields equals compares.
        int result = type.hashCode();
        result = 31 * result + values.hashCode();
        result = 31 * result + Long.hashCode(timestamp);
        return result;
    }

    @Override
    public String name() {
        return "event";
    }

    @Override
    public String toString() {
        return "EventBTuple(" +
                "type=" + type +
                ", values=" + values +
                ", timestamp=" + timestamp +
                ')';
    }
}
