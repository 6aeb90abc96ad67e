/*
 * Serves Configuration reads from one process-wide instance. Values the host gave at SDK setup
 * come from Sdk's ServiceConfiguration. Most other settings share one Sp preferences file, read
 * through bool() with a per-key default. Server values arrive as strings through
 * setServerConfiguration and defaults through setConfigurationDefaults, while local switches come
 * through the setters, all into that same file. Before Sdk is initialized, service() yields null
 * and the host-derived getters fall back to no API key, release mode and an inline endpoint. The
 * device ID lives in Sp's persisted preferences, and the push-notification activity in
 * InternalConfiguration.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.ServiceConfiguration;
import com.talvario.sdk.types.TagEncryptionMode;
import com.talvario.sdk.util.Sp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The SDK's {@link Configuration}: the host's {@link ServiceConfiguration} (endpoint, API key),
 * the values the backend sends (stored as strings in {@link Sp}) and the user's and the app's
 * local switches.
 */
public class AppConfiguration implements Configuration {
    public static final boolean PREF_RECORD_MAGNETOMETER_DEFAULT = false;
    public static final boolean PREF_RECORD_PRESSURE_DEFAULT = false;
    public static final boolean PREF_RECORD_QUATERNION_DEFAULT = false;
    public static final String SDK_VERSION = "1.0.0";

    private static final String TAG = "AppConfiguration";
    private static final String KEY_DEVICE_ID = "cmt_device_id";
    private static AppConfiguration instance;

    private final Context context;
    private final SharedPreferences sp;

    /**
     * The first caller's context builds the instance, and later calls return it whatever context
     * they pass. Synchronized so that two first calls cannot build two instances.
     */
    public static synchronized Configuration getConfiguration(Context context) {
        if (instance == null) {
            instance = new AppConfiguration(context);
        }
        return instance;
    }

    /** Asks the backend for the configuration again now. */
    public static void refreshConfig(Context context) {
        // Each call starts a new thread, so the fetch does not block the caller, and repeated
        // calls can run fetches side by side.
        new Thread(() -> ConfigFetcher.get(context).fetch(), "refreshConfig").start();
    }

    AppConfiguration(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sp = Sp.get(this.context);
    }

    private ServiceConfiguration service() {
        // Null until Sdk is initialized, and every caller checks for null and picks its own
        // fallback.
        return Sdk.isInitialized() ? Sdk.getServiceConfiguration() : null;
    }

