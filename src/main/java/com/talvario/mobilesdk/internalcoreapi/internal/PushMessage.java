/*
 * Immutable push message pairing a non-null id with a JSON object body; both construction and copy
 * reject null for either field.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class PushMessage {
  private final String id;
  private final JsonObject data;

  public PushMessage(String id, JsonObject data) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(data, "data");
    this.id = id;
    this.data = data;
  }

  /**
   * Bridge for copy with omitted arguments: mask bit 1 reuses the current id and bit 2 the current
   * data, and the result still passes the null checks in copy.
   */
  public static PushMessage copy$default(PushMessage pushMessage, String id, JsonObject data, int mask, Object handler) {
    String newId = id;
    if ((mask & 1) != 0) {
      newId = pushMessage.id;
    }
    JsonObject newData = data;
    if ((mask & 2) != 0) {
      newData = pushMessage.data;
    }
    return pushMessage.copy(newId, newData);
  }

  public final String component1() {
    return id;
  }

  public final JsonObject component2() {
    return data;
  }

  public final PushMessage copy(String id2, JsonObject data2) {
    Intrinsics.checkNotNullParameter(id2, "id");
    Intrinsics.checkNotNullParameter(data2, "data");
    return new PushMessage(id2, data2);
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PushMessage)) {
      return false;
    }
    PushMessage pushMessage = (PushMessage) other;
    if (!Intrinsics.areEqual(id, pushMessage.id)) {
      return false;
    }
    return Intrinsics.areEqual(data, pushMessage.data);
  }

  public final JsonObject getData() {
    return data;
  }

  public final String getId() {
    return id;
  }

  public final int hashCode() {
    // Same scheme as a data class: the id hash times 31 plus the data hash; both fields are
    // non-null, so no null case is needed.
    return data.hashCode() + (id.hashCode() * 31);
  }

  public final String toString() {
    // The printed type name differs from the class name, so searches in logs must use the
    // CmtPushMessage prefix.
    return "CmtPushMessage(id=" + id + ", data=" + data + ')';
  }
}
