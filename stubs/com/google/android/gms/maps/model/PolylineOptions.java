// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. A line's points, colour and width.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 10;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions color(int argb) {
        color = argb;
        return this;
    }

    public PolylineOptions width(float pixels) {
        width = pixels;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
