/*
 * LocationListener that ignores every callback; three of the callbacks only check that their
 * argument is non-null.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class NoOpLocationListener implements LocationListener {
    @Override // android.location.LocationListener
    public final void onLocationChanged(Location ignored) {
        // A null location or provider makes these checks throw. onStatusChanged has no such check
        // and accepts anything.
        Intrinsics.checkNotNullParameter(ignored, "ignored");
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
