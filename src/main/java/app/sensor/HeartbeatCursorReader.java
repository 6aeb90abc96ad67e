/*
 * Runs a Room query against the heartbeat DAO's database and turns each result row into a
 * HeartbeatData, returned as a list in cursor order. call() first resolves every column index by
 * name, then walks the cursor once. It reads the flat columns directly and builds two nested
 * objects per row: on-phone feature flags, and additional info whose versions column is JSON
 * decoded with Gson into a string map. The cursor is closed and the query released in a finally
 * block, both when the rows are read and when an exception escapes.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * call() returns a raw ArrayList of HeartbeatData, which is empty when the query matches no rows.
 */
public final class HeartbeatCursorReader implements Callable {
    public final HeartbeatDao dao;
    /**
     * Released at the end of every call(), whether the call succeeds or throws.
     */
    public final RoomSQLiteQuery query;

    public HeartbeatCursorReader(HeartbeatDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase database = this.dao.database;
        // The false argument tells DBUtil not to copy the result into an in-memory cursor. The
        // null cancellation signal means the read cannot be cancelled.
        Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, false, null);
        try {
            // Each index is looked up once, outside the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when the result lacks a column, so the query must select
            // every column named here, including the extras from pipeline_config onward.
            int wAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
            int wBar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bar");
            int wBatteryLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int wReason = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int wPowered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "powered");
            int wLowPowerMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "low_power_mode");
            int wAppUsagePerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "app_usage_perm");
            int wActivityPerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activity_perm");
            int wBluetoothPerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth_perm");
            int wGpsLoc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gps_loc");
            int wUserNotify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_notify");
            int wPhoneCallPerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phone_call_perm");
            int wSmsPerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sms_perm");
            int wWifiLoc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wifi_loc");
            int wPushEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "push_enabled");
            int wSdkVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sdk_version");
            int wTimeUnixEpoch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_unix_epoch");
            int wTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_zone");
            int wTrackingState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tracking_state");
            int wTrackingConfigVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tracking_config_version");
            int wPushId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "push_id");
            int wPushName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "push_name");
            int wPushNotificationConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "push_notification_config_id");
            int wOsVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "os_version");
            int wDeviceModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "device_model");
            int wDeviceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            int wId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int wGpsCrashEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gps_crash_enabled");
            int wEnhancedTripDataEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_trip_data_enabled");
            int wHardBrakeAlertEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hard_brake_alert_enabled");
            int wBatteryOptimizationDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "battery_optimization_disabled");
            int wAutoPermRemoval = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "auto_perm_removal");
            int wSdkMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sdk_mode");
            int wStandbyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "standby_state");
            int wLocationAccuracy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location_accuracy");
            int wVersions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "versions");
            int wPipelineConfig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pipeline_config");
            int wFeJavaSensorCollection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fe_java_sensor_collection");
            int wExtDriveDetector = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ext_drive_detector");
            int wSensorflowConfigSha256 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sensorflow_config_sha256");
            // The list capacity is taken from the row count, so the list does not grow while it
            // fills.
            ArrayList list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // Flag-like columns such as powered or the permission columns are passed on as raw
                // ints, not converted to booleans.
                String appVersion = cursor.getString(wAppVersion);
                int bar = cursor.getInt(wBar);
                float batteryLevel = cursor.getFloat(wBatteryLevel);
                String reason = cursor.getString(wReason);
                int powered = cursor.getInt(wPowered);
                int lowPowerMode = cursor.getInt(wLowPowerMode);
                int appUsagePerm = cursor.getInt(wAppUsagePerm);
                int activityPerm = cursor.getInt(wActivityPerm);
                int bluetoothPerm = cursor.getInt(wBluetoothPerm);
                int gpsLoc = cursor.getInt(wGpsLoc);
                int userNotify = cursor.getInt(wUserNotify);
                int phoneCallPerm = cursor.getInt(wPhoneCallPerm);
                int smsPerm = cursor.getInt(wSmsPerm);
                int wifiLoc = cursor.getInt(wWifiLoc);
                int pushEnabled = cursor.getInt(wPushEnabled);
                String sdkVersion = cursor.getString(wSdkVersion);
                long timeUnixEpoch = cursor.getLong(wTimeUnixEpoch);
                int timeZone = cursor.getInt(wTimeZone);
                String trackingState = cursor.getString(wTrackingState);
                String trackingConfigVersion = cursor.getString(wTrackingConfigVersion);
                // push_id, push_name, push_notification_config_id and sensorflow_config_sha256 are
                // the only columns tested with isNull; each turns SQL NULL into a Java null.
                String pushId = cursor.isNull(wPushId) ? null : cursor.getString(wPushId);
                String pushName = cursor.isNull(wPushName) ? null : cursor.getString(wPushName);
                String pushNotificationConfigId = cursor.isNull(wPushNotificationConfigId) ? null : cursor.getString(wPushNotificationConfigId);
                String osVersion = cursor.getString(wOsVersion);
                String deviceModel = cursor.getString(wDeviceModel);
                String deviceType = cursor.getString(wDeviceType);
                long id = cursor.getLong(wId);
                int gpsCrashEnabled = cursor.getInt(wGpsCrashEnabled);
                int enhancedTripDataEnabled = cursor.getInt(wEnhancedTripDataEnabled);
                // hard_brake_alert_enabled is read inline as the third argument. The order
                // gpsCrash, enhancedTripData, hardBrake must match the HeartbeatOnPhoneFeatures
                // constructor.
                HeartbeatData.HeartbeatOnPhoneFeatures onPhoneFeatures = new HeartbeatData.HeartbeatOnPhoneFeatures(gpsCrashEnabled, enhancedTripDataEnabled, cursor.getInt(wHardBrakeAlertEnabled));
                int batteryOptimizationDisabled = cursor.getInt(wBatteryOptimizationDisabled);
                int autoPermRemoval = cursor.getInt(wAutoPermRemoval);
                String sdkMode = cursor.getString(wSdkMode);
                int standbyState = cursor.getInt(wStandbyState);
                int locationAccuracy = cursor.getInt(wLocationAccuracy);
                String value = cursor.getString(wVersions);
                HeartbeatDao heartbeatDao = this.dao;
                // getClass() on the converter acts only as a null check: it throws
                // NullPointerException if the DAO has no converter, before any JSON is parsed. The
                // decoding itself uses the Gson instance from SensorDefaults.defaultFlow.
                heartbeatDao.converter.getClass();
                // A null versions column fails here with a NullPointerException and never reaches
                // Gson.
                Intrinsics.checkNotNullParameter(value, "value");
                // The anonymous TypeToken subclass carries the generic type Map<String, String>,
                // so Gson builds a string-to-string map; for example {"a":"1"} becomes a map from
                // a to 1. Malformed JSON throws from Gson and aborts the whole read.
                Object parsed = ((Gson) SensorDefaults.defaultFlow.getValue()).fromJson(value, new com.google.gson.reflect.TypeToken<java.util.Map<String, String>>() {}.getType());
                // Gson returns null for input such as the JSON literal null. This check turns that
                // into an exception, so every row's versions map is non-null.
                Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                // Additional info combines the decoded map with pipeline_config, the two int
                // feature switches and the nullable sha256 string.
                HeartbeatData.HeartbeatAdditionalInfo additionalInfo = new HeartbeatData.HeartbeatAdditionalInfo(batteryOptimizationDisabled, autoPermRemoval, sdkMode, standbyState, locationAccuracy, ((Map)parsed), cursor.getString(wPipelineConfig), cursor.getInt(wFeJavaSensorCollection), cursor.getInt(wExtDriveDetector), (cursor.isNull(wSensorflowConfigSha256) ? null : cursor.getString(wSensorflowConfigSha256)));
                // id is passed last, after additionalInfo, following the HeartbeatData constructor
                // order rather than the column order.
                list.add(new HeartbeatData(appVersion, bar, batteryLevel, reason, powered, lowPowerMode, appUsagePerm, activityPerm, bluetoothPerm, gpsLoc, userNotify, phoneCallPerm, smsPerm, wifiLoc, pushEnabled, sdkVersion, timeUnixEpoch, timeZone, trackingState, trackingConfigVersion, onPhoneFeatures, pushId, pushName, pushNotificationConfigId, osVersion, deviceModel, deviceType, additionalInfo, id));
            }
            return list;
        }
        finally {
            // Runs after the list is built, so the returned data stays usable while the cursor
            // does not.
            cursor.close();
            this.query.release();
        }
    }
}
