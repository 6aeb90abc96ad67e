/*
 * Immutable pair of a device id and a driver id, both required to be non-null, with value
 * semantics: two instances are equal when both ids match, and new ones come from copy or its
 * default-argument bridge.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import kotlin.jvm.internal.Intrinsics;
public final class SessionInfo {
  private final String deviceId;
  private final String driverId;

  public SessionInfo(String deviceId, String driverId) {
    // The null checks throw at construction, so no later method needs a null case.
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    Intrinsics.checkNotNullParameter(driverId, "driverId");
    this.deviceId = deviceId;
    this.driverId = driverId;
  }

  /**
   * Mask bit 1 keeps the existing deviceId and bit 2 the existing driverId; e.g. mask 1 with
   * driverId "d2" yields the same device with driver d2.
   */
  public static SessionInfo copy$default(SessionInfo sessionInfo, String deviceId, String driverId, int mask, Object handler) {
    String newDeviceId = deviceId;
    if ((mask & 1) != 0) {
      newDeviceId = sessionInfo.deviceId;
    }
    String newDriverId = driverId;
    if ((mask & 2) != 0) {
      newDriverId = sessionInfo.driverId;
    }
    return sessionInfo.copy(newDeviceId, newDriverId);
  }

  public final String component1() {
    return deviceId;
  }

  public final String component2() {
    return driverId;
  }

  public final SessionInfo copy(String deviceId, String driverId) {
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    Intrinsics.checkNotNullParameter(driverId, "driverId");
    return new SessionInfo(deviceId, driverId);
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionInfo)) {
      return false;
    }
    SessionInfo sessionInfo = (SessionInfo) other;
    if (!Intrinsics.areEqual(this.deviceId, sessionInfo.deviceId)) {
      return false;
    }
    return Intrinsics.areEqual(this.driverId, sessionInfo.driverId);
  }

  public final String getDeviceId() {
    return deviceId;
  }

  public final String getDriverId() {
    return driverId;
  }

  /**
   * The deviceId hash times 31 plus the driverId hash covers the same two fields that equals
   * compares, so equal sessions hash alike.
   */
  public final int hashCode() {
    return this.driverId.hashCode() + (this.deviceId.hashCode() * 31);
  }

  public final String toString() {
    // Prints with the CmtSessionInfo prefix rather than the class name.
    return new StringBuilder("CmtSessionInfo(deviceId=").append(this.deviceId).append(", driverId=").append(this.driverId).append(')').toString();
  }
}
