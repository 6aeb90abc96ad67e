/*
 * Detects which permission-related state changed since the last check by comparing a JSON snapshot
 * in SharedPreferences with the current GPS state and the activity, phone and Bluetooth
 * permissions. It reports the first difference found, or FIRST_TIME when no snapshot exists. It
 * rewrites the snapshot whenever the result is not NOTHING_CHANGED. Reads and writes of the
 * snapshot key are guarded by PrefsLock.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dratetec.mobilesdk.sensorengine.internal.GpsState;
import com.dratetec.mobilesdk.sensorengine.internal.PermissionChange;

import kotlin.NoWhenBranchMatchedException;
import app.sensor.PrefsLock;

public final class PermissionStateTracker implements PermissionChangeChecker {
    public final SharedPreferences sharedPreferences;
    public final StringPredicate permissionChecker;
    public final GpsStateProvider gpsStateProvider;
    public final Gson gson;
    public final BuildInfo buildMaster;

    public PermissionStateTracker(SharedPreferences sharedPreferences, StringPredicate permissionChecker,
                                 GpsStateProvider gpsStateProvider, Gson gson, BuildInfo buildMaster) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(gpsStateProvider, "gpsStateProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        this.sharedPreferences = sharedPreferences;
        this.permissionChecker = permissionChecker;
        this.gpsStateProvider = gpsStateProvider;
        this.gson = gson;
        this.buildMaster = buildMaster;
    }

    @Override
    public final PermissionChange checkPermissionChange() {
        PermissionChange change;
        SharedPreferences prefs = this.sharedPreferences;
        Intrinsics.checkNotNullParameter(prefs, "<this>");

        String jsonState = null;

        // Holding PrefsLock keeps this read from interleaving with the snapshot write at the end
        // of this method or with other code that locks on PrefsLock.
        synchronized (PrefsLock.INSTANCE) {
            String s = prefs.getString("last_permission_state", "");
            // A null result is turned into the empty string, so the length check below never sees
            // null.
            if (s != null) {
                jsonState = s;
            } else {
                jsonState = "";
            }
        }

        String lastState = jsonState;

        // An empty string means no snapshot has been saved yet. No comparison is made and
        // FIRST_TIME is returned, after which a snapshot is saved.
        if (lastState.length() == 0) {
            change = PermissionChange.FIRST_TIME;
        } else {
            PermissionState lastStateObj = this.gson.fromJson(lastState, PermissionState.class);
            // This throws if the stored text parses to null, such as the JSON literal null.
            Intrinsics.checkNotNull(lastStateObj);

            int lastGps = lastStateObj.getGpsPermission();
            GpsState currentGpsState = this.gpsStateProvider.getGpsState();
            Intrinsics.checkNotNullParameter(currentGpsState, "<this>");

            int gpsCode;
            // Maps the GPS state to the integer stored in the snapshot. Ordinals 0 to 3 map to
            // themselves, and any further constant would throw NoWhenBranchMatchedException.
            switch (currentGpsState.ordinal()) {
                case 0: gpsCode = 0; break;
                case 1: gpsCode = 1; break;
                case 2: gpsCode = 2; break;
                case 3: gpsCode = 3; break;
                default: throw new NoWhenBranchMatchedException();
            }

            // Checks run in a fixed priority: location, activity, phone, Bluetooth. Only the first
            // mismatch is reported. For example, if GPS and the phone permission both changed, the
            // result is LOCATION_PERMISSION_CHANGED, and because the new snapshot records both,
            // the phone change is not reported on a later call.
            if (lastGps != gpsCode) {
                change = PermissionChange.LOCATION_PERMISSION_CHANGED;
            } else {
                // From API 29 the platform activity-recognition permission is checked, and before
                // that the Play services one. The stored 1 or 0 therefore refers to whichever
                // permission applies on this device.
                String activityPerm = this.buildMaster.isApi29OrLater() ?
                        "android.permission.ACTIVITY_RECOGNITION" :
                        "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
                if (lastStateObj.getActivityPermission() != (this.permissionChecker.accepts(activityPerm) ? 1 : 0)) {
                    change = PermissionChange.ACTIVITY_PERMISSION_CHANGED;
                } else if (lastStateObj.getPhonePermission() != (this.permissionChecker.accepts("android.permission.READ_PHONE_STATE") ? 1 : 0)) {
                    change = PermissionChange.PHONE_PERMISSION_CHANGED;
                } else {
                    int currentBt;
                    if (this.buildMaster.isApi31OrLater()) {
                        currentBt = this.permissionChecker.accepts("android.permission.BLUETOOTH_CONNECT") ? 1 : 0;
                    } else {
                        // -1 marks that the Bluetooth permission does not apply below API 31, so
                        // on such devices a snapshot taken there compares equal.
                        currentBt = -1;
                    }
                    if (lastStateObj.getBluetoothPermission() != currentBt) {
                        change = PermissionChange.BLUETOOTH_PERMISSION_CHANGED;
                    } else {
                        change = PermissionChange.NOTHING_CHANGED;
                    }
                }
            }
        }

        // The snapshot is rewritten only when something changed, so NOTHING_CHANGED leaves the
        // stored JSON untouched.
        if (change != PermissionChange.NOTHING_CHANGED) {
            SharedPreferences editPrefs = this.sharedPreferences;
            // The state is queried again rather than reused, so the saved snapshot holds the
            // values at save time.
            GpsState currentGpsState = this.gpsStateProvider.getGpsState();
            Intrinsics.checkNotNullParameter(currentGpsState, "<this>");
            int gpsCode;
            switch (currentGpsState.ordinal()) {
                case 0: gpsCode = 0; break;
                case 1: gpsCode = 1; break;
                case 2: gpsCode = 2; break;
                case 3: gpsCode = 3; break;
                default: throw new NoWhenBranchMatchedException();
            }

            String activityPerm = this.buildMaster.isApi29OrLater() ?
                    "android.permission.ACTIVITY_RECOGNITION" :
                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
            int activityCode = this.permissionChecker.accepts(activityPerm) ? 1 : 0;
            int phoneCode = this.permissionChecker.accepts("android.permission.READ_PHONE_STATE") ? 1 : 0;
            int bluetoothCode = this.buildMaster.isApi31OrLater() ?
                    (this.permissionChecker.accepts("android.permission.BLUETOOTH_CONNECT") ? 1 : 0) : -1;

            PermissionState newState = new PermissionState(gpsCode, activityCode, phoneCode, bluetoothCode);
            Gson gson = this.gson;
            Intrinsics.checkNotNullParameter(gson, "gson");
            String newJson = gson.toJson(newState);
            Intrinsics.checkNotNullExpressionValue(newJson, "toJson(...)");

            Intrinsics.checkNotNullParameter(editPrefs, "<this>");

            synchronized (PrefsLock.INSTANCE) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next call sees the new snapshot even before the write
                // finishes.
                editPrefs.edit().putString("last_permission_state", newJson).apply();
            }
        }
        return change;
    }
}
