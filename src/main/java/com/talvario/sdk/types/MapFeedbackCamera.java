package com.talvario.sdk.types;

/**
 * Where the trip map was looking when the user sent feedback.
 */
public class MapFeedbackCamera {
    public final double lat;
    public final double lon;
    public final float zoom;

    public MapFeedbackCamera(double lat, double lon, float zoom) {
        this.lat = lat;
        this.lon = lon;
        this.zoom = zoom;
    }
}
