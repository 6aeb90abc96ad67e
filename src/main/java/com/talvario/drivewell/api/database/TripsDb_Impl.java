/*
 * Implements the Room database holding drives, events, way points and reverse geocodes.
 * createOpenHelper gives the platform SQLite helper a RoomOpenHelper whose delegate creates, drops
 * and validates the four tables at schema version 5, and wires up the invalidation tracker when
 * the database opens. Each of the four DAO getters lazily builds one implementation bound to this
 * database, behind double-checked locking on this. clearAllTables empties all four tables in one
 * transaction, then checkpoints and vacuums the file. The CREATE TABLE statements, the
 * invalidation tracker's table list and the expected TableInfo built in onValidateSchema describe
 * the same four tables and must change together.
 */
package com.talvario.drivewell.api.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talvario.drivewell.api.dao.DrivesDAO;
import com.talvario.drivewell.api.dao.DrivesDAO_Impl;
import com.talvario.drivewell.api.dao.EventsDAO;
import com.talvario.drivewell.api.dao.EventsDAO_Impl;
import com.talvario.drivewell.api.dao.GeoCodeDAO;
import com.talvario.drivewell.api.dao.GeoCodeDAO_Impl;
import com.talvario.drivewell.api.dao.WayPointsDAO;
import com.talvario.drivewell.api.dao.WayPointsDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class TripsDb_Impl extends TripsDb {
    /**
     * Each DAO field stays null until its getter first runs; volatile lets the unlocked null check
     * in the getter see an instance fully built by another thread.
     */
    private volatile DrivesDAO _drivesDAO;
    private volatile EventsDAO _eventsDAO;
    private volatile GeoCodeDAO _geoCodeDAO;
    private volatile WayPointsDAO _wayPointsDAO;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, because
        // the deletes, checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running all four deletes in one transaction means a failure in any of them rolls
            // back the rest, so the tables are never left partly cleared.
            super.beginTransaction();
            // No foreign keys link these tables, so the delete order has no effect on the result.
            _db.execSQL("DELETE FROM `drives_table`");
            _db.execSQL("DELETE FROM `events_table`");
            _db.execSQL("DELETE FROM `way_points_table`");
            _db.execSQL("DELETE FROM `reverse_geo_codes_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached and otherwise
            // rolls back; the steps below still run before any exception propagates.
            super.endTransaction();
            // A full WAL checkpoint moves the logged deletions into the main database file before
            // VACUUM rebuilds it; the returned cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, for example when clearAllTables is called within another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views; the four names listed are the
        // tables whose writes the tracker reports to observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "drives_table", "events_table", "way_points_table", "reverse_geo_codes_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 5 given to the delegate is the schema version; RoomOpenHelper compares it with the
        // version stored in the file to choose between creating, migrating or simply opening.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only id is NOT NULL in drives_table; every other column is nullable, and
                // onValidateSchema marks them all not-null false to match.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `drives_table` (`id` TEXT NOT NULL, `dataset_id` INTEGER, `user_id` INTEGER, `vehicle_id` TEXT, `hide` INTEGER, `utc_offset` TEXT, `start` TEXT, `end` TEXT, `distanceMapmatchedKm` REAL, `starRating` REAL, `starRatingAccel` REAL, `starRatingBrake` REAL, `starRatingTurn` REAL, `starRatingSpeeding` REAL, `starRatingPhoneMotion` REAL, `night` TEXT, `tag_mac_address` TEXT, `passenger_star_rating` REAL, `stopReason` TEXT, `classificationLabel` TEXT, `wayPoints` TEXT, `events` TEXT, `starRatingNight` REAL, `starRatingSmoothness` REAL, `starRatingAwareness` REAL, `starRatingRoads` REAL, `passengerScore` REAL, `score` REAL, `tagOnly` INTEGER, `nightDrivingSeconds` INTEGER, `phoneMotionSeconds` INTEGER, `speedingSeconds` INTEGER, `idleSeconds` INTEGER, `transportation_mode` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
                // events_table and way_points_table use composite keys, (id, event_index) and (id,
                // order_index), so one id can own many rows told apart by index; most numeric
                // columns default to -1 instead of NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`id` TEXT NOT NULL, `event_index` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `lat` REAL DEFAULT NULL, `lon` REAL DEFAULT NULL, `value` REAL NOT NULL DEFAULT -1, `map_event_type` INTEGER, `isSevere` INTEGER NOT NULL DEFAULT -1, `minor` INTEGER NOT NULL DEFAULT 0, `speedKmh` REAL NOT NULL DEFAULT -1, `durationSec` REAL NOT NULL DEFAULT -1, `speed_delta_kmh` REAL NOT NULL DEFAULT -1, `duration_for_speed_delta_sec` REAL NOT NULL DEFAULT -1, `turn_dps` REAL NOT NULL DEFAULT -1, `speedLimitKmh` REAL NOT NULL DEFAULT -1, `sub_type` TEXT DEFAULT NULL, PRIMARY KEY(`id`, `event_index`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `way_points_table` (`id` TEXT NOT NULL, `order_index` INTEGER NOT NULL, `lat` REAL DEFAULT NULL, `lon` REAL DEFAULT NULL, `ts` INTEGER NOT NULL, `avg_moving_speed_kmh` REAL NOT NULL DEFAULT -1, `max_speed_kmh` REAL NOT NULL DEFAULT -1, `speed_limit_kmh` REAL NOT NULL DEFAULT -1, `phone_motion` INTEGER DEFAULT NULL, `display_code` TEXT DEFAULT NULL, `prepended` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `order_index`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reverse_geo_codes_table` (`id` TEXT NOT NULL, `start_geo_status` INTEGER NOT NULL DEFAULT 0, `start_geo_locality` TEXT DEFAULT NULL, `start_geo_admin_area` TEXT DEFAULT NULL, `start_geo_country_code` TEXT DEFAULT NULL, `end_geo_status` INTEGER NOT NULL DEFAULT 0, `end_geo_locality` TEXT DEFAULT NULL, `end_geo_admin_area` TEXT DEFAULT NULL, `end_geo_country_code` TEXT DEFAULT NULL, `reverse_geo_coded_text` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
                // room_master_table stores the identity hash that RoomOpenHelper checks on every
                // later open; it must equal the first hash passed to the RoomOpenHelper
                // constructor below or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4177d2ddce126ffdde6e0de222d4473')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `drives_table`");
                _db.execSQL("DROP TABLE IF EXISTS `events_table`");
                _db.execSQL("DROP TABLE IF EXISTS `way_points_table`");
                _db.execSQL("DROP TABLE IF EXISTS `reverse_geo_codes_table`");
                // mCallbacks can be null when no callbacks were registered, so each loop over it
                // is guarded.
                if (TripsDb_Impl.this.mCallbacks != null) {
                    int _size = TripsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TripsDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (TripsDb_Impl.this.mCallbacks != null) {
                    int _size = TripsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TripsDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the connection and initializing the invalidation tracker happen before
                // any user onOpen callback, so the tracker is ready for whatever those callbacks
                // query or write.
                TripsDb_Impl.this.mDatabase = _db;
                TripsDb_Impl.this.internalInitInvalidationTracker(_db);
                if (TripsDb_Impl.this.mCallbacks != null) {
                    int _size = TripsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TripsDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migrating; this schema declares
                // no FTS tables, so normally there are none to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsDrivesTable = new HashMap<>(34);
                // Column arguments are name, SQL type, not-null, primary-key position and default
                // text; position 1 marks id as the first key column and 0 marks a column outside
                // the key.
                _columnsDrivesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                _columnsDrivesTable.put("dataset_id", new TableInfo.Column("dataset_id", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("vehicle_id", new TableInfo.Column("vehicle_id", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("hide", new TableInfo.Column("hide", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("utc_offset", new TableInfo.Column("utc_offset", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("start", new TableInfo.Column("start", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("end", new TableInfo.Column("end", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("distanceMapmatchedKm", new TableInfo.Column("distanceMapmatchedKm", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRating", new TableInfo.Column("starRating", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingAccel", new TableInfo.Column("starRatingAccel", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingBrake", new TableInfo.Column("starRatingBrake", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingTurn", new TableInfo.Column("starRatingTurn", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingSpeeding", new TableInfo.Column("starRatingSpeeding", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingPhoneMotion", new TableInfo.Column("starRatingPhoneMotion", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("night", new TableInfo.Column("night", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("tag_mac_address", new TableInfo.Column("tag_mac_address", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("passenger_star_rating", new TableInfo.Column("passenger_star_rating", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("stopReason", new TableInfo.Column("stopReason", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("classificationLabel", new TableInfo.Column("classificationLabel", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("wayPoints", new TableInfo.Column("wayPoints", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("events", new TableInfo.Column("events", "TEXT", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingNight", new TableInfo.Column("starRatingNight", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingSmoothness", new TableInfo.Column("starRatingSmoothness", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingAwareness", new TableInfo.Column("starRatingAwareness", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("starRatingRoads", new TableInfo.Column("starRatingRoads", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("passengerScore", new TableInfo.Column("passengerScore", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("score", new TableInfo.Column("score", "REAL", false, 0, (String) null, 1));
                _columnsDrivesTable.put("tagOnly", new TableInfo.Column("tagOnly", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("nightDrivingSeconds", new TableInfo.Column("nightDrivingSeconds", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("phoneMotionSeconds", new TableInfo.Column("phoneMotionSeconds", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("speedingSeconds", new TableInfo.Column("speedingSeconds", "INTEGER", false, 0, (String) null, 1));
                _columnsDrivesTable.put("idleSeconds", new TableInfo.Column("idleSeconds", "INTEGER", false, 0, (String) null, 1));
                // Adds the last column; the returned set is the table's foreign key set
                _columnsDrivesTable.put("transportation_mode", new TableInfo.Column("transportation_mode", "TEXT", false, 0, "NULL", 1));
                // None of the four tables declares foreign keys or indices, matching the CREATE
                // statements, so every such set here is empty.
                HashSet<TableInfo.ForeignKey> _foreignKeysDrivesTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDrivesTable = new HashSet<>(0);
                TableInfo _infoDrivesTable = new TableInfo("drives_table", _columnsDrivesTable, _foreignKeysDrivesTable, _indicesDrivesTable);
                // TableInfo.read inspects the live table, and equals compares its name, columns,
                // foreign keys and indices with the expected TableInfo.
                TableInfo _existingDrivesTable = TableInfo.read(_db, "drives_table");
                if (!_infoDrivesTable.equals(_existingDrivesTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "drives_table(com.talvario.drivewell.api.pojo.DriveV1).\n Expected:\n" + _infoDrivesTable + "\n Found:\n" + _existingDrivesTable);
                }
                // Capacity 17 equals the number of events_table columns, just as 34 does for
                // drives_table.
                HashMap<String, TableInfo.Column> _columnsEventsTable = new HashMap<>(17);
                _columnsEventsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                // Position 2 makes event_index the second key column after id, matching PRIMARY
                // KEY(`id`, `event_index`); a different position fails validation.
                _columnsEventsTable.put("event_index", new TableInfo.Column("event_index", "INTEGER", true, 2, (String) null, 1));
                _columnsEventsTable.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, (String) null, 1));
                _columnsEventsTable.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, (String) null, 1));
                _columnsEventsTable.put("lat", new TableInfo.Column("lat", "REAL", false, 0, "NULL", 1));
                _columnsEventsTable.put("lon", new TableInfo.Column("lon", "REAL", false, 0, "NULL", 1));
                // Default text is compared as well, so "-1" here has to correspond to DEFAULT -1
                // in the CREATE statement; columns with no DEFAULT clause pass null, while DEFAULT
                // NULL columns pass the text "NULL".
                _columnsEventsTable.put("value", new TableInfo.Column("value", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("map_event_type", new TableInfo.Column("map_event_type", "INTEGER", false, 0, (String) null, 1));
                _columnsEventsTable.put("isSevere", new TableInfo.Column("isSevere", "INTEGER", true, 0, "-1", 1));
                _columnsEventsTable.put("minor", new TableInfo.Column("minor", "INTEGER", true, 0, "0", 1));
                _columnsEventsTable.put("speedKmh", new TableInfo.Column("speedKmh", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("durationSec", new TableInfo.Column("durationSec", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("speed_delta_kmh", new TableInfo.Column("speed_delta_kmh", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("duration_for_speed_delta_sec", new TableInfo.Column("duration_for_speed_delta_sec", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("turn_dps", new TableInfo.Column("turn_dps", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("speedLimitKmh", new TableInfo.Column("speedLimitKmh", "REAL", true, 0, "-1", 1));
                _columnsEventsTable.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, "NULL", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysEventsTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEventsTable = new HashSet<>(0);
                TableInfo _infoEventsTable = new TableInfo("events_table", _columnsEventsTable, _foreignKeysEventsTable, _indicesEventsTable);
                TableInfo _existingEventsTable = TableInfo.read(_db, "events_table");
                if (!_infoEventsTable.equals(_existingEventsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "events_table(com.talvario.drivewell.api.pojo.EventV1).\n Expected:\n" + _infoEventsTable + "\n Found:\n" + _existingEventsTable);
                }
                HashMap<String, TableInfo.Column> _columnsWayPointsTable = new HashMap<>(11);
                _columnsWayPointsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                // order_index is the second key column after id, matching PRIMARY KEY(`id`,
                // `order_index`).
                _columnsWayPointsTable.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 2, (String) null, 1));
                _columnsWayPointsTable.put("lat", new TableInfo.Column("lat", "REAL", false, 0, "NULL", 1));
                _columnsWayPointsTable.put("lon", new TableInfo.Column("lon", "REAL", false, 0, "NULL", 1));
                _columnsWayPointsTable.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, (String) null, 1));
                _columnsWayPointsTable.put("avg_moving_speed_kmh", new TableInfo.Column("avg_moving_speed_kmh", "REAL", true, 0, "-1", 1));
                _columnsWayPointsTable.put("max_speed_kmh", new TableInfo.Column("max_speed_kmh", "REAL", true, 0, "-1", 1));
                _columnsWayPointsTable.put("speed_limit_kmh", new TableInfo.Column("speed_limit_kmh", "REAL", true, 0, "-1", 1));
                _columnsWayPointsTable.put("phone_motion", new TableInfo.Column("phone_motion", "INTEGER", false, 0, "NULL", 1));
                _columnsWayPointsTable.put("display_code", new TableInfo.Column("display_code", "TEXT", false, 0, "NULL", 1));
                // prepended is NOT NULL with default "0", matching `prepended` INTEGER NOT NULL
                // DEFAULT 0.
                _columnsWayPointsTable.put("prepended", new TableInfo.Column("prepended", "INTEGER", true, 0, "0", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysWayPointsTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWayPointsTable = new HashSet<>(0);
                TableInfo _infoWayPointsTable = new TableInfo("way_points_table", _columnsWayPointsTable, _foreignKeysWayPointsTable, _indicesWayPointsTable);
                TableInfo _existingWayPointsTable = TableInfo.read(_db, "way_points_table");
                if (!_infoWayPointsTable.equals(_existingWayPointsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "way_points_table(com.talvario.drivewell.api.pojo.WaypointV1).\n Expected:\n" + _infoWayPointsTable + "\n Found:\n" + _existingWayPointsTable);
                }
                HashMap<String, TableInfo.Column> _columnsReverseGeoCodesTable = new HashMap<>(10);
                _columnsReverseGeoCodesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                // The two geo status columns default to 0 and, besides id, are the only NOT NULL
                // columns of reverse_geo_codes_table.
                _columnsReverseGeoCodesTable.put("start_geo_status", new TableInfo.Column("start_geo_status", "INTEGER", true, 0, "0", 1));
                _columnsReverseGeoCodesTable.put("start_geo_locality", new TableInfo.Column("start_geo_locality", "TEXT", false, 0, "NULL", 1));
                _columnsReverseGeoCodesTable.put("start_geo_admin_area", new TableInfo.Column("start_geo_admin_area", "TEXT", false, 0, "NULL", 1));
                _columnsReverseGeoCodesTable.put("start_geo_country_code", new TableInfo.Column("start_geo_country_code", "TEXT", false, 0, "NULL", 1));
                _columnsReverseGeoCodesTable.put("end_geo_status", new TableInfo.Column("end_geo_status", "INTEGER", true, 0, "0", 1));
                _columnsReverseGeoCodesTable.put("end_geo_locality", new TableInfo.Column("end_geo_locality", "TEXT", false, 0, "NULL", 1));
                _columnsReverseGeoCodesTable.put("end_geo_admin_area", new TableInfo.Column("end_geo_admin_area", "TEXT", false, 0, "NULL", 1));
                _columnsReverseGeoCodesTable.put("end_geo_country_code", new TableInfo.Column("end_geo_country_code", "TEXT", false, 0, "NULL", 1));
                _columnsReverseGeoCodesTable.put("reverse_geo_coded_text", new TableInfo.Column("reverse_geo_coded_text", "TEXT", false, 0, "NULL", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysReverseGeoCodesTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesReverseGeoCodesTable = new HashSet<>(0);
                TableInfo _infoReverseGeoCodesTable = new TableInfo("reverse_geo_codes_table", _columnsReverseGeoCodesTable, _foreignKeysReverseGeoCodesTable, _indicesReverseGeoCodesTable);
                TableInfo _existingReverseGeoCodesTable = TableInfo.read(_db, "reverse_geo_codes_table");
                // The last check has its condition inverted: a match here means all four tables
                // matched, so the result is valid with no message.
                if (_infoReverseGeoCodesTable.equals(_existingReverseGeoCodesTable)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                return new RoomOpenHelper.ValidationResult(false, "reverse_geo_codes_table(com.talvario.drivewell.api.pojo.ReverseGeoCodes).\n Expected:\n" + _infoReverseGeoCodesTable + "\n Found:\n" + _existingReverseGeoCodesTable);
            }
        }, "e4177d2ddce126ffdde6e0de222d4473", "2001016f4a709478d7a441b0f2b57de2");
        // The platform helper is configured with the context and file name from the
        // DatabaseConfiguration, with RoomOpenHelper as its callback so create, upgrade and open
        // events reach the delegate above; a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        // The helper factory from the configuration builds the helper, and that helper is what
        // Room uses for all connections.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public DrivesDAO drivesDao() {
        DrivesDAO dao;
        if (this._drivesDAO != null) {
            return this._drivesDAO;
        }
        synchronized (this) {
            if (this._drivesDAO == null) {
                this._drivesDAO = new DrivesDAO_Impl(this);
            }
            dao = this._drivesDAO;
        }
        return dao;
    }

    @Override
    public EventsDAO eventsDao() {
        EventsDAO dao;
        if (this._eventsDAO != null) {
            return this._eventsDAO;
        }
        synchronized (this) {
            if (this._eventsDAO == null) {
                this._eventsDAO = new EventsDAO_Impl(this);
            }
            dao = this._eventsDAO;
        }
        return dao;
    }

    @Override
    public GeoCodeDAO geoCodeDao() {
        GeoCodeDAO dao;
        if (this._geoCodeDAO != null) {
            return this._geoCodeDAO;
        }
        synchronized (this) {
            if (this._geoCodeDAO == null) {
                this._geoCodeDAO = new GeoCodeDAO_Impl(this);
            }
            dao = this._geoCodeDAO;
        }
        return dao;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DrivesDAO.class, DrivesDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(WayPointsDAO.class, WayPointsDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(EventsDAO.class, EventsDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(GeoCodeDAO.class, GeoCodeDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public WayPointsDAO wayPointsDao() {
        WayPointsDAO dao;
        if (this._wayPointsDAO != null) {
            return this._wayPointsDAO;
        }
        synchronized (this) {
            if (this._wayPointsDAO == null) {
                this._wayPointsDAO = new WayPointsDAO_Impl(this);
            }
            dao = this._wayPointsDAO;
        }
        return dao;
    }
}
