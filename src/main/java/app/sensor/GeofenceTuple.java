/*
 * Immutable record of a geofence event: exit reason, battery level, optional exit distance,
 * optional center and trigger locations, radius, timestamp, tracking state, type and id. Gson maps
 * each field to the snake_case key in its SerializedName annotation. The tuple reports its label
 * as "geofence" through name(). equals, hashCode and toString cover all ten fields.
 */
package app.sensor;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

public final class GeofenceTuple implements Tuple, Labeled {
    /**
     * The JSON keys come from these annotations, not the field names, so renaming a field keeps
     * the wire format, while changing an annotation alters it.
     */
    @SerializedName("exit_reason")
    private final String exitReason;

    @SerializedName("battery_level")
    private final float batteryLevel;

    /**
     * This field uses the nullable wrapper, unlike batteryLevel and radius, so a missing distance
     * stays null instead of defaulting to 0.
     */
    @SerializedName("exit_distance")
    private final Float exitDistance;

    @SerializedName("center")
    private final GeofenceLocationTuple center;

    @SerializedName("trigger")
    private final GeofenceLocationTuple trigger;

    @SerializedName("radius")
    private final float radius;

    @SerializedName("ts")
    private final long timestamp;

    @SerializedName("tracking_state")
    private final String trackingState;

    @SerializedName("type")
    private final String type;

    @SerializedName("id")
    private final String geofenceId;

    public GeofenceTuple(String exitReason, float batteryLevel, Float exitDistance, GeofenceLocationTuple center,
                         GeofenceLocationTuple trigger, float radius, long timestamp,
                         String trackingState, String type, String geofenceId) {
        // Only the four strings are checked. exitDistance, center and trigger may be null, and
        // equals and hashCode both handle that.
        Intrinsics.checkNotNullParameter(exitReason, "exitReason");
        Intrinsics.checkNotNullParameter(trackingState, "trackingState");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(geofenceId, "geofenceId");
        this.exitReason = exitReason;
        this.batteryLevel = batteryLevel;
        this.exitDistance = exitDistance;
        this.center = center;
        this.trigger = trigger;
        this.radius = radius;
        this.timestamp = timestamp;
        this.trackingState = trackingState;
        this.type = type;
        this.geofenceId = geofenceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeofenceTuple)) return false;
        GeofenceTuple that = (GeofenceTuple) other;
        if (!Intrinsics.areEqual(this.exitReason, that.exitReason)) return false;
        // Float.compare makes NaN equal to itself and separates 0.0f from -0.0f.
        if (Float.compare(this.batteryLevel, that.batteryLevel) != 0) return false;
        if (!Intrinsics.areEqual(this.exitDistance, that.exitDistance)) return false;
        if (!Intrinsics.areEqual(this.center, that.center)) return false;
        if (!Intrinsics.areEqual(this.trigger, that.trigger)) return false;
        if (Float.compare(this.radius, that.radius) != 0) return false;
        if (this.timestamp != that.timestamp) return false;
        if (!Intrinsics.areEqual(this.trackingState, that.trackingState)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.geofenceId, that.geofenceId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = exitReason.hashCode();
        h = h * 31;
        h = DataClassHelpers.hash(h, batteryLevel);
        // A null exitDistance, center or trigger adds 0 before the multiply by 31, so hashCode
        // never dereferences them.
        Float distance = exitDistance;
        h = (h + (distance == null ? 0 : distance.hashCode())) * 31;
        GeofenceLocationTuple centerTuple = center;
        h = (h + (centerTuple == null ? 0 : centerTuple.hashCode())) * 31;
        GeofenceLocationTuple triggerTuple = trigger;
        h = (h + (triggerTuple == null ? 0 : triggerTuple.hashCode())) * 31;
        h = DataClassHelpers.hash(h, radius);
        int combined = DataClassHelpers.hash(timestamp, h);
        combined = DataClassHelpers.hash(combined, trackingState);
        combined = DataClassHelpers.hash(combined, type);
        // This relies on geofenceId being non-null, which the constructor enforces.
        return geofenceId.hashCode() + combined;
    }

    @Override
    public String name() {
        return "geofence";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeofenceBTuple(exitReason=");
        sb.append(exitReason);
        sb.append(", batteryLevel=");
        sb.append(batteryLevel);
        sb.append(", exitDistance=");
        sb.append(exitDistance);
        sb.append(", center=");
        sb.append(center);
        sb.append(", trigger=");
        sb.append(trigger);
        sb.append(", radius=");
        sb.append(radius);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", trackingState=");
        sb.append(trackingState);
        sb.append(", type=");
        sb.append(type);
        sb.append(", geofenceId=");
        return sb.append(geofenceId).append(')').toString();
    }
}
