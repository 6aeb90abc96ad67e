/*
 * Runs a prepared Room query against the HeartbeatDao's database and maps every row into a
 * HeartbeatData. Three phone-feature columns are grouped into a nested HeartbeatOnPhoneFeatures,
 * and battery, permission-removal, mode and config columns into a nested HeartbeatAdditionalInfo.
 * Column positions are looked up by name once, then each row is read into locals in constructor
 * order; the versions column, stored as JSON text, is parsed with the shared Gson instance into a
 * string map. The cursor is closed and the query released in a finally block, so one loader serves
 * a single call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import com.google.gson.Gson;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class HeartbeatDataLoader implements Callable {
    public final HeartbeatDao dao;
    public final androidx.room.RoomSQLiteQuery sql;

    public HeartbeatDataLoader(HeartbeatDao heartbeatDao, androidx.room.RoomSQLiteQuery sql) {
        this.dao = heartbeatDao;
        this.sql = sql;
    }

    @Override
    public final Object call() {
        HeartbeatDao heartbeatDao = this.dao;
        androidx.room.RoomDatabase database = heartbeatDao.database;
        androidx.room.RoomSQLiteQuery statement = this.sql;
        // The false argument tells DBUtil not to copy the cursor into memory first, and null means
        // no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            // Every lookup goes by column name, so the query's column order does not matter; a
            // missing column gives -1.
            int appVersionIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "app_version");
            int barIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "bar");
            int batteryLevelIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "battery_level");
            int reasonIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "reason");
            int poweredIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "powered");
            int lowPowerModeIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "low_power_mode");
            int appUsagePermIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "app_usage_perm");
            int activityPermIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "activity_perm");
            int bluetoothPermIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "bluetooth_perm");
            int gpsLocIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "gps_loc");
            int userNotifyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "user_notify");
            int phoneCallPermIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "phone_call_perm");
            int smsPermIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "sms_perm");
            int wifiLocIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "wifi_loc");
            int pushEnabledIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "push_enabled");
            int sdkVersionIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "sdk_version");
            int timeUnixEpochIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "time_unix_epoch");
            int timeZoneIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "time_zone");
            int trackingStateIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "tracking_state");
            int trackingConfigVersionIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "tracking_config_version");
            int pushIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "push_id");
            int pushNameIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "push_name");
            int pushNotificationConfigIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "push_notification_config_id");
            int osVersionIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "os_version");
            int deviceModelIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "device_model");
            int deviceTypeIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "device_type");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
            int gpsCrashEnabledIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "gps_crash_enabled");
            int enhancedTripDataEnabledIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "enhanced_trip_data_enabled");
            int hardBrakeAlertEnabledIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "hard_brake_alert_enabled");
            int batteryOptimizationDisabledIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "battery_optimization_disabled");
            int autoPermRemovalIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "auto_perm_removal");
            int sdkModeIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "sdk_mode");
            int standbyStateIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "standby_state");
            int locationAccuracyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "location_accuracy");
            int versionsIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "versions");
            int pipelineConfigIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "pipeline_config");
            int feJavaSensorCollectionIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "fe_java_sensor_collection");
            int extDriveDetectorIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "ext_drive_detector");
            int sensorflowConfigSha256Index = androidx.room.util.CursorUtil.getColumnIndex(cursor, "sensorflow_config_sha256");
            // Sized to the row count; a query with no rows returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String appVersion = cursor.getString(appVersionIndex);
                // Flag-like columns such as bar, powered and the permission columns are read as
                // plain ints and passed through; nothing here checks that they are 0 or 1.
                int bar = cursor.getInt(barIndex);
                // Battery level is read as a float with no scaling.
                float batteryLevel = cursor.getFloat(batteryLevelIndex);
                String reason = cursor.getString(reasonIndex);
                int powered = cursor.getInt(poweredIndex);
                int lowPowerMode = cursor.getInt(lowPowerModeIndex);
                int appUsagePerm = cursor.getInt(appUsagePermIndex);
                int activityPerm = cursor.getInt(activityPermIndex);
                int bluetoothPerm = cursor.getInt(bluetoothPermIndex);
                int gpsLoc = cursor.getInt(gpsLocIndex);
                int userNotify = cursor.getInt(userNotifyIndex);
                int phoneCallPerm = cursor.getInt(phoneCallPermIndex);
                int smsPerm = cursor.getInt(smsPermIndex);
                int wifiLoc = cursor.getInt(wifiLocIndex);
                int pushEnabled = cursor.getInt(pushEnabledIndex);
                String sdkVersion = cursor.getString(sdkVersionIndex);
                // The epoch time is read as a long and passed on without unit conversion.
                long timeUnixEpoch = cursor.getLong(timeUnixEpochIndex);
                // time_zone is stored as an integer, not a zone name, and passed on as read.
                int timeZone = cursor.getInt(timeZoneIndex);
                String trackingState = cursor.getString(trackingStateIndex);
                String trackingConfigVersion = cursor.getString(trackingConfigVersionIndex);
                // Only push_id, push_name, push_notification_config_id and
                // sensorflow_config_sha256 get explicit isNull checks, so a NULL there arrives as
                // null; the other string columns are read with getString directly.
                String pushId = cursor.isNull(pushIdIndex) ? null : cursor.getString(pushIdIndex);
                String pushName = cursor.isNull(pushNameIndex) ? null : cursor.getString(pushNameIndex);
                String pushNotificationConfigId = cursor.isNull(pushNotificationConfigIdIndex)
                        ? null : cursor.getString(pushNotificationConfigIdIndex);
                String osVersion = cursor.getString(osVersionIndex);
                String deviceModel = cursor.getString(deviceModelIndex);
                String deviceType = cursor.getString(deviceTypeIndex);
                long id = cursor.getLong(idIndex);
                // The three feature flags go in the order GPS crash, enhanced trip data, hard
                // brake alert, matching the nested constructor.
                HeartbeatData.HeartbeatOnPhoneFeatures heartbeatOnPhoneFeatures = new HeartbeatData.HeartbeatOnPhoneFeatures(
                        cursor.getInt(gpsCrashEnabledIndex),
                        cursor.getInt(enhancedTripDataEnabledIndex),
                        cursor.getInt(hardBrakeAlertEnabledIndex));
                // These locals feed the nested HeartbeatAdditionalInfo, not the outer object's own
                // fields.
                int batteryOptimizationDisabled = cursor.getInt(batteryOptimizationDisabledIndex);
                int autoPermRemoval = cursor.getInt(autoPermRemovalIndex);
                String sdkMode = cursor.getString(sdkModeIndex);
                int standbyState = cursor.getInt(standbyStateIndex);
                int locationAccuracy = cursor.getInt(locationAccuracyIndex);
                // The versions column holds a JSON object that is decoded below.
                String versionsJson = cursor.getString(versionsIndex);
                // This only dereferences the DAO's converter field, so a null converter fails here
                // even though parsing uses the static Gson.
                heartbeatDao.converter.getClass();
                // A NULL versions column fails at this check instead of reaching Gson.
                Intrinsics.checkNotNullParameter(versionsJson, "value");
                // The TypeToken keeps the Map<String, String> type so Gson builds a
                // string-to-string map.
                Object versions = ((Gson) SensorDefaults.defaultFlow.getValue()).fromJson(
                        versionsJson, new com.google.gson.reflect.TypeToken<java.util.Map<String, String>>() {}.getType());
                // If Gson yields null, this turns it into an exception instead of storing a null
                // map.
                Intrinsics.checkNotNullExpressionValue(versions, "fromJson(...)");
                // The argument order must match the HeartbeatData constructor exactly; many
                // neighbouring arguments share a type (ints, Strings), so a swapped pair would
                // still compile and silently put values in the wrong fields.
                arrayList.add(new HeartbeatData(
                        appVersion,
                        bar,
                        batteryLevel,
                        reason,
                        powered,
                        lowPowerMode,
                        appUsagePerm,
                        activityPerm,
                        bluetoothPerm,
                        gpsLoc,
                        userNotify,
                        phoneCallPerm,
                        smsPerm,
                        wifiLoc,
                        pushEnabled,
                        sdkVersion,
                        timeUnixEpoch,
                        timeZone,
                        trackingState,
                        trackingConfigVersion,
                        heartbeatOnPhoneFeatures,
                        pushId,
                        pushName,
                        pushNotificationConfigId,
                        osVersion,
                        deviceModel,
                        deviceType,
                        new HeartbeatData.HeartbeatAdditionalInfo(
                                batteryOptimizationDisabled,
                                autoPermRemoval,
                                sdkMode,
                                standbyState,
                                locationAccuracy,
                                (Map) versions,
                                cursor.getString(pipelineConfigIndex),
                                cursor.getInt(feJavaSensorCollectionIndex),
                                cursor.getInt(extDriveDetectorIndex),
                                cursor.isNull(sensorflowConfigSha256Index)
                                        ? null : cursor.getString(sensorflowConfigSha256Index)),
                        id));
            }
            // Rows appear in the order the cursor returned them.
            return arrayList;
        } finally {
            // The cursor is closed before the query is released; after release the query goes back
            // to Room's pool, so sql must not be used again.
            cursor.close();
            statement.release();
        }
    }
}
