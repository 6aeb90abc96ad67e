package com.talvario.sdk.types;

/**
 * A point on the map.
 */
public class LatLng {
    public final double lat;
    public final double lon;

    public LatLng(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
