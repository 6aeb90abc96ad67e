/*
 * Holds a latitude/longitude point with horizontal accuracy, speed and a source label, which Gson
 * writes under snake_case keys. Position and source are fixed at construction. Accuracy and speed
 * have setters so that an encoder can rewrite them in place, as GeofenceData.encode does. A second
 * constructor reads these values from a LocationFix and delegates to the main one.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


import app.sensor.LocationFix;
public final class GeofenceLocation {

  @SerializedName("latitude")
  private final double latitude;

  @SerializedName("longitude")
  private final double longitude;

  /**
   * Mutable so that accuracy and speed can be replaced after construction. Both count in equals
   * and hashCode, so rewriting them changes the hash.
   */
  @SerializedName("horizontal_accuracy")
  private float horizontalAccuracy;

  @SerializedName("speed")
  private float speed;

  @SerializedName("source")
  private final String source;

  public final float getHorizontalAccuracy() {
    return horizontalAccuracy;
  }

  public final void setHorizontalAccuracy(float horizontalAccuracy) {
    this.horizontalAccuracy = horizontalAccuracy;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }

  public final float getSpeed() {
    return speed;
  }

  public final void setSpeed(float speed) {
    this.speed = speed;
  }

  public final String getSource() {
    return source;
  }

  /**
   * Rejects a null source. The numeric values are stored as given, with no range check.
   */
  public GeofenceLocation(double latitude, double longitude, float horizontalAccuracy, float speed, String source) {
    Intrinsics.checkNotNullParameter(source, "source");
    this.latitude = latitude;
    this.longitude = longitude;
    this.horizontalAccuracy = horizontalAccuracy;
    this.speed = speed;
    this.source = source;
  }

  /**
   * Copies latitude, longitude, accuracy and speed from the fix. A null provider becomes
   * "UNKNOWN" so the non-null source check in the main constructor passes.
   */
  public GeofenceLocation(LocationFix location) {
    // The fix must be non-null, because its getters run while the arguments for the delegating
    // call are evaluated.
    this(
            location.getLatitude(),
            location.getLongitude(),
            location.getAccuracy(),
            location.getSpeed(),
            location.getProvider() == null ? "UNKNOWN" : location.getProvider());
  }

  @Override // java.lang.Object
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GeofenceLocation)) {
      return false;
    }
    GeofenceLocation that = (GeofenceLocation) other;
    // Double.compare and Float.compare treat NaN as equal to itself and separate 0.0 from -0.0,
    // which keeps equals consistent with hashCode.
    if (Double.compare(this.latitude, that.latitude) != 0) {
      return false;
    }
    if (Double.compare(this.longitude, that.longitude) != 0) {
      return false;
    }
    if (Float.compare(this.horizontalAccuracy, that.horizontalAccuracy) != 0) {
      return false;
    }
    if (Float.compare(this.speed, that.speed) != 0) {
      return false;
    }
    return Intrinsics.areEqual(this.source, that.source);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    int result = Double.hashCode(this.latitude);
    // source.hashCode() needs no null guard because both constructors end in the null check on
    // source. Each field is folded in after multiplying the running value by 31.
    return ((((((result * 31) + java.util.Objects.hashCode(this.longitude)) * 31) + java.util.Objects.hashCode(this.horizontalAccuracy)) * 31) + java.util.Objects.hashCode(this.speed)) * 31 + this.source.hashCode();
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GeofenceLocation(latitude=");
    sb.append(this.latitude);
    sb.append(", longitude=");
    sb.append(this.longitude);
    sb.append(", horizontalAccuracy=");
    sb.append(this.horizontalAccuracy);
    sb.append(", speed=");
    sb.append(this.speed);
    sb.append(", source=");
    return sb.append(this.source).append(')').toString();
  }
}
