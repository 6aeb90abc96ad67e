/*
 * Immutable value holding a location fix (coordinates, horizontal accuracy, speed and a source
 * label) that Gson maps to and from snake_case JSON keys through SerializedName. equals and
 * hashCode both use all five fields, so two fixes with identical values are interchangeable as set
 * members or map keys.
 */
package app.sensor;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceLocationTuple {
    @SerializedName("horizontal_accuracy")
    private final float horizontalAccuracy;
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;
    @SerializedName("source")
    private final String source;
    @SerializedName("speed")
    private final float speed;

    /**
     * The source label must be non-null; a null throws before any field is set.
     */
    public GeofenceLocationTuple(double latitude, double longitude, float horizontalAccuracy, float speed, String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.horizontalAccuracy = horizontalAccuracy;
        this.latitude = latitude;
        this.longitude = longitude;
        this.source = source;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeofenceLocationTuple)) {
            return false;
        }
        GeofenceLocationTuple geofenceLocationTuple = (GeofenceLocationTuple) obj;
        // Float.compare and Double.compare are used rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0, which keeps equals consistent with Float.hashCode separating those
        // zeros too.
        if (Float.compare(this.horizontalAccuracy, geofenceLocationTuple.horizontalAccuracy) != 0) {
            return false;
        }
        if (Double.compare(this.latitude, geofenceLocationTuple.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, geofenceLocationTuple.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, geofenceLocationTuple.source)) {
            return false;
        }
        if (Float.compare(this.speed, geofenceLocationTuple.speed) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in the order accuracy, latitude, longitude, source, speed, with
        // DataClassHelpers.hash chaining each step from the previous result and speed's hash added
        // last.
        int accuracyHash = Float.hashCode(this.horizontalAccuracy) * 31;
        int latitudeHash = DataClassHelpers.hash(this.latitude, accuracyHash);
        int sourceHash = DataClassHelpers.hash(DataClassHelpers.hash(this.longitude, latitudeHash), this.source);
        return Float.hashCode(this.speed) + sourceHash;
    }

    @Override
    public String toString() {
        return "GeofenceBTupleLocation(horizontalAccuracy=" + this.horizontalAccuracy + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", source=" + this.source + ", speed=" + this.speed + ')';
    }
}
