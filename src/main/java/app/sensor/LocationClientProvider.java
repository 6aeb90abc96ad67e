/*
 * Hands out a fused location client only when Google Play services on the device is usable at the
 * version this client library requires; otherwise it returns null, so callers must cope with a
 * missing client.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;


public final class LocationClientProvider implements LocationClientHolder {
    public final Context context;

    public LocationClientProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public com.google.android.gms.location.FusedLocationProviderClient getLocationClient() {
        com.google.android.gms.common.GoogleApiAvailabilityLight availability = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance();
        // This constant is the minimum Play services version the linked client library needs.
        int versionCode = com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        Context context = this.context;
        // Any status other than SUCCESS, such as missing, outdated or disabled services, yields
        // null; the check runs again on every call.
        return availability.isGooglePlayServicesAvailable(context, versionCode) == com.google.android.gms.common.ConnectionResult.SUCCESS
                ? com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
                : null;
    }
}
