// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. A camera move, worked out against the map view's size when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition current, int viewWidth, int viewHeight);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
