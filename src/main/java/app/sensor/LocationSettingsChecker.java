package app.sensor;

import android.location.LocationManager;

/**
 * Holds its dependencies only; no checks are made here.
 */
public final class LocationSettingsChecker {
    public final BuildMaster buildMaster;
    public final LocationManager locationManager;
    public final SettingsUtil settingsUtil;

    public LocationSettingsChecker(LocationManager locationManager, SettingsUtil settingsUtil, BuildMaster buildMaster) {
        Checks.checkNotNullParameter(locationManager, "locationManager");
        Checks.checkNotNullParameter(settingsUtil, "settingsUtil");
        Checks.checkNotNullParameter(buildMaster, "buildMaster");
        this.locationManager = locationManager;
        this.settingsUtil = settingsUtil;
        this.buildMaster = buildMaster;
    }
}
