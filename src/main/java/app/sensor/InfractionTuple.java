/*
 * Immutable tuple for one infraction, holding its filter-engine timestamp, time zone, type, value
 * and tracking state. Its Gson keys come from the @SerializedName annotations, and equals and
 * hashCode cover all five fields.
 */
package app.sensor;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

public final class InfractionTuple extends BaseData implements Tuple, Labeled {

    @SerializedName("ts")
    private final long filterEngineTimestamp;

    @SerializedName("time_zone")
    private final int timeZone;

    @SerializedName("type")
    private final String type;

    @SerializedName("value")
    private final int value;

    @SerializedName("tracking_state")
    private final String trackingState;

    /**
     * type and trackingState must be non-null, and checkNotNullParameter throws before any field
     * is assigned.
     */
    public InfractionTuple(long filterEngineTimestamp, int timeZone, String type, int value, String trackingState) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(trackingState, "trackingState");
        this.filterEngineTimestamp = filterEngineTimestamp;
        this.timeZone = timeZone;
        this.type = type;
        this.value = value;
        this.trackingState = trackingState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfractionTuple)) {
            return false;
        }
        InfractionTuple infractionTuple = (InfractionTuple) other;
        // Every field must match; the two strings are compared with Intrinsics.areEqual, which is
        // a null-safe equals.
        if (this.filterEngineTimestamp != infractionTuple.filterEngineTimestamp || this.timeZone != infractionTuple.timeZone || !Intrinsics.areEqual(this.type, infractionTuple.type) || this.value != infractionTuple.value || !Intrinsics.areEqual(this.trackingState, infractionTuple.trackingState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in, starting from the timestamp hash times 31, so two equal tuples
        // always produce the same hash.
        return this.trackingState.hashCode() + DataClassHelpers.hash(this.value, DataClassHelpers.hash(DataClassHelpers.hash(this.timeZone, Long.hashCode(this.filterEngineTimestamp) * 31), this.type));
    }

    @Override
    public String name() {
        // The FilterEngineTupleWriter label that routes this tuple to sendTagEvent.
        return "infraction";
    }

    @Override
    public String toString() {
        // For example, (1000, 60, "x", 2, "y") gives InfractionBTuple(filterEngineTimestamp=1000,
        // timeZone=60, type=x, value=2, trackingState=y).
        StringBuilder sb = new StringBuilder("InfractionBTuple(filterEngineTimestamp=");
        sb.append(this.filterEngineTimestamp);
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", trackingState=");
        return sb.append(this.trackingState).append(')').toString();
    }
}
