/*
 * Immutable name with a latitude and longitude; it holds no radius or transition of its own.
 */
package com.talvario.sdk.cms.types;

/**
 * A named circular geofence centre.
 */
public class LatLngFence {
    public final String name;
    public final double lat;
    public final double lon;

    public LatLngFence(String name, double lat, double lon) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }
}
