package app.sensor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Captures a geofence's request ID once at construction and serves it as the device ID.
 */
public final class RequestIdHolder implements DeviceIdSource {

  public final String requestId;

  public RequestIdHolder(com.google.android.gms.location.Geofence geofenceRequest) {
    String requestId = geofenceRequest.getRequestId();
    // A null request ID throws here, so getDeviceId never returns null.
    Intrinsics.checkNotNullExpressionValue(requestId, "getRequestId(...)");
    this.requestId = requestId;
  }

  @Override
  public String getDeviceId() {
    return requestId;
  }
}
