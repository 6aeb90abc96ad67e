/*
 * Represents a named event with a JSON object of values and an epoch timestamp, which Gson writes
 * under type, values and time_unix_epoch. The filter-engine timestamp and id are transient, so
 * they are kept out of the JSON. The constructor sets both to zero, and only id can change
 * afterward, through setId. getTuple passes the type, the values and the filter-engine timestamp
 * to an EventTuple. encode rewrites the timestamp in place through a ValueConverter.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.EventTuple;
import app.sensor.TupleSource;
import app.sensor.ValueConverter;


import com.google.gson.JsonObject;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;


public final class EventData extends SignificantData
    implements Persisted, FixedFloatEncodable, TupleSource {

  @SerializedName("type")
  private final String type;

  @SerializedName("values")
  private final JsonObject meta;

  @SerializedName("time_unix_epoch")
  private long timestamp;

  /**
   * Set to zero by the constructor and not changed anywhere in this class, so getTuple passes 0
   * for it.
   */
  private final transient long filterEngineTimestamp;
  private transient long id;

  @Override
  public final Tuple getTuple() {
    return new EventTuple(this.type, this.meta, this.filterEngineTimestamp);
  }

  public final long getId() {
    return id;
  }

  public final void setId(long id) {
    this.id = id;
  }

  /**
   * No argument is checked for null, but hashCode later calls type.hashCode() and meta.hashCode()
   * directly.
   */
  public EventData(String type, JsonObject meta, long timestamp) {
    this.type = type;
    this.meta = meta;
    this.timestamp = timestamp;
    this.filterEngineTimestamp = 0L;
    this.id = 0L;
  }

  public final JsonObject getMeta() {
    return meta;
  }

  public final String getType() {
    return type;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final void encode(ValueConverter encoder) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    // Widens the timestamp to double through the converter, scales it with argument 11 and
    // truncates the result to long with the cast. The field is overwritten, so getTimestamp,
    // equals and hashCode all see the converted value afterward, and a second call converts the
    // already converted value again.
    this.timestamp = (long)encoder.scaleDouble(encoder.toDouble(this.timestamp), 11);
  }

  @Override // java.lang.Object
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EventData)) {
      return false;
    }
    EventData that = (EventData) other;
    if (!Intrinsics.areEqual(this.type, that.type)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meta, that.meta)) {
      return false;
    }
    if (this.timestamp != that.timestamp) {
      return false;
    }
    // Includes the transient filter-engine timestamp and id, so equality is wider than the
    // serialized JSON.
    if (this.filterEngineTimestamp != that.filterEngineTimestamp) {
      return false;
    }
    return this.id == that.id;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    int result = this.type.hashCode();
    int result2 = (result * 31) + this.meta.hashCode();
    int result3 =
        ((((result2 * 31) + java.util.Objects.hashCode(this.timestamp)) * 31) + java.util.Objects.hashCode(this.filterEngineTimestamp)) * 31;
    return result3 + Long.hashCode(this.id);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("EventData(type=");
    sb.append(this.type);
    sb.append(", meta=");
    sb.append(this.meta);
    sb.append(", timestamp=");
    sb.append(this.timestamp);
    sb.append(", filterEngineTimestamp=");
    sb.append(this.filterEngineTimestamp);
    sb.append(", id=");
    return sb.append(this.id).append(')').toString();
  }
}
