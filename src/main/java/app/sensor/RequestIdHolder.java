package app.sensor;

import com.google.android.gms.internal.location.zzek;

public final class RequestIdHolder implements DeviceIdProvider2 {

  public final String requestId;

  /**
   * Stores the request id once; later getDeviceId calls return it.
   */
  public RequestIdHolder(com.google.android.gms.location.e_2 geofenceRequest) {
    String requestId = ((zzek) geofenceRequest).a;
    NullChecks.checkNotNullExpressionValue(requestId, "getRequestId(...)");
    this.requestId = requestId;
  }

  @Override
  public String getDeviceId() {
    return requestId;
  }
}
