/*
 * The step lists the user tables in sqlite_master, drops each of them, then runs the sixteen
 * statements in CURRENT_TABLES. SQLite's internal tables, android_metadata and room_master_table
 * are kept, so Room can write the new version and identity hash after migrate returns. The
 * two-argument constructors ignore their second argument and act like the one-argument one.
 */
package app.sensor;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of the sensor engine database's upgrade path (MigrationProvider), from its start version
 * to the current version 13. The tables of the older layouts are not known here, so the step drops
 * the engine's old tables and creates the current ones (SensorEngineDatabase_Impl's layout) empty:
 * samples still waiting for upload in the old tables are lost, the engine collects new ones.
 */
public final class SensorEngineMigration extends Migration {
    /**
     * In migrate these run only after every listed table is dropped, so IF NOT EXISTS never keeps
     * an old table. The column lists must match what Room expects for version 13, or Room's schema
     * check after the migration fails and the database does not open.
     */
    static final String[] CURRENT_TABLES = {
            "CREATE TABLE IF NOT EXISTS `AccelerometerData` (`time_unix_epoch` INTEGER, `accel_x` REAL, `accel_y` REAL, `accel_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ActivityData` (`tracking_config_version` TEXT, `predictions` TEXT, `time_unix_epoch` INTEGER, `tracking_state` TEXT, `battery_level` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `CollectOnlyPeriodData` (`start_time` INTEGER, `encoded_start_time` INTEGER, `end_time` INTEGER, `encoded_end_time` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `HeartbeatData` (`app_version` TEXT, `bar` INTEGER, `battery_level` REAL, `reason` TEXT, `powered` INTEGER, `low_power_mode` INTEGER, `app_usage_perm` INTEGER, `activity_perm` INTEGER, `bluetooth_perm` INTEGER, `gps_loc` INTEGER, `user_notify` INTEGER, `phone_call_perm` INTEGER, `sms_perm` INTEGER, `wifi_loc` INTEGER, `push_enabled` INTEGER, `sdk_version` TEXT, `time_unix_epoch` INTEGER, `time_zone` INTEGER, `tracking_state` TEXT, `tracking_config_version` TEXT, `push_id` TEXT, `push_name` TEXT, `push_notification_config_id` TEXT, `os_version` TEXT, `device_model` TEXT, `device_type` TEXT, `gps_crash_enabled` INTEGER, `enhanced_trip_data_enabled` INTEGER, `hard_brake_alert_enabled` INTEGER, `battery_optimization_disabled` INTEGER, `auto_perm_removal` INTEGER, `sdk_mode` TEXT, `standby_state` INTEGER, `location_accuracy` INTEGER, `versions` TEXT, `pipeline_config` TEXT, `fe_java_sensor_collection` INTEGER, `ext_drive_detector` INTEGER, `sensorflow_config_sha256` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `EventData` (`type` TEXT, `values` TEXT, `time_unix_epoch` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `GeofenceData` (`geofence_id` TEXT, `radius` REAL, `time_unix_epoch` INTEGER, `battery_level` REAL, `exit_reason` TEXT, `exit_distance` REAL, `tracking_state` TEXT, `type` TEXT, `geofence_center_latitude` REAL, `geofence_center_longitude` REAL, `geofence_center_horizontal_accuracy` REAL, `geofence_center_speed` REAL, `geofence_center_source` TEXT, `geofence_trigger_latitude` REAL, `geofence_trigger_longitude` REAL, `geofence_trigger_horizontal_accuracy` REAL, `geofence_trigger_speed` REAL, `geofence_trigger_source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `GravityData` (`time_unix_epoch` INTEGER, `accel_x` REAL, `accel_y` REAL, `accel_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `GyroscopeData` (`time_unix_epoch` INTEGER, `gyro_x` REAL, `gyro_y` REAL, `gyro_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `InfractionData` (`time_unix_epoch` INTEGER, `time_zone` INTEGER, `type` TEXT, `value` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `LocationData` (`altitude` REAL, `battery_level` REAL, `course` REAL, `horizontal_accuracy` REAL, `latitude` REAL, `longitude` REAL, `powered` INTEGER, `speed` REAL, `source` TEXT, `time_unix_epoch` INTEGER, `time_zone` INTEGER, `vertical_accuracy` REAL, `wifi_state` INTEGER, `audio_context` TEXT, `network` TEXT, `tracking_config_version` TEXT, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `MagnetometerData` (`accuracy` INTEGER, `time_unix_epoch` INTEGER, `bias_x` REAL, `bias_y` REAL, `bias_z` REAL, `mag_x` REAL, `mag_y` REAL, `mag_z` REAL, `computed_bias` INTEGER, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `PressureData` (`time_unix_epoch` INTEGER, `pressure` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `QuaternionData` (`time_unix_epoch` INTEGER, `q_w` REAL, `q_x` REAL, `q_y` REAL, `q_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `SignificantMotionData` (`reported_time` INTEGER, `time_unix_epoch` INTEGER, `battery_level` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `StateData` (`battery_level` REAL, `geofence_horizontal_accuracy` REAL, `geofence_latitude` REAL, `geofence_longitude` REAL, `geofence_radius` REAL, `reason` TEXT, `tracking_state` TEXT, `time_unix_epoch` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `UserAccelerationData` (`time_unix_epoch` INTEGER, `accel_x` REAL, `accel_y` REAL, `accel_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
    };

    public SensorEngineMigration(int startVersion) {
        // The end version is fixed at 13, so an instance built for an older version takes a
        // database straight to the current schema in one step; new SensorEngineMigration(9)
        // upgrades a version-9 database to 13.
        super(startVersion, 13);
    }

    /**
     * The int is never read, so (9, 12) still migrates from 9 to 13.
     */
    public SensorEngineMigration(int startVersion, int unused) {
        this(startVersion);
    }

    /**
     * Behaves like the int overload: the second argument is never read.
     */
    public SensorEngineMigration(int startVersion, Object unused) {
        this(startVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Names are gathered first and dropped afterwards, so the schema does not change while the
        // cursor over sqlite_master is still open.
        List<String> tables = new ArrayList<>();
        // try-with-resources closes the cursor before any DROP runs, including when reading a row
        // throws.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                // Column 0 is name, the only column selected.
                String name = cursor.getString(0);
                // The sqlite_ prefix covers SQLite's own tables such as sqlite_sequence.
                // android_metadata holds the locale and room_master_table holds Room's identity
                // hash, so all of these survive the wipe. Every other table is dropped, whatever
                // its name.
                if (!name.startsWith("sqlite_") && !name.equals("android_metadata") && !name.equals("room_master_table")) {
                    tables.add(name);
                }
            }
        }
        for (String table : tables) {
            // Backquotes let names that are SQL keywords or contain spaces be dropped. IF EXISTS
            // keeps the statement from failing if the table is already gone. SQLite removes each
            // table's indexes and triggers along with it.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Creation starts only after every drop has run, so each current table comes back with the
        // version-13 columns and no rows.
        for (String create : CURRENT_TABLES) {
            db.execSQL(create);
        }
    }
}
