package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

import serialization.JsonKey;

import strings.IntHashCombiner;

import app.sensor.CloseableUtils;
import app.sensor.Intrinsics;

import hashing.LongHashing;

import java.util.List;

import text.HtmlWrapper;

/**
 * Activity recognition sample; only tracking state is mutable, so it can be rewritten after
 * construction through StateAffecting.
 */
public final class ActivityRecognitionData extends BaseData
    implements Battery, PersistsState, Persisted, StateAffecting {

  @JsonKey("tracking_config_version")
  private final String version;

  @JsonKey("predictions")
  private final List<ActivityRecognitionData.Predictions> predictions;

  @JsonKey("time_unix_epoch")
  private final long timestampSeconds;

  @JsonKey("tracking_state")
  private String trackingState;

  /**
   * Transient fields are kept in memory and compared in equals, but are left out of the JSON form.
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
   * Version and tracking state must be non-null; predictions is not checked, yet hashCode
   * dereferences it, so a null list fails there.
   */
  public ActivityRecognitionData(
      String version,
      List<ActivityRecognitionData.Predictions> predictions,
      long timestampSeconds,
      String trackingState,
      float batteryLevel,
      long id) {
    Intrinsics.checkNotNullParameter(version, "version");
    Intrinsics.checkNotNullParameter(trackingState, "trackingState");
    super();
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
   * Throws on null, keeping the non-null rule set by the constructor.
   */
  @Override
  public final void setTrackingState(String trackingState) {
    Intrinsics.checkNotNullParameter(trackingState, "<set-?>");
    this.trackingState = trackingState;
  }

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
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(this.batteryLevel, that.batteryLevel) != 0) {
      return false;
    }
    return this.id == that.id;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Field order here follows the order in equals; version and predictions must be non-null or
    // this throws.
    int result = this.version.hashCode();
    int result2 = (result * 31) + this.predictions.hashCode();
    int result3 =
        Intrinsics.hashFloat(
            CloseableUtils.hashString(LongHashing.combine(this.timestampSeconds, result2 * 31), this.trackingState),
            this.batteryLevel);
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
    return HtmlWrapper.appendAndBuild(sb, this.id, ')');
  }

  /**
   * One predicted activity type with its confidence value.
   */
  public static final class Predictions {

    @JsonKey("android_confidence")
    private final int confidence;

    @JsonKey("type")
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
      return Intrinsics.areEqual(this.type, that.type);
    }

    @Override // java.lang.Object
    public final int hashCode() {
      // Type is dereferenced here, so a null type makes hashCode throw even though equals accepts
      // it.
      int result = Integer.hashCode(this.confidence);
      return (result * 31) + this.type.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Predictions(confidence=");
      sb.append(this.confidence);
      sb.append(", type=");
      return IntHashCombiner.appendAndBuild(sb, this.type, ')');
    }
  }
}
