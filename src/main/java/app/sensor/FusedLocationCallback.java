package app.sensor;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class FusedLocationCallback extends LocationCallback {
    public final kotlinx.coroutines.channels.m_2 locationChannel;

    public FusedLocationCallback(kotlinx.coroutines.channels.m_2 locationChannel) {
        this.locationChannel = locationChannel;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        List<Location> locations = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "getLocations(...)");
        for (Location location : locations) {
            // Null entries are skipped. Only real locations are wrapped and handed to the channel.
            if (location != null) {
                AndroidLocation androidLocation = new AndroidLocation(location);
                com.bumptech.glide.c_2.m(((kotlinx.coroutines.channels.l_2) this.locationChannel).d.o(androidLocation), "locationListener.fusedLocationFlow");
            }
        }
    }
}
