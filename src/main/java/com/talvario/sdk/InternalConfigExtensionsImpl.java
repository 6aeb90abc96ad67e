/*
 * Answers each InternalConfigExtensions query by reading one key from the Sp preferences on every
 * call, so a value the backend stores later is seen at once without rebuilding the object. An
 * absent key falls back to the default written beside it; numeric reads pass that default both as
 * a number and as its string form.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.util.Sp;

/**
 * {@link InternalConfigExtensions} read from the configuration values the backend sends (kept in
 * {@link Sp} under snake_case names such as tag_mule_mode_enabled), with a default for each.
 */
public class InternalConfigExtensionsImpl implements InternalConfigExtensions {
    private final Context context;

    public InternalConfigExtensionsImpl(Context context) {
        this.context = context;
    }

    /**
     * Fetched anew for each read instead of being cached in a field, so it follows whatever Sp.get
     * returns for the held context.
     */
    private SharedPreferences sp() {
        return Sp.get(context);
    }

    @Override
    public boolean isTagMuleModeEnabled() {
        // Shares this key and default with InternalConfiguration.isTagMuleModeEnabled, so both
        // classes report the same value.
        return Sp.getBooleanPreference(sp(), "tag_mule_mode_enabled", false);
    }

    @Override
    public String getSensorFlowConfigJson() {
        // Gives the empty string, not null, when no JSON was stored, so a caller gets an empty
        // string rather than null.
        return sp().getString("sensor_flow_config_json", "");
    }

    @Override
    public String getFilterEngineConfigJson() {
        return sp().getString("filter_engine_config_json", "");
    }

    @Override
    public int getMaxTickUploadFileSize() {
        // 10485760 equals 10 * 1024 * 1024, the same default InternalConfiguration gives this key,
        // though that class reads it as a long.
        return Sp.getPreferenceAsInteger(sp(), 10485760, "max_tick_upload_file_size", "10485760");
    }

    @Override
    public long getMuleConnectionDelayMs() {
        return Sp.getPreferenceAsLong(sp(), 0L, "mule_connection_delay_ms", "0");
    }

    @Override
    public long getMuleIgnoreReconnectMs() {
        // 3600000 ms is one hour.
        return Sp.getPreferenceAsLong(sp(), 3600000L, "mule_ignore_reconnect_ms", "3600000");
    }

    @Override
    public long getMuleMaxBytesPerDay() {
        // 52428800 is 50 * 1024 * 1024.
        return Sp.getPreferenceAsLong(sp(), 52428800L, "mule_max_bytes_per_day", "52428800");
    }

    @Override
    public int getRssiThresholdForWifiConnectionHealth() {
        return Sp.getPreferenceAsInteger(sp(), -80, "rssi_threshold_for_wifi_connection_health", "-80");
    }

    @Override
    public boolean isWiFiLoggingEnabled() {
        return Sp.getBooleanPreference(sp(), "wi_fi_logging_enabled", false);
    }

    @Override
    public boolean isFailFastEnabled() {
        return Sp.getBooleanPreference(sp(), "fail_fast_enabled", false);
    }

    @Override
    public boolean isJavaSideSensorCollectionEnabled() {
        return Sp.getBooleanPreference(sp(), "java_side_sensor_collection_enabled", false);
    }

    @Override
    public boolean isPhoneTelematicsLoggingEnabled() {
        // This is one of the switches that default to on, like
        // filter_engine_clock_jump_control_enabled and duplicate_service_notification_skipped; the
        // rest here default to off.
        return Sp.getBooleanPreference(sp(), "phone_telematics_logging_enabled", true);
    }

    @Override
    public boolean isFilterEngineClockJumpControlEnabled() {
        return Sp.getBooleanPreference(sp(), "filter_engine_clock_jump_control_enabled", true);
    }

    @Override
    public boolean isTagMuleBackgroundRestrictedEnabled() {
        return Sp.getBooleanPreference(sp(), "tag_mule_background_restricted_enabled", false);
    }

    @Override
    public boolean isBAudioModeInfractionEnabled() {
        return Sp.getBooleanPreference(sp(), "b_audio_mode_infraction_enabled", false);
    }

    @Override
    public boolean isBInfractionEnabled() {
        return Sp.getBooleanPreference(sp(), "b_infraction_enabled", false);
    }

    @Override
    public boolean isPhoneOnlySuppressOnWiFiEnabled() {
        return Sp.getBooleanPreference(sp(), "phone_only_suppress_on_wi_fi_enabled", false);
    }

    @Override
    public boolean isDuplicateServiceNotificationSkipped() {
        return Sp.getBooleanPreference(sp(), "duplicate_service_notification_skipped", true);
    }

    @Override
    public boolean isNullServiceNotificationAllowed() {
        return Sp.getBooleanPreference(sp(), "null_service_notification_allowed", false);
    }

    @Override
    public boolean isBtScanWhileConnectedEnabled() {
        return Sp.getBooleanPreference(sp(), "bt_scan_while_connected_enabled", false);
    }

    @Override
    public boolean isBtPersistentScanEnabled() {
        return Sp.getBooleanPreference(sp(), "bt_persistent_scan_enabled", false);
    }
}
