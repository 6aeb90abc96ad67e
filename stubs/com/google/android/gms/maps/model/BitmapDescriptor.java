// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device:
// renders nothing. A marker's icon: a drawable resource or a bitmap, kept, never drawn.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
