// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. The map keeps the markers and lines added to it and its camera; the listeners
// the app sets are called as the real map calls them. A test taps with tapMarker and
// tapInfoWindow, which do what a user's tap on a marker or on its info window does.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;

    /** The map shown in view (the MapView, or the SupportMapFragment's view). */
    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    public void clear() {
        for (Marker m : markers) {
            m.hideInfoWindow();
        }
        markers.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.from(camera, view.getWidth(), view.getHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** Moves at once: there is nothing to animate. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The map has nothing to load: the callback runs on the main thread's next turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    /** A blank picture of the map view's size. */
    public void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
    }

    /** The markers on the map, in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The lines on the map, in the order added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** What the map draws for a marker's info window: the adapter's window, else its contents (null without an adapter). */
    public View infoWindowFor(Marker marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }

    /**
     * A tap on the marker: the click listener, then, unless it consumed the tap, the camera moves to
     * the marker and its info window opens.
     */
    public void tapMarker(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            marker.showInfoWindow();
        }
    }

    /** A tap on the marker's open info window. */
    public void tapInfoWindow(Marker marker) {
        if (!marker.isInfoWindowShown()) {
            throw new IllegalStateException("the info window of " + marker.getTitle() + " is not open");
        }
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
