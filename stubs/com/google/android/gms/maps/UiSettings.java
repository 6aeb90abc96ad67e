// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. The map's gesture and control switches, kept as set (the getters let Kotlin set
// them as properties).
package com.google.android.gms.maps;

public final class UiSettings {
    boolean gesturesEnabled = true;
    boolean compassEnabled = true;
    boolean mapToolbarEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
