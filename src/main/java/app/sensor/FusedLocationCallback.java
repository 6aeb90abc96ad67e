/*
 * Takes each batch of fused location results, skips null entries, and pushes every remaining
 * location into a coroutine channel wrapped as an AndroidLocation, so consumers read locations as
 * a stream.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class FusedLocationCallback extends LocationCallback {
    public final kotlinx.coroutines.channels.SendChannel locationChannel;

    public FusedLocationCallback(kotlinx.coroutines.channels.SendChannel locationChannel) {
        this.locationChannel = locationChannel;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        List<Location> locations = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "getLocations(...)");
        for (Location location : locations) {
            if (location != null) {
                AndroidLocation androidLocation = new AndroidLocation(location);
                // offer does not suspend and its result is ignored, so a location the channel
                // cannot take at once is lost instead of blocking the callback thread.
                this.locationChannel.offer(androidLocation);
            }
        }
    }
}
