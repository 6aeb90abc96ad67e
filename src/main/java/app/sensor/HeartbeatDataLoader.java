package app.sensor;

import android.database.Cursor;

import com.google.gson.Gson;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.utils.JsonObjectConverter$versionsFromString$1;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class HeartbeatDataLoader implements Callable {
    public final HeartbeatDao dao;
    public final androidx.room.F_2 sql;

    public HeartbeatDataLoader(HeartbeatDao heartbeatDao, androidx.room.F_2 sql) {
        this.dao = heartbeatDao;
        this.sql = sql;
    }

    /**
     * Maps every row to a HeartbeatData, in cursor order; an empty result gives an empty list.
     */
    @Override
    public final Object call() {
        HeartbeatDao heartbeatDao = this.dao;
        androidx.room.A_2 database = heartbeatDao.database;
        androidx.room.F_2 statement = this.sql;
        Cursor cursor = kotlinx.coroutines.C_2.v(database, statement, false);
        try {
            // Every column below must be present in the query, since each index is read for every
            // row.
            int appVersionIndex = CursorColumns.getColumnIndex(
                    cursor, "app_version");
            int barIndex = CursorColumns.getColumnIndex(
                    cursor, "bar");
            int batteryLevelIndex = CursorColumns.getColumnIndex(
                    cursor, "battery_level");
            int reasonIndex = CursorColumns.getColumnIndex(
                    cursor, "reason");
            int poweredIndex = CursorColumns.getColumnIndex(
                    cursor, "powered");
            int lowPowerModeIndex = CursorColumns.getColumnIndex(
                    cursor, "low_power_mode");
            int appUsagePermIndex = CursorColumns.getColumnIndex(
                    cursor, "app_usage_perm");
            int activityPermIndex = CursorColumns.getColumnIndex(
                    cursor, "activity_perm");
            int bluetoothPermIndex = CursorColumns.getColumnIndex(
                    cursor, "bluetooth_perm");
            int gpsLocIndex = CursorColumns.getColumnIndex(
                    cursor, "gps_loc");
            int userNotifyIndex = CursorColumns.getColumnIndex(
                    cursor, "user_notify");
            int phoneCallPermIndex = CursorColumns.getColumnIndex(
                    cursor, "phone_call_perm");
            int smsPermIndex = CursorColumns.getColumnIndex(
                    cursor, "sms_perm");
            int wifiLocIndex = CursorColumns.getColumnIndex(
                    cursor, "wifi_loc");
            int pushEnabledIndex = CursorColumns.getColumnIndex(
                    cursor, "push_enabled");
            int sdkVersionIndex = CursorColumns.getColumnIndex(
                    cursor, "sdk_version");
            int timeUnixEpochIndex = CursorColumns.getColumnIndex(
                    cursor, "time_unix_epoch");
            int timeZoneIndex = CursorColumns.getColumnIndex(
                    cursor, "time_zone");
            int trackingStateIndex = CursorColumns.getColumnIndex(
                    cursor, "tracking_state");
            int trackingConfigVersionIndex = CursorColumns.getColumnIndex(
                    cursor, "tracking_config_version");
            int pushIdIndex = CursorColumns.getColumnIndex(
                    cursor, "push_id");
            int pushNameIndex = CursorColumns.getColumnIndex(
                    cursor, "push_name");
            int pushNotificationConfigIdIndex = CursorColumns.getColumnIndex(
                    cursor, "push_notification_config_id");
            int osVersionIndex = CursorColumns.getColumnIndex(
                    cursor, "os_version");
            int deviceModelIndex = CursorColumns.getColumnIndex(
                    cursor, "device_model");
            int deviceTypeIndex = CursorColumns.getColumnIndex(
                    cursor, "device_type");
            int idIndex = CursorColumns.getColumnIndex(
                    cursor, "id");
            int gpsCrashEnabledIndex = CursorColumns.getColumnIndex(
                    cursor, "gps_crash_enabled");
            int enhancedTripDataEnabledIndex = CursorColumns.getColumnIndex(
                    cursor, "enhanced_trip_data_enabled");
            int hardBrakeAlertEnabledIndex = CursorColumns.getColumnIndex(
                    cursor, "hard_brake_alert_enabled");
            int batteryOptimizationDisabledIndex = CursorColumns.getColumnIndex(
                    cursor, "battery_optimization_disabled");
            int autoPermRemovalIndex = CursorColumns.getColumnIndex(
                    cursor, "auto_perm_removal");
            int sdkModeIndex = CursorColumns.getColumnIndex(
                    cursor, "sdk_mode");
            int standbyStateIndex = CursorColumns.getColumnIndex(
                    cursor, "standby_state");
            int locationAccuracyIndex = CursorColumns.getColumnIndex(
                    cursor, "location_accuracy");
            int versionsIndex = CursorColumns.getColumnIndex(
                    cursor, "versions");
            int pipelineConfigIndex = CursorColumns.getColumnIndex(
                    cursor, "pipeline_config");
            int feJavaSensorCollectionIndex = CursorColumns.getColumnIndex(
                    cursor, "fe_java_sensor_collection");
            int extDriveDetectorIndex = CursorColumns.getColumnIndex(
                    cursor, "ext_drive_detector");
            int sensorflowConfigSha256Index = CursorColumns.getColumnIndex(
                    cursor, "sensorflow_config_sha256");
            // The row count only sizes the list in advance.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Flags such as powered and the permission columns are read as ints and passed on
            // without conversion to booleans.
            while (cursor.moveToNext()) {
                String appVersion = cursor.getString(appVersionIndex);
                int bar = cursor.getInt(barIndex);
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
                // The epoch time is a long; the time zone column is read as an int.
                long timeUnixEpoch = cursor.getLong(timeUnixEpochIndex);
                int timeZone = cursor.getInt(timeZoneIndex);
                String trackingState = cursor.getString(trackingStateIndex);
                String trackingConfigVersion = cursor.getString(trackingConfigVersionIndex);
                // Only push_id, push_name, push_notification_config_id and
                // sensorflow_config_sha256 are read as nullable; the other string columns come
                // back from getString unchanged.
                String pushId = cursor.isNull(pushIdIndex) ? null : cursor.getString(pushIdIndex);
                String pushName = cursor.isNull(pushNameIndex) ? null : cursor.getString(pushNameIndex);
                String pushNotificationConfigId = cursor.isNull(pushNotificationConfigIdIndex)
                        ? null : cursor.getString(pushNotificationConfigIdIndex);
                String osVersion = cursor.getString(osVersionIndex);
                String deviceModel = cursor.getString(deviceModelIndex);
                String deviceType = cursor.getString(deviceTypeIndex);
                long id = cursor.getLong(idIndex);
                // The three phone feature flags are grouped into one nested object, in this
                // argument order.
                HeartbeatData.HeartbeatOnPhoneFeatures heartbeatOnPhoneFeatures = new HeartbeatData.HeartbeatOnPhoneFeatures(
                        cursor.getInt(gpsCrashEnabledIndex),
                        cursor.getInt(enhancedTripDataEnabledIndex),
                        cursor.getInt(hardBrakeAlertEnabledIndex));
                int batteryOptimizationDisabled = cursor.getInt(batteryOptimizationDisabledIndex);
                int autoPermRemoval = cursor.getInt(autoPermRemovalIndex);
                String sdkMode = cursor.getString(sdkModeIndex);
                int standbyState = cursor.getInt(standbyStateIndex);
                int locationAccuracy = cursor.getInt(locationAccuracyIndex);
                String versionsJson = cursor.getString(versionsIndex);
                heartbeatDao.converter.getClass();
                // A null versions column throws instead of yielding an empty map.
                NullChecks.checkNotNullParameter(versionsJson, "value");
                Object versions = ((Gson) SensorDefaults.defaultFlow.getValue()).fromJson(
                        versionsJson, new JsonObjectConverter$versionsFromString$1().getType());
                // JSON that parses to null also throws, so a row with the literal null is never
                // returned.
                NullChecks.checkNotNullExpressionValue(versions, "fromJson(...)");
                // The argument order must match the HeartbeatData constructor exactly, because
                // most neighbouring values share a type.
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
            return arrayList;
        } finally {
            cursor.close();
            statement.q();
        }
    }
}
