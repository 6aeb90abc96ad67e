/*
 * Bridges Android LocationListener callbacks into the SDK. Each new fix is wrapped in
 * AndroidLocation and offered to locationChannel. Provider enable, disable and status callbacks
 * are logged through SdkLogger, but only for providers listed in monitoredProviders. The owner is
 * used only to name the collector in the disable log.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class LocationUpdateListener implements LocationListener {

    public final kotlinx.coroutines.channels.SendChannel locationChannel;
    /**
     * Provider names compared against each callback's provider string; callbacks for any other
     * provider are ignored.
     */
    public final ArrayList monitoredProviders;
    public final FusedLocationSource owner;

    public LocationUpdateListener(kotlinx.coroutines.channels.SendChannel locationChannel, ArrayList monitoredProviders, FusedLocationSource owner) {
        this.locationChannel = locationChannel;
        this.monitoredProviders = monitoredProviders;
        this.owner = owner;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        AndroidLocation androidLocation = new AndroidLocation(location);
        // offer does not suspend, so the Android callback never blocks. Its boolean result is not
        // checked, so a fix the channel does not accept is not retried.
        this.locationChannel.offer(androidLocation);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        if (this.monitoredProviders.contains(provider)) {
            Pair[] pairs = new Pair[1];
            // Logs the owner's runtime class name, so subclasses of FusedLocationSource appear
            // under their own name.
            String simpleName = this.owner.getClass().getSimpleName();
            pairs[0] = new Pair("collector", simpleName);
            Map attributes = MapsKt.hashMapOf(pairs);
            // A monitored provider being disabled is logged at info level, whereas being enabled
            // is logged at warn level.
            SdkLogger.instance.logInfo(LocationUpdateListener.class.getSimpleName(), "Permission unauthorized", attributes, null);
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        if (this.monitoredProviders.contains(provider)) {
            Map h = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("provider", provider));
            SdkLogger.instance.logWarn(LocationUpdateListener.class.getSimpleName(), "onProviderEnabled() Location Provider enabled", h, null);
        }
    }

    @Override
    public final void onStatusChanged(String provider, int newStatus, Bundle extras) {
        // AVAILABLE is not logged; provider and extras are stringified so null values still log.
        if (CollectionsKt.contains(this.monitoredProviders, provider) && newStatus != LocationProvider.AVAILABLE) {
            Map h = MapsKt.mapOf(new Pair<>("provider", String.valueOf(provider)),
                    new Pair<>("newStatus", String.valueOf(newStatus)),
                    new Pair<>("extras", String.valueOf(extras)));
            SdkLogger.instance.logWarn(LocationUpdateListener.class.getSimpleName(), "onStatusChanged() Provider Status Changed", h, null);
        }
    }

}
