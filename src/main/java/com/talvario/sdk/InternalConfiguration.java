/*
 * Wraps one SharedPreferences from Sp in a process-wide instance and turns each setting into a
 * typed getter over a fixed key and default, read afresh on every call. Three helpers do the
 * reading for booleans, longs and ints, and two methods store and load ComponentNames as flattened
 * strings under keys the caller chooses. Whichever get method runs first fixes the preferences
 * used from then on.
 */
package com.talvario.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.util.Sp;

/**
 * The SDK's internal switches and timings, read from the configuration values the backend sends
 * (kept in {@link Sp}); each has a default for when the backend sends none.
 */
public class InternalConfiguration {
    private static InternalConfiguration instance;
    private final SharedPreferences sp;

    InternalConfiguration(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized InternalConfiguration get(Context context) {
        if (instance == null) {
            // Only the first call builds the instance; later contexts are ignored, and get()
            // returns this same object.
            instance = new InternalConfiguration(Sp.get(context));
        }
        return instance;
    }

    /** The instance of the context seen last. */
    public static synchronized InternalConfiguration get() {
        // Used when no Context is at hand; if get(Context) already ran, its instance is returned
        // unchanged.
        if (instance == null) {
            instance = new InternalConfiguration(Sp.get());
        }
        return instance;
    }

    private boolean bool(String key, boolean def) {
        return Sp.getBooleanPreference(sp, key, def);
    }

    private long lng(String key, long def) {
        // The string default is derived from def, so the numeric and string forms can never
        // disagree.
        return Sp.getPreferenceAsLong(sp, def, key, Long.toString(def));
    }

    private int integer(String key, int def) {
        return Sp.getPreferenceAsInteger(sp, def, key, Integer.toString(def));
    }

    /** A component the app registered under key (as "package/class"), or null. */
    public ComponentName getComponentName(String key) {
        String value = sp.getString(key, null);
        // unflattenFromString returns null for text without a '/', so a malformed stored value
        // reads like an absent one.
        return value == null ? null : ComponentName.unflattenFromString(value);
    }

    public void setComponentName(String key, ComponentName component) {
        // Storing null removes the key, so a later getComponentName(key) returns null.
        sp.edit().putString(key, component == null ? null : component.flattenToString()).apply();
    }

    public boolean areAutomaticLocationUpdatesEnabled() {
        return bool("automatic_location_updates_enabled", false);
    }

    public long getAutomaticLocationPostDelayPeriod() {
        return lng("automatic_location_post_delay_period", 5 * 60 * 1000L);
    }

    public boolean isLocationLoggingEnabled() {
        return bool("location_logging_enabled", false);
    }

    public boolean isPhoneOnlyLiveTrackingEnabled() {
        return bool("phone_only_live_tracking_enabled", false);
    }

    public boolean isTagLiveTrackingEnabled() {
        return bool("tag_live_tracking_enabled", false);
    }

    public boolean isPhoneTelematicsLoggingEnabled() {
        return bool("phone_telematics_logging_enabled", true);
    }

    public boolean isWiFiLoggingEnabled() {
        return bool("wifi_logging_enabled", false);
    }

    public boolean isImpactAlertReportTicksMode() {
        return bool("impact_alert_report_ticks_mode", false);
    }

    public int getInterruptedTripWaitMinutes() {
        return integer("interrupted_trip_wait_minutes", 15);
    }

    public long getTagConnectionDelayLowBatteryOrNoLocation() {
        return lng("tag_connection_delay_low_battery_or_no_location", 0L);
    }

    public long getTagConnectionDelayNotOnPolicy() {
        return lng("tag_connection_delay_not_on_policy", 0L);
    }

    public long getTagConnectionDelayPrimaryDriver() {
        return lng("tag_connection_delay_primary_driver", 0L);
    }

    public long getTagConnectionDelaySecondaryDriver() {
        return lng("tag_connection_delay_secondary_driver", 0L);
    }

    public long getTagConnectionDelayResetMillis() {
        // 24 * 60 * 60 * 1000 = 86400000 ms, one day.
        return lng("tag_connection_delay_reset_millis", 24 * 60 * 60 * 1000L);
    }

    public long getMaxTickUploadFileSize() {
        // Same key as InternalConfigExtensionsImpl.getMaxTickUploadFileSize, which reads it as an
        // int with the equal default 10485760.
        return lng("max_tick_upload_file_size", 10L * 1024 * 1024);
    }

    /** How many device events the local table keeps before the oldest are dropped. */
    public int getMaxRetainedDeviceEvents() {
        // The value is read as a long and narrowed, so a stored value above Integer.MAX_VALUE
        // keeps only its low 32 bits.
        return (int) lng("max_retained_device_events", 1000L);
    }

    public boolean isBtPersistentScanEnabled() {
        return bool("bt_persistent_scan_enabled", false);
    }

    public boolean isTagMuleModeEnabled() {
        return bool("tag_mule_mode_enabled", false);
    }

    public boolean isTagMuleBackgroundRestrictedEnabled() {
        return bool("tag_mule_background_restricted_enabled", false);
    }

    /** Until when (epoch ms) the backend asked the SDK to stop its uploads; 0 for never. */
    public long getCircuitOpenUntil() {
        return lng("circuit_breaker_open_until", 0L);
    }
}
