/*
 * Holds a LocationManager, an Availability helper and a BuildInfo after checking that none of them
 * is null. The shown code only stores these references and defines no behaviour of its own.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.LocationManager;

public final class LocationSettingsChecker {
    public final BuildInfo buildMaster;
    public final LocationManager locationManager;
    public final Availability settingsUtil;

    public LocationSettingsChecker(LocationManager locationManager, Availability settingsUtil, BuildInfo buildMaster) {
        // The checks run in argument order, so the first null argument fails construction and
        // reports its own parameter name.
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(settingsUtil, "settingsUtil");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        this.locationManager = locationManager;
        this.settingsUtil = settingsUtil;
        this.buildMaster = buildMaster;
    }
}
