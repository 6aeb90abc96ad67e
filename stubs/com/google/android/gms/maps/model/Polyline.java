// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. A line on the map (made by GoogleMap.addPolyline), as its options gave it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
