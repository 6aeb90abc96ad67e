package app.sensor;

import android.content.Context;

import gms.PlayServicesAvailability;
import gms.PlayServicesVersion;

public final class LocationClientProvider implements LocationClientHolder {
    public final Context context;

    public LocationClientProvider(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public com.google.android.gms.location.c_2 getLocationClient() {
        PlayServicesAvailability availability = PlayServicesAvailability.instance;
        int versionCode = PlayServicesVersion.versionCode;
        Context context = this.context;
        // 0 means Google Play services is available
        return availability.checkAvailability(context, versionCode) == 0
                ? com.google.android.gms.location.h_2.a(context)
                : null;
    }
}
