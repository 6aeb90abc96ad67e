// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. Turns coordinates into points of the map view and back, for the camera of the
// moment (a flat projection: 256 * 2^zoom pixels for 360 degrees, the camera's target at the
// view's centre).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double pxPerDegree() {
        return 256 * Math.pow(2, camera.zoom) / 360;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(width / 2.0 + (location.longitude - camera.target.longitude) * pxPerDegree()),
                (int) Math.round(height / 2.0 - (location.latitude - camera.target.latitude) * pxPerDegree()));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(camera.target.latitude - (point.y - height / 2.0) / pxPerDegree(),
                camera.target.longitude + (point.x - width / 2.0) / pxPerDegree());
    }
}
