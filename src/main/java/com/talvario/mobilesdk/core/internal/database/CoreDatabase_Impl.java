/*
 * Room database implementation for three tables: device_id, install_id and session_token. Each DAO
 * is built lazily on first request and shares this database. A RoomOpenHelper delegate at schema
 * version 1 supplies the hooks that create, validate and open the schema. onOpen stores the opened
 * handle and starts invalidation tracking on the three tables, which is what lets query flows
 * react to writes. clearAllTables empties all three tables in one transaction and then compacts
 * the file.
 */
package com.talvario.mobilesdk.core.internal.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.RoomDatabase.Callback;

import com.talvario.mobilesdk.core.internal.DeviceIdStore;
import com.talvario.mobilesdk.core.internal.SessionTokenStore;

import androidx.room.util.DBUtil;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CoreDatabase_Impl extends CoreDatabase {
    /**
     * Each DAO field is volatile so that the unlocked first check in its accessor sees a fully
     * built instance published by another thread; each field is null until first requested.
     */
    private volatile DeviceIdStore deviceIdDao;
    private volatile InstallIdDao installIdDao;
    private volatile SessionTokenStore sessionTokenDao;

    @Override
    public final DeviceIdStore deviceIdDao() {
        DeviceIdStore deviceIdStore;
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check inside synchronized stops two threads from each building a
        // DeviceIdDao_Impl.
        if (this.deviceIdDao != null) {
            return this.deviceIdDao;
        }
        synchronized (this) {
            if (this.deviceIdDao == null) {
                this.deviceIdDao = new DeviceIdDao_Impl(this);
            }
            deviceIdStore = this.deviceIdDao;
        }
        return deviceIdStore;
    }

    @Override
    public final InstallIdDao installIdDao() {
        InstallIdDao installIdDao2;
        if (this.installIdDao != null) {
            return this.installIdDao;
        }
        // Same double-checked creation, locking on this database instance, so all three accessors
        // contend on one monitor.
        synchronized (this) {
            if (this.installIdDao == null) {
                this.installIdDao = new InstallIdDao_Impl(this);
            }
            installIdDao2 = this.installIdDao;
        }
        return installIdDao2;
    }

    @Override
    public final SessionTokenStore sessionTokenDao() {
        SessionTokenStore sessionTokenStore;
        if (this.sessionTokenDao != null) {
            return this.sessionTokenDao;
        }
        synchronized (this) {
            if (this.sessionTokenDao == null) {
                this.sessionTokenDao = new SessionTokenDao_Impl(this);
            }
            sessionTokenStore = this.sessionTokenDao;
        }
        return sessionTokenStore;
    }

    @Override
    public final void clearAllTables() {
        // Fails fast on the main thread, because the deletes, checkpoint and VACUUM below are
        // blocking disk work.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if a
            // statement throws, none is.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `device_id`");
            writableDatabase.execSQL("DELETE FROM `install_id`");
            writableDatabase.execSQL("DELETE FROM `session_token`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even when a delete fails: a full WAL checkpoint writes the log back into the
            // main database file before compaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller
            // still holds an outer transaction after endTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; only these three table names are
        // watched for invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "device_id", "install_id", "session_token");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration roomConfiguration) {
        // Delegate version 1 is the schema version that Room compares against the version stored
        // in the opened database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(roomConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportDatabase) {
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `device_id` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `install_id` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `installId` TEXT NOT NULL)");
                // Unlike the two id tables, session_token has no AUTOINCREMENT: its id is whatever
                // the caller stores, and a write with an existing id replaces that row.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `session_token` (`id` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `refreshToken` TEXT, `userId` TEXT NOT NULL, `shortUserId` INTEGER NOT NULL, `extraFields` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must equal the first hash passed to
                // RoomOpenHelper below, because Room checks the stored value against it on open.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '023d10b9cd3d93801f60952d15d289b4')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                // Drops only the three data tables; room_master_table is not touched here.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `device_id`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `install_id`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `session_token`");
                List callbacks = CoreDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (Callback callback : (List<Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportDatabase) {
                List callbacks = CoreDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (Callback callback : (List<Callback>) callbacks) {
                        callback.getClass();
                        Intrinsics.checkNotNullParameter(supportDatabase, "db");
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportDatabase) {
                // Stores the opened handle and starts invalidation tracking before any registered
                // Callback.onOpen runs, so callbacks see an initialised database.
                CoreDatabase_Impl.this.mDatabase = supportDatabase;
                CoreDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List callbacks = CoreDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (Callback callback : (List<Callback>) callbacks) {
                        callback.onOpen(supportDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Removes FTS synchronisation triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                HashMap hashMap = new HashMap(2);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin; here id is position 1 of the key and is not null.
                hashMap.put("id", new Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("deviceId", new Column("deviceId", "TEXT", true, 0, (String) null, 1));
                HashSet putAndCollect = new HashSet(0);
                TableInfo tableInfo = new TableInfo("device_id", hashMap, putAndCollect, new HashSet(0));
                TableInfo read = TableInfo.read(supportDatabase, "device_id");
                // Tables are checked in order and the first mismatch ends validation, so the
                // message names only that table, with its expected and found layouts.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_id(com.talvario.mobilesdk.core.internal.database.model.DeviceIdEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("id", new Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap2.put("installId", new Column("installId", "TEXT", true, 0, (String) null, 1));
                HashSet putAndCollect2 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("install_id", hashMap2, putAndCollect2, new HashSet(0));
                TableInfo read2 = TableInfo.read(supportDatabase, "install_id");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "install_id(com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(6);
                hashMap3.put("id", new Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap3.put("sessionId", new Column("sessionId", "TEXT", true, 0, (String) null, 1));
                // refreshToken is the only nullable column (not-null flag false), matching the
                // CREATE statement that omits NOT NULL for it; the two must change together.
                hashMap3.put("refreshToken", new Column("refreshToken", "TEXT", false, 0, (String) null, 1));
                hashMap3.put("userId", new Column("userId", "TEXT", true, 0, (String) null, 1));
                hashMap3.put("shortUserId", new Column("shortUserId", "INTEGER", true, 0, (String) null, 1));
                hashMap3.put("extraFields", new Column("extraFields", "TEXT", true, 0, (String) null, 1));
                HashSet putAndCollect3 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("session_token", hashMap3, putAndCollect3, new HashSet(0));
                TableInfo read3 = TableInfo.read(supportDatabase, "session_token");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "session_token(com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Reached only when all three tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "023d10b9cd3d93801f60952d15d289b4", "28d1d81a406089e4f59f5e1b236df80d");
        Context context = roomConfiguration.context;
        // Throws NullPointerException if the configuration carries no context, before any helper
        // is built.
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration.Builder databaseBuilder = SupportSQLiteOpenHelper.Configuration.builder(context);
        databaseBuilder.name(roomConfiguration.name);
        databaseBuilder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = databaseBuilder.build();
        // The configured SQLite helper factory builds the real helper, with roomOpenHelper as its
        // callback, so the delegate hooks above run on create, upgrade and open.
        return roomConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist, so the spec map is ignored and an empty list is returned.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO needs no builder-supplied type converters; the session_token DAO creates its
        // own JsonConverter.
        hashMap.put(DeviceIdStore.class, Collections.emptyList());
        hashMap.put(InstallIdDao.class, Collections.emptyList());
        hashMap.put(SessionTokenStore.class, Collections.emptyList());
        return hashMap;
    }
}
