// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. Camera moves: to a point, to a point and zoom, or to fit bounds in a size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h) -> CameraPosition.fromLatLngZoom(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h) -> CameraPosition.fromLatLngZoom(latLng, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) -> fit(bounds, w, h, padding));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h) -> fit(bounds, width, height, padding));
    }

    /** The bounds' centre, at the largest zoom (up to 21) at which they fit in the size less the padding. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        LatLng ne = bounds.northeast;
        LatLng sw = bounds.southwest;
        LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        double lngSpan = Math.max(ne.longitude - sw.longitude, 1e-9);
        double latSpan = Math.max(ne.latitude - sw.latitude, 1e-9);
        double pxPerDegree = Math.min(Math.max(width - 2 * padding, 1) / lngSpan, Math.max(height - 2 * padding, 1) / latSpan);
        float zoom = (float) Math.min(21, Math.max(0, Math.log(pxPerDegree * 360 / 256) / Math.log(2)));
        return CameraPosition.fromLatLngZoom(centre, zoom);
    }
}
