/*
 * Implements the sensor database on Room's runtime: schema version 13, sixteen record tables plus
 * room_master_table, and lazily created DAOs. Each DAO accessor uses the same double-checked
 * pattern on a volatile field with `this` as the lock, so every DAO is built at most once per
 * database instance. createOpenHelper wires an open-helper delegate whose onOpen publishes the
 * connection, starts invalidation tracking and then runs registered callbacks, in that order.
 * clearAllTables empties every record table in one transaction and then checkpoints and vacuums
 * the file. The table list appears in createInvalidationTracker, clearAllTables, createAllTables
 * and dropAllTables, and all four must stay in step when a table is added.
 */
package com.dratetec.mobilesdk.sensorengine.internal.database;

import app.sensor.AccelerationDao;
import app.sensor.AccelerometerDao;
import app.sensor.ActivityDataDao;
import app.sensor.ActivityRecognitionDao;
import app.sensor.DeleteRangeQuery;
import app.sensor.CollectOnlyPeriodDao;
import app.sensor.EventDataDao;
import app.sensor.EventDataStore;
import app.sensor.GeofenceDataStore;
import app.sensor.GeofenceDao;
import app.sensor.GravityDao;
import app.sensor.GravityDataDao;
import app.sensor.GyroscopeDao;
import app.sensor.GyroscopeDataDao;
import app.sensor.HeartbeatDao;
import app.sensor.HeartbeatBatchStore;
import app.sensor.InfractionDataDao;
import app.sensor.InfractionDataStore;
import app.sensor.LocationDao;
import app.sensor.LocationDataDao;
import app.sensor.MagnetometerDaoImpl;
import app.sensor.MagnetometerStore;
import app.sensor.DataDao;
import app.sensor.PressureBatchStore;
import app.sensor.PressureDataDao;
import app.sensor.QuaternionDataDao;
import app.sensor.DataAccess;
import app.sensor.SessionRepository;
import app.sensor.SignificantMotionDao;
import app.sensor.SignificantMotionBatchDao;
import app.sensor.StateDataDao;
import app.sensor.StateDataBatchDao;
import app.sensor.UserAccelerationDao;


