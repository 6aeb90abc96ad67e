// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. A marker on the map (made by GoogleMap.addMarker): its options, a tag, and whether its
// info window is open; opening it asks the map's info window adapter for the window, as the real
// map does.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private Object tag;
    private View infoWindow;
    private boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        infoWindow = map.infoWindowFor(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The view the info window adapter gave for the open window (null when closed or with no adapter). */
    public View getInfoWindow() {
        return infoWindow;
    }
}
