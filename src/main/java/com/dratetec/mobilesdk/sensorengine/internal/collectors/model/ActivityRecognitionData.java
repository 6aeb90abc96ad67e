/*
 * Holds one activity-recognition reading as a value object that Gson turns into JSON. Only the
 * tracking state can change after construction. The four annotated fields map to JSON keys.
 * Battery level and id are transient, so Gson leaves them out of the JSON, yet they still count in
 * equals, hashCode and toString. Each reading carries a list of nested Predictions, and each of
 * those pairs an integer confidence with a type string.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;



import java.util.List;


public final class ActivityRecognitionData extends BaseData
    implements Battery, PersistsState, Persisted, StateAffecting {

  @SerializedName("tracking_config_version")
  private final String version;

  @SerializedName("predictions")
  private final List<ActivityRecognitionData.Predictions> predictions;

  @SerializedName("time_unix_epoch")
  private final long timestampSeconds;

  /**
   * This is the only serialized field that is not final. setTrackingState replaces it after
   * construction, and that also changes equals and hashCode.
   */
  @SerializedName("tracking_state")
  private String trackingState;

  /**
   * Gson skips transient fields both when writing and when reading JSON, so battery level and id
   * exist only in memory.
   */
  private final transient float batteryLevel;
  private final transient long id;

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

  /**
   * Rejects a null version or tracking state. The predictions list is stored by reference without
   * a null check.
   */
  public ActivityRecognitionData(
      String version,
      List<ActivityRecognitionData.Predictions> predictions,
      long timestampSeconds,
      String trackingState,
      float batteryLevel,
      long id) {
    super();
    Intrinsics.checkNotNullParameter(version, "version");
    Intrinsics.checkNotNullParameter(trackingState, "trackingState");
    this.version = version;
    this.predictions = predictions;
    this.timestampSeconds = timestampSeconds;
    this.trackingState = trackingState;
    this.batteryLevel = batteryLevel;
    this.id = id;
  }

  public final String getVersion() {
    return version;
  }

  public final List<ActivityRecognitionData.Predictions> getPredictions() {
    return predictions;
  }

  public final long getTimestampSeconds() {
    return timestampSeconds;
  }

  /**
   * Rejects null, like the constructor. Because trackingState feeds hashCode, changing it while
   * the object is a key in a hashed set or map leaves it in the wrong bucket.
   */
  @Override
  public final void setTrackingState(String trackingState) {
    Intrinsics.checkNotNullParameter(trackingState, "<set-?>");
    this.trackingState = trackingState;
  }

  /**
   * Compares all six fields, including the transient battery level and id, so two readings with
   * identical JSON can still be unequal.
   */
  @Override // java.lang.Object
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ActivityRecognitionData)) {
      return false;
    }
    ActivityRecognitionData that = (ActivityRecognitionData) other;
    if (!Intrinsics.areEqual(this.version, that.version)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.predictions, that.predictions)) {
      return false;
    }
    if (this.timestampSeconds != that.timestampSeconds) {
      return false;
    }
    if (!Intrinsics.areEqual(this.trackingState, that.trackingState)) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == does not.
    if (Float.compare(this.batteryLevel, that.batteryLevel) != 0) {
      return false;
    }
    return this.id == that.id;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Calls version.hashCode() and predictions.hashCode() directly, so both must be non-null here
    // even though the constructor only checks version.
    int result = this.version.hashCode();
    int result2 = (result * 31) + this.predictions.hashCode();
    // Objects.hashCode on a primitive boxes it and returns the wrapper's hash, the same as
    // Long.hashCode or Float.hashCode. The running value is multiplied by 31 before each field is
    // added.
    int result3 =
        ((((((result2 * 31) + java.util.Objects.hashCode(this.timestampSeconds)) * 31) + java.util.Objects.hashCode(this.trackingState)) * 31) + java.util.Objects.hashCode(this.batteryLevel)) * 31;
    return result3 + Long.hashCode(this.id);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ActivityRecognitionData(version=");
    sb.append(this.version);
    sb.append(", predictions=");
    sb.append(this.predictions);
    sb.append(", timestampSeconds=");
    sb.append(this.timestampSeconds);
    sb.append(", trackingState=");
    sb.append(this.trackingState);
    sb.append(", batteryLevel=");
    sb.append(this.batteryLevel);
    sb.append(", id=");
    return sb.append(this.id).append(')').toString();
  }

  /**
   * One prediction: an integer confidence written as android_confidence, plus a type string. Both
   * are final.
   */
  public static final class Predictions {

    @SerializedName("android_confidence")
    private final int confidence;

    @SerializedName("type")
    private final String type;

    public Predictions(int confidence, String type) {
      this.confidence = confidence;
      this.type = type;
    }

    public final int getConfidence() {
      return this.confidence;
    }

    public final String getType() {
      return this.type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ActivityRecognitionData.Predictions)) {
        return false;
      }
      ActivityRecognitionData.Predictions that = (ActivityRecognitionData.Predictions) other;
      if (this.confidence != that.confidence) {
        return false;
      }
      // Intrinsics.areEqual is null-safe, so two predictions with null types and the same
      // confidence compare equal.
      return Intrinsics.areEqual(this.type, that.type);
    }

    @Override // java.lang.Object
    public final int hashCode() {
      int result = Integer.hashCode(this.confidence);
      // Unlike equals, this calls type.hashCode() directly and therefore needs a non-null type.
      return (result * 31) + this.type.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Predictions(confidence=");
      sb.append(this.confidence);
      sb.append(", type=");
      return sb.append(this.type).append(')').toString();
    }
  }
}