import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SensorEngineDatabase_Impl extends SensorEngineDatabase {
    /**
     * Each DAO field stays null until its accessor first runs, then holds the single instance for
     * this database. They are volatile so the unlocked first null check cannot see a partly
     * constructed DAO published under the lock.
     */
    public volatile AccelerometerDao _accelerometerDao;
    public volatile ActivityDataDao _activityDao;
    public volatile CollectOnlyPeriodDao _collectOnlyPeriodDao;
    public volatile HeartbeatDao _heartbeatDao;
    public volatile EventDataDao _localEventDao;
    public volatile GeofenceDao _geofenceDao;
    public volatile GravityDao _gravityDao;
    public volatile GyroscopeDataDao _gyroscopeDao;
    public volatile InfractionDataDao _infractionDao;
    public volatile LocationDataDao _locationDao;
    public volatile MagnetometerDaoImpl _magnetometerDao;
    public volatile PressureDataDao _pressureDao;
    public volatile QuaternionDataDao _quaternionDao;
    public volatile SignificantMotionDao _significantMotionDao;
    public volatile StateDataDao _stateDao;
    public volatile AccelerationDao _userAccelerationDao;

    // Accessors for the open-helper delegate, which cannot reach the protected fields directly.
    public static void setDatabase(SensorEngineDatabase_Impl impl, SupportSQLiteDatabase database) {
        // onOpen calls this before anything else, so RoomDatabase code that reads mDatabase sees
        // the newly opened connection.
        impl.mDatabase = database;
    }

    /**
     * getCallbackList, getRegisteredCallbacks and getCallbacks all return the same mCallbacks
     * list, which may be null when no callbacks were registered.
     */
    public static List getCallbackList(SensorEngineDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getRegisteredCallbacks(SensorEngineDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks(SensorEngineDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final CollectOnlyPeriodDao collectOnlyPeriodDao() {
        // componentRegistry carries the field value out of the synchronized block so the return
        // happens after the lock is released.
        CollectOnlyPeriodDao componentRegistry;
        // This fast path needs no lock once the DAO exists. Only the first callers race into the
        // block below.
        if (_collectOnlyPeriodDao != null) {
            return _collectOnlyPeriodDao;
        }
        synchronized (this) {
            // The null check is repeated under the lock because another thread may have created
            // the DAO between the first check and acquiring the lock. Without it, two instances
            // could be built.
            if (_collectOnlyPeriodDao == null) {
                // The DAO builds its insert adapter (8) and its two delete queries (12, 13).
                this._collectOnlyPeriodDao = new CollectOnlyPeriodDao(this);
            }
            componentRegistry = this._collectOnlyPeriodDao;
        }
        return componentRegistry;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no FTS shadow tables and no views. The table names passed
        // after them must cover every table in createAllTables, or observers would miss changes to
        // the tables left out.
        final Map shadowTablesMap = new HashMap(0);
        final Map viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "AccelerometerData", "ActivityData", "CollectOnlyPeriodData", "HeartbeatData", "EventData", "GeofenceData", "GravityData", "GyroscopeData", "InfractionData", "LocationData", "MagnetometerData", "PressureData", "QuaternionData", "SignificantMotionData", "StateData", "UserAccelerationData");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls from the main thread, since the deletes and VACUUM below do blocking disk
        // work.
        assertNotMainThread();
        final SupportSQLiteDatabase writableDb = getOpenHelper().getWritableDatabase();
        try {
            // The sixteen deletes run in one transaction. If any execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            beginTransaction();
            writableDb.execSQL("DELETE FROM `AccelerometerData`");
            writableDb.execSQL("DELETE FROM `ActivityData`");
            writableDb.execSQL("DELETE FROM `CollectOnlyPeriodData`");
            writableDb.execSQL("DELETE FROM `HeartbeatData`");
            writableDb.execSQL("DELETE FROM `EventData`");
            writableDb.execSQL("DELETE FROM `GeofenceData`");
            writableDb.execSQL("DELETE FROM `GravityData`");
            writableDb.execSQL("DELETE FROM `GyroscopeData`");
            writableDb.execSQL("DELETE FROM `InfractionData`");
            writableDb.execSQL("DELETE FROM `LocationData`");
            writableDb.execSQL("DELETE FROM `MagnetometerData`");
            writableDb.execSQL("DELETE FROM `PressureData`");
            writableDb.execSQL("DELETE FROM `QuaternionData`");
            writableDb.execSQL("DELETE FROM `SignificantMotionData`");
            writableDb.execSQL("DELETE FROM `StateData`");
            writableDb.execSQL("DELETE FROM `UserAccelerationData`");
            setTransactionSuccessful();
        } finally {
            // The finally block runs on failure too. endTransaction commits or rolls back first,
            // because the checkpoint and VACUUM below need the transaction closed.
            endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file, so VACUUM then
            // shrinks a file that holds all committed pages.
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already had an outer
            // transaction open on this connection, the vacuum is skipped rather than failing.
            if (!writableDb.inTransaction()) {
                writableDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 13 is the schema version RoomOpenHelper compares with the file's user_version.
        // The first hash passed after the delegate must equal the one stored in room_master_table
        // by createAllTables, because RoomOpenHelper checks the stored identity hash when it opens
        // the database.
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // One table per stored record type; the columns are the records' serialized names
                // and match the DAOs' INSERT statements. Ids are assigned by SQLite (nullif(?, 0)).
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccelerometerData` (`time_unix_epoch` INTEGER, `accel_x` REAL, `accel_y` REAL, `accel_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityData` (`tracking_config_version` TEXT, `predictions` TEXT, `time_unix_epoch` INTEGER, `tracking_state` TEXT, `battery_level` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CollectOnlyPeriodData` (`start_time` INTEGER, `encoded_start_time` INTEGER, `end_time` INTEGER, `encoded_end_time` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatData` (`app_version` TEXT, `bar` INTEGER, `battery_level` REAL, `reason` TEXT, `powered` INTEGER, `low_power_mode` INTEGER, `app_usage_perm` INTEGER, `activity_perm` INTEGER, `bluetooth_perm` INTEGER, `gps_loc` INTEGER, `user_notify` INTEGER, `phone_call_perm` INTEGER, `sms_perm` INTEGER, `wifi_loc` INTEGER, `push_enabled` INTEGER, `sdk_version` TEXT, `time_unix_epoch` INTEGER, `time_zone` INTEGER, `tracking_state` TEXT, `tracking_config_version` TEXT, `push_id` TEXT, `push_name` TEXT, `push_notification_config_id` TEXT, `os_version` TEXT, `device_model` TEXT, `device_type` TEXT, `gps_crash_enabled` INTEGER, `enhanced_trip_data_enabled` INTEGER, `hard_brake_alert_enabled` INTEGER, `battery_optimization_disabled` INTEGER, `auto_perm_removal` INTEGER, `sdk_mode` TEXT, `standby_state` INTEGER, `location_accuracy` INTEGER, `versions` TEXT, `pipeline_config` TEXT, `fe_java_sensor_collection` INTEGER, `ext_drive_detector` INTEGER, `sensorflow_config_sha256` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EventData` (`type` TEXT, `values` TEXT, `time_unix_epoch` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceData` (`geofence_id` TEXT, `radius` REAL, `time_unix_epoch` INTEGER, `battery_level` REAL, `exit_reason` TEXT, `exit_distance` REAL, `tracking_state` TEXT, `type` TEXT, `geofence_center_latitude` REAL, `geofence_center_longitude` REAL, `geofence_center_horizontal_accuracy` REAL, `geofence_center_speed` REAL, `geofence_center_source` TEXT, `geofence_trigger_latitude` REAL, `geofence_trigger_longitude` REAL, `geofence_trigger_horizontal_accuracy` REAL, `geofence_trigger_speed` REAL, `geofence_trigger_source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GravityData` (`time_unix_epoch` INTEGER, `accel_x` REAL, `accel_y` REAL, `accel_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GyroscopeData` (`time_unix_epoch` INTEGER, `gyro_x` REAL, `gyro_y` REAL, `gyro_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `InfractionData` (`time_unix_epoch` INTEGER, `time_zone` INTEGER, `type` TEXT, `value` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LocationData` (`altitude` REAL, `battery_level` REAL, `course` REAL, `horizontal_accuracy` REAL, `latitude` REAL, `longitude` REAL, `powered` INTEGER, `speed` REAL, `source` TEXT, `time_unix_epoch` INTEGER, `time_zone` INTEGER, `vertical_accuracy` REAL, `wifi_state` INTEGER, `audio_context` TEXT, `network` TEXT, `tracking_config_version` TEXT, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MagnetometerData` (`accuracy` INTEGER, `time_unix_epoch` INTEGER, `bias_x` REAL, `bias_y` REAL, `bias_z` REAL, `mag_x` REAL, `mag_y` REAL, `mag_z` REAL, `computed_bias` INTEGER, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PressureData` (`time_unix_epoch` INTEGER, `pressure` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuaternionData` (`time_unix_epoch` INTEGER, `q_w` REAL, `q_x` REAL, `q_y` REAL, `q_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SignificantMotionData` (`reported_time` INTEGER, `time_unix_epoch` INTEGER, `battery_level` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StateData` (`battery_level` REAL, `geofence_horizontal_accuracy` REAL, `geofence_latitude` REAL, `geofence_longitude` REAL, `geofence_radius` REAL, `reason` TEXT, `tracking_state` TEXT, `time_unix_epoch` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAccelerationData` (`time_unix_epoch` INTEGER, `accel_x` REAL, `accel_y` REAL, `accel_z` REAL, `tracking_state` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table holds a single row, id 42, carrying the schema identity hash.
                // INSERT OR REPLACE keeps it at one row if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f68328d49121f85c08fb2dc683ca0908')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the sixteen record tables but not room_master_table. Room calls this on
                // the destructive-migration path before createAllTables rebuilds the schema.
                db.execSQL("DROP TABLE IF EXISTS `AccelerometerData`");
                db.execSQL("DROP TABLE IF EXISTS `ActivityData`");
                db.execSQL("DROP TABLE IF EXISTS `CollectOnlyPeriodData`");
                db.execSQL("DROP TABLE IF EXISTS `HeartbeatData`");
                db.execSQL("DROP TABLE IF EXISTS `EventData`");
                db.execSQL("DROP TABLE IF EXISTS `GeofenceData`");
                db.execSQL("DROP TABLE IF EXISTS `GravityData`");
                db.execSQL("DROP TABLE IF EXISTS `GyroscopeData`");
                db.execSQL("DROP TABLE IF EXISTS `InfractionData`");
                db.execSQL("DROP TABLE IF EXISTS `LocationData`");
                db.execSQL("DROP TABLE IF EXISTS `MagnetometerData`");
                db.execSQL("DROP TABLE IF EXISTS `PressureData`");
                db.execSQL("DROP TABLE IF EXISTS `QuaternionData`");
                db.execSQL("DROP TABLE IF EXISTS `SignificantMotionData`");
                db.execSQL("DROP TABLE IF EXISTS `StateData`");
                db.execSQL("DROP TABLE IF EXISTS `UserAccelerationData`");
            }

            // No extra work happens on first creation. The tables come from createAllTables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The order matters. The connection is published first, so the invalidation
                // tracker can set up its bookkeeping on it. Only then do user callbacks run, so
                // they see a fully initialized database.
                setDatabase(SensorEngineDatabase_Impl.this, db);
                internalInitInvalidationTracker(db);
                List callbacks = getCallbacks(SensorEngineDatabase_Impl.this);
                // mCallbacks is null when no RoomDatabase.Callback was added, so the loop is
                // skipped in that case.
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((RoomDatabase.Callback) callback).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before any migration runs. With no
                // shadow tables declared here, there are none to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Validation always reports success without inspecting any columns. An opened or
                // migrated file whose tables differ from createAllTables is used as it is.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f68328d49121f85c08fb2dc683ca0908", "28aad612e26fcdedc396125a5f85759e");
        // Builds the SQLite helper configuration from Room's settings: the database name, and the
        // RoomOpenHelper as the callback that handles create, upgrade and open. The configured
        // factory then produces the actual helper.
        Context context = config.context;
        final SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        builder.name(config.name);
        builder.callback(openCallback);
        final SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * The auto-migrations of earlier schema versions are not in the sources; a database from an
     * older version is not migrated.
     */
    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List migrations = new ArrayList();
        return migrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are needed, which matches the empty migration list above.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Sixteen classes are each mapped to an empty list, telling Room that none of them
        // requires a type converter to be supplied at build time.
        final Map map = new HashMap();
        map.put(DataAccess.class, Collections.emptyList());
        map.put(ActivityRecognitionDao.class, Collections.emptyList());
        map.put(SessionRepository.class, Collections.emptyList());
        map.put(HeartbeatBatchStore.class, Collections.emptyList());
        map.put(EventDataStore.class, Collections.emptyList());
        map.put(GeofenceDataStore.class, Collections.emptyList());
        map.put(GravityDataDao.class, Collections.emptyList());
        map.put(GyroscopeDao.class, Collections.emptyList());
        map.put(LocationDao.class, Collections.emptyList());
        map.put(MagnetometerStore.class, Collections.emptyList());
        map.put(InfractionDataStore.class, Collections.emptyList());
        map.put(PressureBatchStore.class, Collections.emptyList());
        map.put(DataDao.class, Collections.emptyList());
        map.put(SignificantMotionBatchDao.class, Collections.emptyList());
        map.put(StateDataBatchDao.class, Collections.emptyList());
        map.put(UserAccelerationDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Follows the same double-checked creation as collectOnlyPeriodDao. The DAO receives this
     * database and is built once, then returned without locking.
     */
    @Override
    public final AccelerometerDao accelerometerDao() {
        if (_accelerometerDao != null) {
            return _accelerometerDao;
        }
        synchronized (this) {
            if (_accelerometerDao == null) {
                _accelerometerDao = new AccelerometerDao(this);
            }
            return _accelerometerDao;
        }
    }

    @Override
    public final GyroscopeDataDao gyroscopeDao() {
        if (_gyroscopeDao != null) {
            return _gyroscopeDao;
        }
        synchronized (this) {
            if (_gyroscopeDao == null) {
                _gyroscopeDao = new GyroscopeDataDao(this);
            }
            return _gyroscopeDao;
        }
    }

    @Override
    public final MagnetometerDaoImpl magnetometerDao() {
        if (_magnetometerDao != null) {
            return _magnetometerDao;
        }
        synchronized (this) {
            if (_magnetometerDao == null) {
                _magnetometerDao = new MagnetometerDaoImpl(this);
            }
            return _magnetometerDao;
        }
    }

    @Override
    public final HeartbeatDao heartbeatDao() {
        if (_heartbeatDao != null) {
            return _heartbeatDao;
        }
        synchronized (this) {
            if (_heartbeatDao == null) {
                _heartbeatDao = new HeartbeatDao(this);
            }
            return _heartbeatDao;
        }
    }

    @Override
    public final GeofenceDao geofenceDao() {
        if (_geofenceDao != null) {
            return _geofenceDao;
        }
        synchronized (this) {
            if (_geofenceDao == null) {
                _geofenceDao = new GeofenceDao(this);
            }
            return _geofenceDao;
        }
    }

    @Override
    public final ActivityDataDao activityDao() {
        if (_activityDao != null) {
            return _activityDao;
        }
        synchronized (this) {
            if (_activityDao == null) {
                _activityDao = new ActivityDataDao(this);
            }
            return _activityDao;
        }
    }

    @Override
    public final GravityDao gravityDao() {
        if (_gravityDao != null) {
            return _gravityDao;
        }
        synchronized (this) {
            if (_gravityDao == null) {
                _gravityDao = new GravityDao(this);
            }
            return _gravityDao;
        }
    }

    @Override
    public final QuaternionDataDao quaternionDao() {
        if (_quaternionDao != null) {
            return _quaternionDao;
        }
        synchronized (this) {
            if (_quaternionDao == null) {
                _quaternionDao = new QuaternionDataDao(this);
            }
            return _quaternionDao;
        }
    }

    @Override
    public final LocationDataDao locationDao() {
        if (_locationDao != null) {
            return _locationDao;
        }
        synchronized (this) {
            if (_locationDao == null) {
                _locationDao = new LocationDataDao(this);
            }
            return _locationDao;
        }
    }

    @Override
    public final SignificantMotionDao significantMotionDao() {
        if (_significantMotionDao != null) {
            return _significantMotionDao;
        }
        synchronized (this) {
            if (_significantMotionDao == null) {
                _significantMotionDao = new SignificantMotionDao(this);
            }
            return _significantMotionDao;
        }
    }

    @Override
    public final PressureDataDao pressureDao() {
        if (_pressureDao != null) {
            return _pressureDao;
        }
        synchronized (this) {
            if (_pressureDao == null) {
                _pressureDao = new PressureDataDao(this);
            }
            return _pressureDao;
        }
    }

    /**
     * Backs getDao's "UserAccelerationData" case. The cached field is _userAccelerationDao, not a
     * field named after the accelerometer.
     */
    @Override
    public final AccelerationDao userAccelerationDao() {
        if (_userAccelerationDao != null) {
            return _userAccelerationDao;
        }
        synchronized (this) {
            if (_userAccelerationDao == null) {
                _userAccelerationDao = new AccelerationDao(this);
            }
            return _userAccelerationDao;
        }
    }

    /**
     * The cache field for this accessor is named _localEventDao, so the name differs from the
     * method. Any change here must keep the field and the method paired.
     */
    @Override
    public final EventDataDao eventDao() {
        if (_localEventDao != null) {
            return _localEventDao;
        }
        synchronized (this) {
            if (_localEventDao == null) {
                _localEventDao = new EventDataDao(this);
            }
            return _localEventDao;
        }
    }

    @Override
    public final InfractionDataDao infractionDao() {
        if (_infractionDao != null) {
            return _infractionDao;
        }
        synchronized (this) {
            if (_infractionDao == null) {
                _infractionDao = new InfractionDataDao(this);
            }
            return _infractionDao;
        }
    }

    @Override
    public final StateDataDao stateDao() {
        if (_stateDao != null) {
            return _stateDao;
        }
        synchronized (this) {
            if (_stateDao == null) {
                _stateDao = new StateDataDao(this);
            }
            return _stateDao;
        }
    }
}
