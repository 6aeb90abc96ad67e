// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. The map view is a plain, empty FrameLayout whose map is ready at once.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
    }

    /** Reports the map ready: at once on the main thread (the map is made with the view), else on the main thread's next turn. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onMapReady(map);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
