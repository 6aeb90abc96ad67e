/*
 * Maps the granted location permission to a LocationPermission value, but only on API 31 or later;
 * older builds always get UNKNOWN without any permission check.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.LocationPermission;

public final class LocationPermissionState implements ConfigSource {
    public final BuildInfo buildMaster;
    public final StringPredicate permissionChecker;

    public LocationPermissionState(BuildInfo buildMaster, StringPredicate permissionChecker) {
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        this.buildMaster = buildMaster;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public final LocationPermission getConfig() {
        if (!this.buildMaster.isApi31OrLater()) {
            return LocationPermission.UNKNOWN;
        }
        StringPredicate stringPredicate = this.permissionChecker;
        // Fine location is checked first, so an app holding both permissions gets PRECISE. Coarse
        // alone gives APPROXIMATE, and neither gives DENIED.
        return stringPredicate.accepts("android.permission.ACCESS_FINE_LOCATION") ? LocationPermission.PRECISE : stringPredicate.accepts("android.permission.ACCESS_COARSE_LOCATION") ? LocationPermission.APPROXIMATE : LocationPermission.DENIED;
    }
}