    /**
     * Shared read path for the boolean switches, with def passed to Sp.getBooleanPreference for a
     * missing key.
     */
    private boolean bool(String key, boolean def) {
        return Sp.getBooleanPreference(sp, key, def);
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    @Override
    public String getAppVersion() {
        // Any failure of the package lookup yields null instead of an exception.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getVersionCode() {
        try {
            // Same lookup as getAppVersion, but a failure gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getApiKey() {
        ServiceConfiguration s = service();
        return s != null ? s.getCmtApiKey() : null;
    }

    @Override
    public boolean hasApiKey() {
        String key = getApiKey();
        // False before initialization and also for an empty key.
        return key != null && !key.isEmpty();
    }

    @Override
    public synchronized String getDeviceID() {
        SharedPreferences persisted = Sp.getPersisted(context);
        String id = persisted.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            persisted.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    @Override
    public String getProdVersionOrDev() {
        // With no ServiceConfiguration, isReleaseMode is true, so this returns the app version,
        // not "dev".
        return isReleaseMode() ? getAppVersion() : "dev";
    }

    @Override
    public String getEndpoint() {
        // A non-empty endpoint_override wins over the host's endpoint, and an empty string counts
        // as no override.
        String override = sp.getString("endpoint_override", null);
        if (override != null && !override.isEmpty()) {
            return override;
        }
        ServiceConfiguration s = service();
        // Before initialization the endpoint comes from an inline ServiceConfiguration whose other
        // methods return null, so the result is whatever getEndpoint that type supplies by itself.
        return s != null ? s.getEndpoint() : new ServiceConfiguration() {
            @Override
            public String getCmtApiKey() {
                return null;
            }

            @Override
            public android.content.ComponentName getTripRecordingService() {
                return null;
            }

            @Override
            public android.content.ComponentName getAnomalyReceiver() {
                return null;
            }
        }.getEndpoint();
    }

    /** The activity a tapped push notification opens. */
    public void setComponentNameForPushNotification(android.content.ComponentName component) {
        InternalConfiguration.get(context).setComponentName("PUSH_MESSAGE_NOTIFICATION_OPEN_ACTIVITY", component);
    }

    public android.content.ComponentName getComponentNameForPushNotification() {
        return InternalConfiguration.get(context).getComponentName("PUSH_MESSAGE_NOTIFICATION_OPEN_ACTIVITY");
    }

    @Override
    public boolean canShowToasts() {
        return bool("show_toasts", false);
    }

    @Override
    public void enableToasts(boolean enable) {
        sp.edit().putBoolean("show_toasts", enable).apply();
    }

    @Override
    public boolean isLogcatVerbose() {
        return bool("logcat_verbose", false);
    }

    @Override
    public void enableVerboseLogcat(boolean enable) {
        sp.edit().putBoolean("logcat_verbose", enable).apply();
    }

    @Override
    public boolean isReleaseMode() {
        ServiceConfiguration s = service();
        // An uninitialized SDK counts as release mode.
        return s == null || s.isReleaseMode();
    }

    @Override
    public boolean isServiceForegroundForced() {
        return bool("service_foreground_forced", false);
    }

    @Override
    public boolean isRunningServiceInForegroundPreferred() {
        return bool("run_service_in_foreground", true);
    }

    @Override
    public boolean isUserPreferenceServiceForeground() {
        return bool("user_pref_service_foreground", true);
    }

    @Override
    public boolean doesServiceRunInBackground() {
        // True only when neither forced nor preferred foreground is set. Example: after
        // setRunServiceInBackground(true), run_service_in_foreground is false, yet
        // service_foreground_forced set to true still makes this false.
        return !isServiceForegroundForced() && !isRunningServiceInForegroundPreferred();
    }

    @Override
    public void setUserPreferenceForServiceForeground(boolean enable) {
        sp.edit().putBoolean("user_pref_service_foreground", enable).apply();
    }

    @Override
    public void setRunServiceInBackground(boolean shouldRun) {
        // Stored inverted: running in the background means not preferring the foreground.
        sp.edit().putBoolean("run_service_in_foreground", !shouldRun).apply();
    }

    /** Stores each server value as a string; keys the server no longer sends are dropped. */
    @Override
    public synchronized void setServerConfiguration(HashMap<String, String> configuration) {
        // Only keys recorded by the previous call can be removed, so keys this method never wrote
        // are left alone. Example: previous keys {a, b} and new map {b, c} remove a, write b and
        // c, and record {b, c}. The returned set is only read.
        Set<String> previous = sp.getStringSet("server_config_keys", Collections.emptySet());
        SharedPreferences.Editor editor = sp.edit();
        for (String key : previous) {
            if (!configuration.containsKey(key)) {
                editor.remove(key);
            }
        }
        for (Map.Entry<String, String> e : configuration.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.putStringSet("server_config_keys", new HashSet<>(configuration.keySet()));
        // One apply commits the removals, the new values and the key list together.
        editor.apply();
        CLog.i(TAG, "server configuration set, " + configuration.size() + " values");
    }

    @Override
    public synchronized void setConfigurationDefaults(HashMap<String, Object> defaults, boolean forceApply) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            // Without forceApply only missing keys are written, so stored server or user values
            // survive. String.valueOf turns each value into a string, so Boolean true becomes
            // "true".
            if (forceApply || !sp.contains(e.getKey())) {
                editor.putString(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        editor.apply();
    }

    @Override
    public boolean setActiveDriveDetector(DriveDetectorType activeDriveDetector) {
        // Returns false and writes nothing when the detector is unchanged; otherwise stores its
        // name and returns true. Expects a non-null detector.
        if (activeDriveDetector == getActiveDriveDetector()) {
            return false;
        }
        sp.edit().putString("active_drive_detector", activeDriveDetector.name()).apply();
        return true;
    }

    @Override
    public DriveDetectorType getActiveDriveDetector() {
        // Reads through getAll so a value stored as a non-string type is also accepted, where
        // getString would throw ClassCastException.
        String value = sp.getAll().get("active_drive_detector") == null ? null : String.valueOf(sp.getAll().get("active_drive_detector"));
        if (value != null) {
            try {
                // Trimmed and upper-cased, so " tag " maps to TAG. An unknown name falls through
                // to PHONE_ONLY, as does a missing key.
                return DriveDetectorType.valueOf(value.trim().toUpperCase(java.util.Locale.US));
            } catch (IllegalArgumentException ignored) {
                // unknown value: default below
            }
        }
        return DriveDetectorType.PHONE_ONLY;
    }

    @Override
    public boolean isSvrEnabledByServer() {
        return bool("svr_enabled", false);
    }

    @Override
    public boolean isSvrEnabledByClient() {
        return bool("svr_enabled_by_client", true);
    }

    @Override
    public boolean isSvrEnabled() {
        // The server default is false and the client default is true, so SVR stays off until the
        // server sends svr_enabled.
        return isSvrEnabledByServer() && isSvrEnabledByClient();
    }

    @Override
    public void setSvrEnabledByClient(boolean enabled) {
        sp.edit().putBoolean("svr_enabled_by_client", enabled).apply();
    }

    @Override
    public boolean isUploadOnWifiOnly() {
        return bool("upload_on_wifi_only", false);
    }

    @Override
    public void setUploadOnWifiOnly(boolean enabled) {
        sp.edit().putBoolean("upload_on_wifi_only", enabled).apply();
    }

    @Override
    public void setDriveDetectionAllowedByClient(boolean allowed, String location) {
        CLog.i(TAG, "drive detection allowed by client=" + allowed + " from " + location);
        sp.edit().putBoolean("drive_detection_allowed_by_client", allowed).apply();
    }

    @Override
    public boolean isDriveDetectionAllowedByServer() {
        // Drive detection defaults to allowed on both the server and the client side until a
        // stored value says otherwise.
        return bool("drive_detection_enabled", true);
    }

    @Override
    public boolean isDriveDetectionAllowedByClient() {
        return bool("drive_detection_allowed_by_client", true);
    }

    @Override
    public boolean isCustomDriveIdEnabled() {
        return bool("custom_drive_id_enabled", false);
    }

    @Deprecated
    @Override
    public boolean isNoLoEnabledByServer() {
        return bool("nolo_enabled", false);
    }

    @Deprecated
    @Override
    public boolean isNoLoEnabledByClient() {
        return bool("nolo_enabled_by_client", true);
    }

    @Deprecated
    @Override
    public boolean isNoLoEnabled() {
        // Needs both the server and the client switch, like isSvrEnabled.
        return isNoLoEnabledByServer() && isNoLoEnabledByClient();
    }

    @Deprecated
    @Override
    public void setNoLoEnabledByClient(boolean enabled) {
        sp.edit().putBoolean("nolo_enabled_by_client", enabled).apply();
    }

    @Override
    public Set<String> getValidCountries() {
        // Example: "us, ca,," gives {US, CA}, because blank entries are skipped; a missing key
        // yields an empty set.
        String value = sp.getString("valid_countries", "");
        Set<String> countries = new HashSet<>();
        for (String c : value.split(",")) {
            if (!c.trim().isEmpty()) {
                countries.add(c.trim().toUpperCase(java.util.Locale.US));
            }
        }
        return countries;
    }

    @Override
    public boolean isManualRecordEnabled() {
        return bool("manual_record_enabled", false);
    }

    @Override
    public List<Short> getTagCompanyIds() {
        List<Short> ids = new ArrayList<>();
        // Entries that are not numbers or fall outside the short range, such as 40000, which is
        // above 32767, are logged and skipped while valid ones stay. Example: "12,abc" gives [12].
        for (String s : sp.getString("tag_company_ids", "").split(",")) {
            try {
                if (!s.trim().isEmpty()) {
                    ids.add(Short.parseShort(s.trim()));
                }
            } catch (NumberFormatException e) {
                CLog.w(TAG, "bad tag company id " + s);
            }
        }
        return ids;
    }

    @Override
    public boolean isFleetUser() {
        return bool("fleet_user", false);
    }

    @Override
    public void setOverrideTagUuid(byte[] uuid) {
        // A null UUID stores null, which SharedPreferences treats as removing the key, so the
        // getter returns null again. Bytes are stored as Base64 without line breaks.
        sp.edit().putString("override_tag_uuid", uuid == null ? null : Base64.encodeToString(uuid, Base64.NO_WRAP)).apply();
    }

    @Override
    public byte[] getOverrideTagUuid() {
        String value = sp.getString("override_tag_uuid", null);
        // Decodes with the same NO_WRAP flag used when writing.
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    @Override
    public void setRecordBicycleTrips(boolean enabled) {
        sp.edit().putBoolean("record_bicycle_trips", enabled).apply();
    }

    @Override
    public boolean isRecordBicycleTrips() {
        return bool("record_bicycle_trips", false);
    }

    @Override
    public TagEncryptionMode getTagEncryptionMode() {
        try {
            // A stored name that matches no TagEncryptionMode constant falls back to OPTIONAL, as
            // does a missing key.
            return TagEncryptionMode.valueOf(sp.getString("tag_encryption_mode", "OPTIONAL"));
        } catch (IllegalArgumentException e) {
            return TagEncryptionMode.OPTIONAL;
        }
    }

    @Override
    public int getMinBatteryLevelToStartTrip() {
        // 15 is passed both as an int and as a string default for the stored value.
        return Sp.getPreferenceAsInteger(sp, 15, "min_battery_level_to_start_trip", "15");
    }

    @Override
    public String toString() {
        // Built from live reads, so it shows the endpoint, detector and countries as they are at
        // call time.
        return "AppConfiguration endpoint=" + getEndpoint() + " detector=" + getActiveDriveDetector()
                + " countries=" + Arrays.toString(getValidCountries().toArray());
    }
}
