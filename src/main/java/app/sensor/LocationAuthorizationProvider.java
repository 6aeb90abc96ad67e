/*
 * Derives two location status values from permission checks, system settings and API level.
 * getLocationAuthorization first requires system location and the GPS provider to be on, then
 * grades fine and background permission; getGpsState ignores system settings and grades fine,
 * coarse and background permission. The two can disagree: with only coarse permission,
 * authorization is LOCATION_PERMISSION_DENIED while the GPS state is WHILE_IN_USE or ALWAYS.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.LocationManager;

import com.dratetec.mobilesdk.sensorengine.internal.GpsState;
import com.dratetec.mobilesdk.sensorengine.internal.LocationAuthorization;

public final class LocationAuthorizationProvider implements LocationAuthorizationSource, GpsStateProvider {
    public final StringPredicate permissionChecker;
    public final LocationManager locationManager;
    public final LocationSettingsChecker locationStateProvider;
    public final BuildInfo buildMaster;

    public LocationAuthorizationProvider(StringPredicate permissionChecker, LocationManager locationManager, LocationSettingsChecker locationStateProvider, BuildInfo buildMaster) {
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(locationStateProvider, "locationStateProvider");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        this.permissionChecker = permissionChecker;
        this.locationManager = locationManager;
        this.locationStateProvider = locationStateProvider;
        this.buildMaster = buildMaster;
    }

    @Override
    public LocationAuthorization getLocationAuthorization() {
        LocationSettingsChecker settings = this.locationStateProvider;
        // Reads the settings checker's fields directly: from API 28 the LocationManager answers,
        // below it the settings helper does.
        boolean locationEnabled = settings.buildMaster.isApi28OrLater() ? settings.locationManager.isLocationEnabled() : settings.settingsUtil.isAvailable();
        // System location off or the GPS provider disabled wins over any permission. Otherwise
        // ALWAYS needs fine plus background, or fine alone below API 29; e.g. fine without
        // background on API 30 gives WHEN_IN_USE, and coarse alone gives DENIED.
        return true ^ locationEnabled || !this.locationManager.isProviderEnabled("gps") ? LocationAuthorization.LOCATION_DISABLED_FOR_SYSTEM : (this.permissionChecker.accepts("android.permission.ACCESS_BACKGROUND_LOCATION") && this.permissionChecker.accepts("android.permission.ACCESS_FINE_LOCATION") || (this.permissionChecker.accepts("android.permission.ACCESS_FINE_LOCATION") && !this.buildMaster.isApi29OrLater())) ? LocationAuthorization.LOCATION_AUTHORIZED_ALWAYS : this.permissionChecker.accepts("android.permission.ACCESS_FINE_LOCATION") ? LocationAuthorization.LOCATION_AUTHORIZED_WHEN_IN_USE : LocationAuthorization.LOCATION_PERMISSION_DENIED;
    }

    /** The location permission level: none, foreground only, or always (coarse or fine). */
    @Override
    public GpsState getGpsState() {
        boolean fine = this.permissionChecker.accepts("android.permission.ACCESS_FINE_LOCATION");
        if (!fine && !this.permissionChecker.accepts("android.permission.ACCESS_COARSE_LOCATION")) {
            return GpsState.DENIED;
        }
        // From API 29 the always level also requires background permission; below it foreground
        // permission is enough.
        if (this.buildMaster.isApi29OrLater() && !this.permissionChecker.accepts("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            return GpsState.WHILE_IN_USE;
        }
        // Fine permission picks PRECISE_ALWAYS; coarse alone gives ALWAYS.
        return fine ? GpsState.PRECISE_ALWAYS : GpsState.ALWAYS;
    }
}
