// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. The options a MapView is made with; kept, never drawn.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    boolean compassEnabled = true;
    boolean liteMode;
    boolean mapToolbarEnabled = true;

    public GoogleMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }
}
