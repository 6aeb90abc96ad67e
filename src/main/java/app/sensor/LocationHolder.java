/*
 * Mutable holder for the latest LocationFix. getLocation returns null until setLocation is first
 * called, and setLocation rejects null.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class LocationHolder implements LocationProvider {
    public LocationFix location;

    @Override // app.sensor.LocationProvider
    public final LocationFix getLocation() {
        return this.location;
    }

    @Override // app.sensor.LocationProvider
    public final void setLocation(LocationFix locationFix) {
        Intrinsics.checkNotNullParameter(locationFix, "location");
        this.location = locationFix;
    }
}
