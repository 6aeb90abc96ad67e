/*
 * Writes heartbeat records into the HeartbeatData table through Room's insertion adapter.
 * createQuery supplies the SQL, and bind fills its forty placeholders from one record, flattening
 * the nested feature and additional-info objects into plain columns. The DAO passed in is kept
 * only to reach its converter. The versions map is stored as a JSON string produced by the shared
 * Gson in SensorDefaults.
 */
package app.sensor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import com.google.gson.Gson;

import java.util.Map;


public final class HeartbeatInsertAdapter extends EntityInsertionAdapter<HeartbeatData> {
    public final HeartbeatDao converter;

    public HeartbeatInsertAdapter(HeartbeatDao heartbeatDatabase, RoomDatabase database) {
        super(database);
        this.converter = heartbeatDatabase;
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a primary or unique key replaces the
        // stored row instead of failing. The 27th placeholder, id, is wrapped in nullif, so a
        // record with id 0 is written as NULL; SQLite replaces that NULL with a new rowid if the
        // column is an integer primary key.
        return "INSERT OR REPLACE INTO `HeartbeatData` (`app_version`,`bar`,`battery_level`,`reason`,`powered`,`low_power_mode`,`app_usage_perm`,`activity_perm`,`bluetooth_perm`,`gps_loc`,`user_notify`,`phone_call_perm`,`sms_perm`,`wifi_loc`,`push_enabled`,`sdk_version`,`time_unix_epoch`,`time_zone`,`tracking_state`,`tracking_config_version`,`push_id`,`push_name`,`push_notification_config_id`,`os_version`,`device_model`,`device_type`,`id`,`gps_crash_enabled`,`enhanced_trip_data_enabled`,`hard_brake_alert_enabled`,`battery_optimization_disabled`,`auto_perm_removal`,`sdk_mode`,`standby_state`,`location_accuracy`,`versions`,`pipeline_config`,`fe_java_sensor_collection`,`ext_drive_detector`,`sensorflow_config_sha256`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, HeartbeatData heartbeatData) {
        HeartbeatData heartbeatData2 = heartbeatData;
        // Placeholder indexes follow the column list in createQuery one to one, so adding or
        // moving a column means shifting every later index here too. id is 27, the feature flags
        // are 28 to 30, and the additional info is 31 to 40.
        statement.bindString(1, heartbeatData2.getAppVersion());
        statement.bindLong(2, heartbeatData2.getBackgroundRefresh());
        statement.bindDouble(3, heartbeatData2.getBatteryLevel());
        statement.bindString(4, heartbeatData2.getHeartbeatReason());
        statement.bindLong(5, heartbeatData2.getIsPowered());
        statement.bindLong(6, heartbeatData2.getLowPowerMode());
        statement.bindLong(7, heartbeatData2.getPermissionAppUsage());
        statement.bindLong(8, heartbeatData2.getPermissionActivity());
        statement.bindLong(9, heartbeatData2.getPermissionBluetooth());
        statement.bindLong(10, heartbeatData2.getPermissionGps());
        statement.bindLong(11, heartbeatData2.getPermissionNotify());
        statement.bindLong(12, heartbeatData2.getPermissionPhone());
        statement.bindLong(13, heartbeatData2.getPermissionSms());
        statement.bindLong(14, heartbeatData2.getPermissionWifi());
        statement.bindLong(15, heartbeatData2.getPushEnabled());
        statement.bindString(16, heartbeatData2.getSdkVersion());
        statement.bindLong(17, heartbeatData2.getTimestamp());
        statement.bindLong(18, heartbeatData2.getTimeZone());
        statement.bindString(19, heartbeatData2.getTrackingState());
        statement.bindString(20, heartbeatData2.getVersion());
        // These nullable strings go through bindNull because Android's bindString rejects a null
        // value.
        if (heartbeatData2.getPushNotificationId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, heartbeatData2.getPushNotificationId());
        }
        if (heartbeatData2.getPushNotificationName() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, heartbeatData2.getPushNotificationName());
        }
        if (heartbeatData2.getPushNotificationConfigId() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, heartbeatData2.getPushNotificationConfigId());
        }
        statement.bindString(24, heartbeatData2.getOsVersion());
        statement.bindString(25, heartbeatData2.getDeviceModel());
        statement.bindString(26, heartbeatData2.getDeviceType());
        statement.bindLong(27, heartbeatData2.getId());
        // The features and additional-info objects are dereferenced without a null check, so a
        // record lacking either fails here with a NullPointerException.
        HeartbeatData.HeartbeatOnPhoneFeatures features = heartbeatData2.getOnPhoneFeatures();
        statement.bindLong(28, features.getCrashDetectionEnabled());
        statement.bindLong(29, features.getEnhancedTripDataEnabled());
        statement.bindLong(30, features.getHardBrakeAlertEnabled());
        HeartbeatData.HeartbeatAdditionalInfo info = heartbeatData2.getAdditionalInfo();
        statement.bindLong(31, info.getBatteryOptimizationDisabled());
        statement.bindLong(32, info.getIsAutoRevokeWhitelisted());
        statement.bindString(33, info.getSdkMode());
        statement.bindLong(34, info.getStandbyState());
        statement.bindLong(35, info.getLocationAccuracy());
        SensorDefaults jsonConverter = this.converter.converter;
        Map versions = info.getVersions();
        // The getClass call only makes a null converter fail at this point. The Gson used below
        // comes from the static SensorDefaults.defaultFlow rather than from the converter
        // instance.
        jsonConverter.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versions, "versions");
        // The map is serialized as a JSON object, so versions {"os":"14"} is stored as the text
        // {"os":"14"}. A null map has already thrown at the check above.
        String json = ((Gson) SensorDefaults.defaultFlow.getValue()).toJson(versions);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        statement.bindString(36, json);
        statement.bindString(37, info.getPipelineConfig());
        statement.bindLong(38, info.getFeJavaSensorCollection());
        statement.bindLong(39, info.getExternalDriveDetector());
        if (info.getSensorflowConfigSha256() == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, info.getSensorflowConfigSha256());
        }
    }
}
