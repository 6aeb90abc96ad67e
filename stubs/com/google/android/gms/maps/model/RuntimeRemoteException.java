// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. What the real map throws when its remote service fails; the stand-in never throws it.
package com.google.android.gms.maps.model;

public final class RuntimeRemoteException extends RuntimeException {
}
