/*
 * Implements the crash database on Room: it declares a version-1 SQLite schema of six tables and
 * builds the open helper that creates, drops, opens and validates that schema. It also hands out
 * one data-access object per DAO getter. Room calls createOpenHelper and createInvalidationTracker
 * while the database is being built. After that, the open helper drives the delegate callbacks
 * below, including onValidateSchema, which compares the tables found in a file with the expected
 * ones. The DAO getters use this instance as their shared lock and cache each object in a volatile
 * field, so repeated calls to one getter return the same object. clearAllTables empties all six
 * tables in one transaction and then compacts the file.
 */
package com.talvario.mobilesdk.crash.internal.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talvario.mobilesdk.crash.internal.CrashDao;
import com.talvario.mobilesdk.crash.internal.CrashDaoImpl;
import com.talvario.mobilesdk.crash.internal.CrashPollingConfigurationDao;
import com.talvario.mobilesdk.crash.internal.CrashPollingConfigurationDaoImpl;
import com.talvario.mobilesdk.crash.internal.CrashSettingsDao;
import com.talvario.mobilesdk.crash.internal.CrashSettingsDaoImpl;
import com.talvario.mobilesdk.crash.internal.RoadsideDao;
import com.talvario.mobilesdk.crash.internal.RoadsideForCrashDao;
import com.talvario.mobilesdk.crash.internal.RoadsideAvailableServicesForCrashDaoImpl;
import com.talvario.mobilesdk.crash.internal.RoadsideServiceDaoImpl;
import com.talvario.mobilesdk.crash.internal.RoadsideServiceRequestDao;
import com.talvario.mobilesdk.crash.internal.RoadsideServiceRequestDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The DAO getters overridden below come from CrashDatabase, and each builds its implementation
 * with this database as the constructor argument.
 */
public final class CrashDatabase_Impl extends CrashDatabase {

    /**
     * Cached DAO instances stay null until the matching getter first runs. They are volatile so
     * that a thread reading outside the lock sees a fully built object once another thread has
     * stored it.
     */
    private volatile @Nullable CrashDao crashDao;

    private volatile @Nullable CrashSettingsDao crashSettingsDao;

    private volatile @Nullable RoadsideServiceRequestDao roadsideServiceRequestDao;

    /**
     * Filled by roadsideAvailableServicesDao(). It has the same RoadsideDao type and the same
     * implementation class as roadsideServiceDao, but it holds its own instance.
     */
    private volatile @Nullable RoadsideDao roadsideAvailableServicesDao;

    private volatile @Nullable RoadsideForCrashDao roadsideAvailableServicesForCrashDao;

    private volatile @Nullable CrashPollingConfigurationDao crashPollingConfigurationDao;

    /**
     * Filled by roadsideServiceDao(), independently of roadsideAvailableServicesDao.
     */
    private volatile @Nullable RoadsideDao roadsideServiceDao;

