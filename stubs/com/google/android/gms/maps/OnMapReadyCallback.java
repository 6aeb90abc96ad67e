// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. Told when the stand-in map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
