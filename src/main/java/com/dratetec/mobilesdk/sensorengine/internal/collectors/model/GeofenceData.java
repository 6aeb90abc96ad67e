/*
 * Records one geofence event as a Gson-serialized value: the fence id, radius and center, the
 * location that triggered it, an epoch timestamp, battery level, an optional exit reason and
 * distance, the tracking state and a type string. The filter-engine timestamp and the numeric id
 * are transient, so they stay out of the JSON while still counting in equals and hashCode. encode
 * rewrites numeric fields in place, including those of the two GeofenceLocation objects this
 * record holds by reference. getTuple copies the current values into a GeofenceTuple, so calling
 * encode first changes what the tuple carries.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.GeofenceTuple;
import app.sensor.ValueConverter;
import app.sensor.TupleSource;
import app.sensor.GeofenceLocationTuple;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;


public final class GeofenceData extends BaseData
    implements Battery, Persisted, FixedFloatEncodable, PersistsState, StateAffecting, TupleSource {

  /**
   * Serialized under the JSON key "id". It is separate from the transient long id field below,
   * which Gson leaves out.
   */
  @SerializedName("id")
  private final String geofenceId;

  @SerializedName("radius")
  private final float geofenceRadius;

  /**
   * Center and trigger are held by reference and may be null. encode changes their accuracy and
   * speed in place, and any other holder of the same object sees that change.
   */
  @SerializedName("center")
  private final GeofenceLocation geofenceCenterLocation;

  @SerializedName("trigger")
  private final GeofenceLocation geofenceTriggerLocation;

  @SerializedName("time_unix_epoch")
  private long timestamp;

  @SerializedName("battery_level")
  private float batteryLevel;

  @SerializedName("exit_reason")
  private final String reason;

  /**
   * Boxed so that a missing exit distance stays null. equals compares it through Float.equals via
   * areEqual, and hashCode maps null to 0.
   */
  @SerializedName("exit_distance")
  private final Float distance;

  /**
   * May be null after construction, because only the setter checks for null. equals and hashCode
   * both accept null here.
   */
  @SerializedName("tracking_state")
  private String trackingState;

  @SerializedName("type")
  private final String dataType;

  /**
   * Transient, so it is not written to JSON, but getTuple still passes it to the tuple.
   */
  private final transient long filterEngineTimestamp;
  /**
   * Transient and assigned only by the constructor in this class. getTuple does not pass it on.
   */
  private transient long id;

  /**
   * Only geofenceId is checked for null. Every other reference, including trackingState and both
   * locations, is stored as given, without a copy.
   */
  public GeofenceData(String geofenceId, float geofenceRadius, GeofenceLocation geofenceCenterLocation, GeofenceLocation geofenceTriggerLocation, long timestamp, float batteryLevel, String reason, Float distance, String trackingState, String dataType, long filterEngineTimestamp, long id) {
    super();
    Intrinsics.checkNotNullParameter(geofenceId, "geofenceId");
    this.geofenceId = geofenceId;
    this.geofenceRadius = geofenceRadius;
    this.geofenceCenterLocation = geofenceCenterLocation;
    this.geofenceTriggerLocation = geofenceTriggerLocation;
    this.timestamp = timestamp;
    this.batteryLevel = batteryLevel;
    this.reason = reason;
    this.distance = distance;
    this.trackingState = trackingState;
    this.dataType = dataType;
    this.filterEngineTimestamp = filterEngineTimestamp;
    this.id = id;
  }

  @Override
  public final float getBatteryLevel() {
    return batteryLevel;
  }

  @Override
  public final String getTrackingState() {
    return trackingState;
  }

  public final long getId() {
    return id;
  }

  public final String getGeofenceId() { return geofenceId; }

  public final float getGeofenceRadius() { return geofenceRadius; }

  public final GeofenceLocation getGeofenceCenterLocation() {
    return this.geofenceCenterLocation;
  }

  public final GeofenceLocation getGeofenceTriggerLocation() {
    return this.geofenceTriggerLocation;
  }

  public final String getReason() {
    return reason;
  }

  public final Float getDistance() {
    return distance;
  }

  public final String getDataType() {
    return dataType;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  /**
   * Rejects null, unlike the constructor. Because trackingState counts in hashCode, changing it
   * while the object is a key in a hashed collection misplaces it.
   */
  @Override
  public final void setTrackingState(String trackingState) {
    Intrinsics.checkNotNullParameter(trackingState, "<set-?>");
    this.trackingState = trackingState;
  }

  /**
   * Compares all twelve fields. Radius and battery level go through Float.compare, so NaN equals
   * NaN and 0.0 differs from -0.0.
   */
  @Override // java.lang.Object
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GeofenceData)) {
      return false;
    }
    GeofenceData that = (GeofenceData) other;
    if (!Intrinsics.areEqual(this.geofenceId, that.geofenceId)) {
      return false;
    }
    if (Float.compare(this.geofenceRadius, that.geofenceRadius) != 0) {
      return false;
    }
    if (!Intrinsics.areEqual(this.geofenceCenterLocation, that.geofenceCenterLocation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.geofenceTriggerLocation, that.geofenceTriggerLocation)) {
      return false;
    }
    if (this.timestamp != that.timestamp) {
      return false;
    }
    if (Float.compare(this.batteryLevel, that.batteryLevel) != 0) {
      return false;
    }
    if (!Intrinsics.areEqual(this.reason, that.reason)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.distance, that.distance)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.trackingState, that.trackingState)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dataType, that.dataType)) {
      return false;
    }
    if (this.filterEngineTimestamp != that.filterEngineTimestamp) {
      return false;
    }
    return this.id == that.id;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    int result = this.geofenceId.hashCode();
    // Objects.hashCode on a primitive boxes it and returns the wrapper's hash. The running value
    // is multiplied by 31 before each field is added.
    int result2 = ((result * 31) + java.util.Objects.hashCode(this.geofenceRadius)) * 31;
    GeofenceLocation centerLocation = this.geofenceCenterLocation;
    // i holds the distance hash and stays 0 when distance is null, matching the null handling for
    // both locations.
    int i = 0;
    int result3 = (result2 + (centerLocation == null ? 0 : centerLocation.hashCode())) * 31;
    GeofenceLocation triggerLocation = this.geofenceTriggerLocation;
    int runtimeHashCode = (result3 + (triggerLocation == null ? 0 : triggerLocation.hashCode())) * 31;
    // Objects.hashCode returns 0 for a null reason, and the same holds for trackingState and
    // dataType below.
    int result4 = ((((((runtimeHashCode) + java.util.Objects.hashCode(this.timestamp)) * 31) + java.util.Objects.hashCode(this.batteryLevel)) * 31) + java.util.Objects.hashCode(this.reason)) * 31;
    Float distance = this.distance;
    if (distance != null) {
      i = distance.hashCode();
    }
    int result5 = (result4 + i) * 31;
    int result6 = ((((((result5) + java.util.Objects.hashCode(this.trackingState)) * 31) + java.util.Objects.hashCode(this.dataType)) * 31) + java.util.Objects.hashCode(this.filterEngineTimestamp)) * 31;
    return result6 + Long.hashCode(this.id);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GeofenceData(geofenceId=");
    sb.append(this.geofenceId);
    sb.append(", geofenceRadius=");
    sb.append(this.geofenceRadius);
    sb.append(", geofenceCenterLocation=");
    sb.append(this.geofenceCenterLocation);
    sb.append(", geofenceTriggerLocation=");
    sb.append(this.geofenceTriggerLocation);
    sb.append(", timestamp=");
    sb.append(this.timestamp);
    sb.append(", batteryLevel=");
    sb.append(this.batteryLevel);
    sb.append(", reason=");
    sb.append(this.reason);
    sb.append(", distance=");
    sb.append(this.distance);
    sb.append(", trackingState=");
    sb.append(this.trackingState);
    sb.append(", dataType=");
    sb.append(this.dataType);
    sb.append(", filterEngineTimestamp=");
    sb.append(this.filterEngineTimestamp);
    sb.append(", id=");
    return sb.append(this.id).append(')').toString();
  }

  /**
   * Mutates this object and both locations. Each call feeds the already converted values back
   * through the converter.
   */
  @Override
  public final void encode(ValueConverter encoder) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    GeofenceLocation triggerLocation = this.geofenceTriggerLocation;
    if (triggerLocation != null) {
      // Scales accuracy with argument 4 and speed with argument 10, then narrows each back to
      // float. Center and trigger are handled separately, so one instance passed as both is scaled
      // twice.
      triggerLocation.setHorizontalAccuracy((float)encoder.scaleDouble(triggerLocation.getHorizontalAccuracy(), 4));
      triggerLocation.setSpeed((float)encoder.scaleDouble(triggerLocation.getSpeed(), 10));
    }
    GeofenceLocation centerLocation = this.geofenceCenterLocation;
    if (centerLocation != null) {
      centerLocation.setHorizontalAccuracy((float)encoder.scaleDouble(centerLocation.getHorizontalAccuracy(), 4));
      centerLocation.setSpeed((float)encoder.scaleDouble(centerLocation.getSpeed(), 10));
    }
    this.batteryLevel = (float)encoder.scaleDouble(this.batteryLevel, 10);
    this.timestamp = (long)encoder.scaleDouble(encoder.toDouble(this.timestamp), 11);
  }

  /**
   * Only primitive values and the source string go into the location tuples, so later changes to
   * the GeofenceLocation objects do not reach a tuple already built.
   */
  @Override
  public final Tuple getTuple() {
    GeofenceLocationTuple centerTuple;
    String reason = this.reason;
    float batteryLevel = this.batteryLevel;
    Float distance = this.distance;
    GeofenceLocation centerLocation = this.geofenceCenterLocation;
    GeofenceLocationTuple triggerTuple = null;
    // A null location gives a null tuple slot, not an empty tuple.
    if (centerLocation != null) {
      centerTuple = new GeofenceLocationTuple(
              centerLocation.getLatitude(),
              centerLocation.getLongitude(),
              centerLocation.getHorizontalAccuracy(),
              centerLocation.getSpeed(),
              centerLocation.getSource());
    } else {
      centerTuple = null;
    }
    GeofenceLocation triggerLocation = this.geofenceTriggerLocation;
    if (triggerLocation != null) {
      triggerTuple = new GeofenceLocationTuple(
              triggerLocation.getLatitude(),
              triggerLocation.getLongitude(),
              triggerLocation.getHorizontalAccuracy(),
              triggerLocation.getSpeed(),
              triggerLocation.getSource());
    }
    float geofenceRadius = this.geofenceRadius;
    long filterEngineTimestamp = this.filterEngineTimestamp;
    String trackingState = this.trackingState;
    String dataType = this.dataType;
    // Arguments follow their own order, not field order. The timestamp and the numeric id are left
    // out, while the transient filter-engine timestamp is included.
    return new GeofenceTuple(
            reason,
            batteryLevel,
            distance,
            centerTuple,
            triggerTuple,
            geofenceRadius,
            filterEngineTimestamp,
            trackingState,
            dataType,
            this.geofenceId);
  }
}
