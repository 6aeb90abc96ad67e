// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. The map fragment shows a plain, empty MapView whose map is ready at once.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private MapView mapView;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new MapView(inflater.getContext());
            for (OnMapReadyCallback callback : waiting) {
                new Handler(Looper.getMainLooper()).post(() -> mapView.getMapAsync(callback));
            }
            waiting.clear();
        }
        return mapView;
    }

    /** Reports the map ready as its view does; asked before the fragment has its view, on the main thread's next turn after it. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            waiting.add(callback);
        } else {
            mapView.getMapAsync(callback);
        }
    }
}