    @NonNull
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Version 1 is the schema version the helper works with. The two strings after the
        // delegate are identity hashes that RoomOpenHelper compares with the value stored in
        // room_master_table. Editing any table below without keeping these in step makes an
        // existing file fail that check when it is opened.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // One row per crash, keyed by the text crashId. Only pushExpiresAt and
                // correlationId may be null, and latitude and longitude are stored as REAL. This
                // column list must match the expected columns in onValidateSchema, or validation
                // of a created file fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `crash` (`crashId` TEXT NOT NULL, `confirmed` TEXT NOT NULL, `crashEscalationStateEntity` TEXT NOT NULL, `time` INTEGER NOT NULL, `pushExpiresAt` INTEGER, `correlationId` TEXT, `accidentStateUpdatedAt` INTEGER NOT NULL, `extras` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`crashId`))");
                // Rows are keyed by the integer id. Both flag columns allow null, so either can be
                // left unset.
                db.execSQL("CREATE TABLE IF NOT EXISTS `crashSettings` (`id` INTEGER NOT NULL, `isEnabledForAccount` INTEGER, `isEnabledForDevice` INTEGER, PRIMARY KEY(`id`))");
                // crashId is nullable here, so a request can be stored without a crash. No foreign
                // key links this table to crash, so deleting a crash leaves its requests in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `roadside_service_requests` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `crashId` TEXT, `extras` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // With AUTOINCREMENT, SQLite never hands out an id lower than one already used,
                // even after rows are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `roadside_available_services_for_crash` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `crashId` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_roadside_available_services_for_crash_name` ON `roadside_available_services_for_crash` (`name`)");
                // The unique pair index allows one row per name per crash. For example, rows for
                // "tow" with crash c1 and "tow" with crash c2 can coexist, but a second "tow" with
                // c1 violates the constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_roadside_available_services_for_crash_name_crashId` ON `roadside_available_services_for_crash` (`name`, `crashId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `roadside_available_services` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
                // This name index is not unique, so the same name may appear in several rows of
                // this table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_roadside_available_services_name` ON `roadside_available_services` (`name`)");
                // Keyed by state, so there is at most one polling configuration per state value.
                // Inserting the same state again conflicts unless the insert replaces the existing
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `crashPollingConfiguration` (`state` TEXT NOT NULL, `intervalInMillis` INTEGER NOT NULL, `maxTimeInMillis` INTEGER NOT NULL, PRIMARY KEY(`state`))");
                // Room's bookkeeping table holds one fixed row. It is replaced on every create, so
                // the stored hash equals the one passed to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd831c167abc2ba0f756fbf6feb9c97a6')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops only the six entity tables. room_master_table stays and is rewritten by
                // the next createAllTables through INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `crash`");
                db.execSQL("DROP TABLE IF EXISTS `crashSettings`");
                db.execSQL("DROP TABLE IF EXISTS `roadside_service_requests`");
                db.execSQL("DROP TABLE IF EXISTS `roadside_available_services_for_crash`");
                db.execSQL("DROP TABLE IF EXISTS `roadside_available_services`");
                db.execSQL("DROP TABLE IF EXISTS `crashPollingConfiguration`");
                // Listeners run after the drops, so they see the tables gone. mCallbacks is null
                // when no callback was registered, hence the check.
                final java.util.List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this only for a newly created file, after createAllTables
                // has built the tables. It forwards to each registered callback.
                final java.util.List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The handle is stored first so that the tracker setup and the callbacks that
                // follow find the database already set on this instance.
                mDatabase = db;
                // Prepares change tracking for the six tables named in createInvalidationTracker,
                // using the database just opened.
                internalInitInvalidationTracker(db);
                final java.util.List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes any FTS content-sync triggers before a migration runs. This schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing runs after a migration here beyond RoomOpenHelper's own steps.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each Column holds the name, SQL type, not-null flag, primary-key position,
                // default value and origin. The position is 1 for the key column and 0 otherwise;
                // the default is null because none is declared. The map capacity matches the ten
                // columns.
                final HashMap<String, TableInfo.Column> _columnsCrash = new HashMap<String, TableInfo.Column>(10);
                _columnsCrash.put("crashId", new TableInfo.Column("crashId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("confirmed", new TableInfo.Column("confirmed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("crashEscalationStateEntity", new TableInfo.Column("crashEscalationStateEntity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("pushExpiresAt", new TableInfo.Column("pushExpiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("correlationId", new TableInfo.Column("correlationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("accidentStateUpdatedAt", new TableInfo.Column("accidentStateUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("extras", new TableInfo.Column("extras", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrash.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCrash = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCrash = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCrash = new TableInfo("crash", _columnsCrash, _foreignKeysCrash, _indicesCrash);
                // TableInfo.read loads the live table definition from the file. equals then
                // compares columns, foreign keys and indices, so an added, renamed, retyped or
                // re-nulled column makes this comparison fail.
                final TableInfo _existingCrash = TableInfo.read(db, "crash");
                if (!_infoCrash.equals(_existingCrash)) {
                    // The first mismatching table ends the check. The result carries the table
                    // name with its expected and found definitions, and later tables are not
                    // examined.
                    return new RoomOpenHelper.ValidationResult(false, "crash(com.talvario.mobilesdk.crash.internal.database.model.CrashEntity).\n"
                            + " Expected:\n" + _infoCrash + "\n"
                            + " Found:\n" + _existingCrash);
                }
                // crashSettings follows the same pattern. Only id is required, and both flags are
                // expected nullable, matching createAllTables.
                final HashMap<String, TableInfo.Column> _columnsCrashSettings = new HashMap<String, TableInfo.Column>(3);
                _columnsCrashSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrashSettings.put("isEnabledForAccount", new TableInfo.Column("isEnabledForAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrashSettings.put("isEnabledForDevice", new TableInfo.Column("isEnabledForDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCrashSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCrashSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCrashSettings = new TableInfo("crashSettings", _columnsCrashSettings, _foreignKeysCrashSettings, _indicesCrashSettings);
                final TableInfo _existingCrashSettings = TableInfo.read(db, "crashSettings");
                if (!_infoCrashSettings.equals(_existingCrashSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "crashSettings(com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity).\n"
                            + " Expected:\n" + _infoCrashSettings + "\n"
                            + " Found:\n" + _existingCrashSettings);
                }
                // crashId is expected nullable here but not-null in the for-crash table below.
                // Each table's flags must match its own CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRoadsideServiceRequests = new HashMap<String, TableInfo.Column>(4);
                _columnsRoadsideServiceRequests.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoadsideServiceRequests.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoadsideServiceRequests.put("crashId", new TableInfo.Column("crashId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoadsideServiceRequests.put("extras", new TableInfo.Column("extras", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoadsideServiceRequests = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoadsideServiceRequests = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoadsideServiceRequests = new TableInfo("roadside_service_requests", _columnsRoadsideServiceRequests, _foreignKeysRoadsideServiceRequests, _indicesRoadsideServiceRequests);
                final TableInfo _existingRoadsideServiceRequests = TableInfo.read(db, "roadside_service_requests");
                if (!_infoRoadsideServiceRequests.equals(_existingRoadsideServiceRequests)) {
                    return new RoomOpenHelper.ValidationResult(false, "roadside_service_requests(com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceRequestEntity).\n"
                            + " Expected:\n" + _infoRoadsideServiceRequests + "\n"
                            + " Found:\n" + _existingRoadsideServiceRequests);
                }
                // For this table the indices are part of the comparison too. A file missing either
                // index, or carrying it with other columns, fails validation.
                final HashMap<String, TableInfo.Column> _columnsRoadsideAvailableServicesForCrash = new HashMap<String, TableInfo.Column>(3);
                _columnsRoadsideAvailableServicesForCrash.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoadsideAvailableServicesForCrash.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoadsideAvailableServicesForCrash.put("crashId", new TableInfo.Column("crashId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoadsideAvailableServicesForCrash = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoadsideAvailableServicesForCrash = new HashSet<TableInfo.Index>(2);
                // Each Index holds the name, the unique flag, the column list and the per-column
                // sort order. Only the pair index is unique, mirroring the two CREATE INDEX
                // statements.
                _indicesRoadsideAvailableServicesForCrash.add(new TableInfo.Index("index_roadside_available_services_for_crash_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                _indicesRoadsideAvailableServicesForCrash.add(new TableInfo.Index("index_roadside_available_services_for_crash_name_crashId", true, Arrays.asList("name", "crashId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoRoadsideAvailableServicesForCrash = new TableInfo("roadside_available_services_for_crash", _columnsRoadsideAvailableServicesForCrash, _foreignKeysRoadsideAvailableServicesForCrash, _indicesRoadsideAvailableServicesForCrash);
                final TableInfo _existingRoadsideAvailableServicesForCrash = TableInfo.read(db, "roadside_available_services_for_crash");
                if (!_infoRoadsideAvailableServicesForCrash.equals(_existingRoadsideAvailableServicesForCrash)) {
                    return new RoomOpenHelper.ValidationResult(false, "roadside_available_services_for_crash(com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceForCrashEntity).\n"
                            + " Expected:\n" + _infoRoadsideAvailableServicesForCrash + "\n"
                            + " Found:\n" + _existingRoadsideAvailableServicesForCrash);
                }
                // The expected columns here are just the autoincrement id and a required name.
                final HashMap<String, TableInfo.Column> _columnsRoadsideAvailableServices = new HashMap<String, TableInfo.Column>(2);
                _columnsRoadsideAvailableServices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoadsideAvailableServices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoadsideAvailableServices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoadsideAvailableServices = new HashSet<TableInfo.Index>(1);
                // The expected non-unique name index must exist under exactly this name.
                _indicesRoadsideAvailableServices.add(new TableInfo.Index("index_roadside_available_services_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                final TableInfo _infoRoadsideAvailableServices = new TableInfo("roadside_available_services", _columnsRoadsideAvailableServices, _foreignKeysRoadsideAvailableServices, _indicesRoadsideAvailableServices);
                final TableInfo _existingRoadsideAvailableServices = TableInfo.read(db, "roadside_available_services");
                if (!_infoRoadsideAvailableServices.equals(_existingRoadsideAvailableServices)) {
                    return new RoomOpenHelper.ValidationResult(false, "roadside_available_services(com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceEntity).\n"
                            + " Expected:\n" + _infoRoadsideAvailableServices + "\n"
                            + " Found:\n" + _existingRoadsideAvailableServices);
                }
                // state is the text primary key. The interval and maximum time are required
                // INTEGER columns holding milliseconds, going by their names.
                final HashMap<String, TableInfo.Column> _columnsCrashPollingConfiguration = new HashMap<String, TableInfo.Column>(3);
                _columnsCrashPollingConfiguration.put("state", new TableInfo.Column("state", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrashPollingConfiguration.put("intervalInMillis", new TableInfo.Column("intervalInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrashPollingConfiguration.put("maxTimeInMillis", new TableInfo.Column("maxTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCrashPollingConfiguration = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCrashPollingConfiguration = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCrashPollingConfiguration = new TableInfo("crashPollingConfiguration", _columnsCrashPollingConfiguration, _foreignKeysCrashPollingConfiguration, _indicesCrashPollingConfiguration);
                final TableInfo _existingCrashPollingConfiguration = TableInfo.read(db, "crashPollingConfiguration");
                if (!_infoCrashPollingConfiguration.equals(_existingCrashPollingConfiguration)) {
                    return new RoomOpenHelper.ValidationResult(false, "crashPollingConfiguration(com.talvario.mobilesdk.crash.internal.database.model.CrashPollingConfigurationEntity).\n"
                            + " Expected:\n" + _infoCrashPollingConfiguration + "\n"
                            + " Found:\n" + _existingCrashPollingConfiguration);
                }
                // Reached only when all six tables match. The message is null because the result
                // is valid.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d831c167abc2ba0f756fbf6feb9c97a6", "c46134a14fde2120233949a4d108f5d1");
        // The helper configuration reuses Room's context and file name and installs the
        // RoomOpenHelper above as the callback for create, upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        // The factory supplied in Room's configuration decides the SQLite implementation. Creating
        // the helper does not open the file yet.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. Only the six names
        // passed below can be observed; a table left out would never report changes to observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "crash","crashSettings","roadside_service_requests","roadside_available_services_for_crash","roadside_available_services","crashPollingConfiguration");
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries,
        // because the deletes and VACUUM below do blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction. Either every table is emptied or, if a
            // statement throws, none of them are.
            super.beginTransaction();
            // DELETE keeps the tables and indices. For the AUTOINCREMENT tables SQLite keeps the
            // last id used, so new rows continue numbering after the cleared ones.
            _db.execSQL("DELETE FROM `crash`");
            _db.execSQL("DELETE FROM `crashSettings`");
            _db.execSQL("DELETE FROM `roadside_service_requests`");
            _db.execSQL("DELETE FROM `roadside_available_services_for_crash`");
            _db.execSQL("DELETE FROM `roadside_available_services`");
            _db.execSQL("DELETE FROM `crashPollingConfiguration`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always ended. It commits only if
            // setTransactionSuccessful was reached and rolls back otherwise.
            super.endTransaction();
            // A full WAL checkpoint writes the committed changes into the main database file. The
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when this call sits within an
            // outer transaction; otherwise it rebuilds the file and frees the emptied pages.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public final Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, so no type converter instance has to be
        // supplied for any of them when the database is built.
        final HashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, java.util.List<Class<?>>>();
        _typeConvertersMap.put(CrashDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CrashSettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RoadsideServiceRequestDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RoadsideDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RoadsideForCrashDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CrashPollingConfigurationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RoadsideDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final java.util.List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, and a new empty list is returned on each call.
        return new java.util.ArrayList<Migration>();
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no automatic migration asks for a spec.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    @Override
    public final CrashDao crashDao() {
        // This is double-checked locking. The unlocked read serves calls after the first, and the
        // second null check inside the lock stops racing threads from each building an instance.
        // For example, threads A and B both see null; A takes the lock and creates the DAO, then B
        // enters, finds the field set and returns A's object.
        if (crashDao != null) {
            return crashDao;
        } else {
            // Locks on the database itself, the same monitor every DAO getter uses, so first calls
            // to different getters also wait for each other.
            synchronized(this) {
                if(crashDao == null) {
                    crashDao = new CrashDaoImpl(this);
                }
                return crashDao;
            }
        }
    }

    @NonNull
    @Override
    public final CrashSettingsDao crashSettingsDao() {
        // Same lazy pattern as crashDao(), and the settings DAO is then shared by every caller.
        if (crashSettingsDao != null) {
            return crashSettingsDao;
        } else {
            synchronized(this) {
                if(crashSettingsDao == null) {
                    crashSettingsDao = new CrashSettingsDaoImpl(this);
                }
                return crashSettingsDao;
            }
        }
    }

    @NonNull
    @Override
    public final CrashPollingConfigurationDao crashPollingConfigurationDao() {
        // The polling configuration DAO is built once under the shared lock and reused afterwards.
        if (crashPollingConfigurationDao != null) {
            return crashPollingConfigurationDao;
        } else {
            synchronized(this) {
                if(crashPollingConfigurationDao == null) {
                    crashPollingConfigurationDao = new CrashPollingConfigurationDaoImpl(this);
                }
                return crashPollingConfigurationDao;
            }
        }
    }

    @NonNull
    @Override
    public final RoadsideDao roadsideServiceDao() {
        // Built with the same implementation class as roadsideAvailableServicesDao() but cached in
        // its own field, so the two getters return distinct objects.
        if (roadsideServiceDao != null) {
            return roadsideServiceDao;
        } else {
            synchronized(this) {
                if(roadsideServiceDao == null) {
                    roadsideServiceDao = new RoadsideServiceDaoImpl(this);
                }
                return roadsideServiceDao;
            }
        }
    }

    @NonNull
    @Override
    public final RoadsideServiceRequestDao roadsideServiceRequestDao() {
        // The service request DAO follows the same create-once rule, guarded by the database
        // monitor.
        if (roadsideServiceRequestDao != null) {
            return roadsideServiceRequestDao;
        } else {
            synchronized(this) {
                if(roadsideServiceRequestDao == null) {
                    roadsideServiceRequestDao = new RoadsideServiceRequestDaoImpl(this);
                }
                return roadsideServiceRequestDao;
            }
        }
    }

    @NonNull
    @Override
    public final RoadsideForCrashDao roadsideAvailableServicesForCrashDao() {
        // The field is typed as RoadsideForCrashDao, and the object stored in it is the for-crash
        // implementation class.
        if (roadsideAvailableServicesForCrashDao != null) {
            return roadsideAvailableServicesForCrashDao;
        } else {
            synchronized(this) {
                if(roadsideAvailableServicesForCrashDao == null) {
                    roadsideAvailableServicesForCrashDao = new RoadsideAvailableServicesForCrashDaoImpl(this);
                }
                return roadsideAvailableServicesForCrashDao;
            }
        }
    }

    @NonNull
    @Override
    public final RoadsideDao roadsideAvailableServicesDao() {
        // Shares the RoadsideDao type and implementation with roadsideServiceDao(), yet holds a
        // separate instance; state kept in one object is not seen through the other.
        if (roadsideAvailableServicesDao != null) {
            return roadsideAvailableServicesDao;
        } else {
            synchronized(this) {
                if(roadsideAvailableServicesDao == null) {
                    roadsideAvailableServicesDao = new RoadsideServiceDaoImpl(this);
                }
                return roadsideAvailableServicesDao;
            }
        }
    }

}
