/*
 * Defines the Room database that stores drives, waypoints, events and reverse geocode results at
 * schema version 5, and hands out one shared instance per process. Callers get the instance
 * through getDatabase and then reach each table through its DAO accessor. Four migrations form a
 * chain from version 1 to 5, so an older on-device file is upgraded in place rather than rebuilt.
 * A fixed pool of four threads is kept for database work off the calling thread.
 */
package com.talvario.drivewell.api.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talvario.drivewell.api.dao.DrivesDAO;
import com.talvario.drivewell.api.dao.EventsDAO;
import com.talvario.drivewell.api.dao.GeoCodeDAO;
import com.talvario.drivewell.api.dao.WayPointsDAO;
import com.talvario.drivewell.api.pojo.DriveV1;
import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.ReverseGeoCodes;
import com.talvario.drivewell.api.pojo.WaypointV1;
import com.talvario.sdk.CLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * The version here must equal the end version of the last migration; if it is raised without a
 * matching migration, Room fails when opening an older file because no fallback to destructive
 * migration is set.
 */
@Database(entities = {DriveV1.class, WaypointV1.class, EventV1.class, ReverseGeoCodes.class}, version = 5, exportSchema = false)
abstract public class TripsDb  extends RoomDatabase{

    private static final String DATABASE_NAME = "CMT_DB_V1";
    private static final String TAG =   "TripsDb";

    abstract public DrivesDAO drivesDao();
    abstract public EventsDAO eventsDao();

    abstract public WayPointsDAO wayPointsDao();
    abstract public  GeoCodeDAO geoCodeDao();

    // Volatile makes sure a thread that sees a non-null value in the unlocked check also sees the
    // fully built database.
    private static volatile TripsDb DB_INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;

    // Shared pool of background threads for database work
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);


    // Rebuilds drives_table by create, copy, drop and rename, since SQLite cannot change an
    // existing column's constraints in place; here id becomes NOT NULL and the primary key.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // end is quoted because END is an SQL keyword.
            database.execSQL("CREATE TABLE drives_table_temp (id TEXT NOT NULL, dataset_id INTEGER, user_id INTEGER, vehicle_id TEXT, hide INTEGER, utc_offset TEXT, start TEXT, `end` TEXT, distanceMapmatchedKm REAL, starRating REAL, starRatingAccel REAL, " +
                    " starRatingBrake REAL, starRatingTurn REAL, starRatingSpeeding REAL, " +
                    " starRatingPhoneMotion REAL, night TEXT, tag_mac_address TEXT, " +
                    " passenger_star_rating REAL, stopReason TEXT, classificationLabel TEXT, " +
                    " wayPoints TEXT, events TEXT, starRatingNight REAL, " +
                    " starRatingSmoothness REAL, starRatingAwareness REAL, starRatingRoads REAL, passengerScore REAL, score REAL, tagOnly INTEGER, nightDrivingSeconds INTEGER, idleSeconds INTEGER, PRIMARY KEY(id))");
            CLog.i(TAG, " Migration: new table created");

            // The copy keeps every row but names each column explicitly, so it fails if the
            // version 1 table lacks any listed column.
            database.execSQL("INSERT INTO drives_table_temp(id, dataset_id, user_id, vehicle_id, hide, utc_offset, `start`, `end`, distanceMapmatchedKm, starRating, starRatingAccel, " +
                    " starRatingBrake, starRatingTurn, starRatingSpeeding, " +
                    " starRatingPhoneMotion, night, tag_mac_address, passenger_star_rating, stopReason, classificationLabel, wayPoints, events, starRatingNight, starRatingSmoothness, starRatingAwareness, starRatingRoads, passengerScore, score, tagOnly, nightDrivingSeconds, idleSeconds) " +
                    " SELECT id, dataset_id, user_id, vehicle_id, hide, utc_offset, `start`, `end`, distanceMapmatchedKm, starRating, starRatingAccel, starRatingBrake, starRatingTurn, starRatingSpeeding, " +
                    " starRatingPhoneMotion, night, " +
                    " tag_mac_address, passenger_star_rating, stopReason, classificationLabel, wayPoints, events, starRatingNight, starRatingSmoothness, starRatingAwareness, starRatingRoads, passengerScore, score, tagOnly, nightDrivingSeconds, idleSeconds FROM drives_table");
            CLog.i(TAG, " Migration: copied data into the new table");

            // The old table has to be dropped before the rename, because the rename needs the name
            // drives_table to be free.
            database.execSQL("DROP TABLE drives_table");
            CLog.i(TAG, " Migration: dropped old table");

            database.execSQL("ALTER TABLE drives_table_temp RENAME TO drives_table");
            CLog.i(TAG, " Migration: renamed new table as old table. Migration 1 to 2 Completed successfully");

        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The table is new, so no rows are copied; the two status columns default to 0 and
            // cannot be NULL, while every text column may stay NULL.
            database.execSQL("CREATE TABLE reverse_geo_codes_table(id TEXT NOT NULL, start_geo_status INTEGER DEFAULT 0 NOT NULL, " +
                    "start_geo_locality TEXT DEFAULT NULL, start_geo_admin_area TEXT DEFAULT NULL, " +
                    "start_geo_country_code TEXT DEFAULT NULL, end_geo_status INTEGER DEFAULT 0 NOT NULL, " +
                    "end_geo_locality TEXT DEFAULT NULL, end_geo_admin_area TEXT DEFAULT NULL, end_geo_country_code TEXT DEFAULT NULL, reverse_geo_coded_text text DEFAULT NULL, PRIMARY KEY(id)) ");

            CLog.i(TAG, " Migration from 2 to 3 was completed successfully");

        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // These columns get no default, so existing drives read NULL for them until rewritten.
            database.execSQL("ALTER TABLE drives_table ADD COLUMN phoneMotionSeconds INTEGER");
            database.execSQL("ALTER TABLE drives_table ADD COLUMN speedingSeconds INTEGER");
            database.execSQL("ALTER TABLE drives_table ADD COLUMN transportation_mode TEXT DEFAULT NULL");

            CLog.i(TAG, " Migration from 3 to 4 was completed successfully");

        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The new column defaults to NULL, so existing events keep their data even though the
            // rows are deleted just below.
            database.execSQL("ALTER TABLE events_table ADD COLUMN sub_type TEXT DEFAULT NULL");
            // Drives, waypoints and events are emptied, while rows in reverse_geo_codes_table are
            // kept.
            database.execSQL("DELETE FROM drives_table");
            database.execSQL("DELETE FROM way_points_table");
            database.execSQL("DELETE FROM events_table");

            CLog.i(TAG, " Migration from 4 to 5 was completed successfully");

        }
    };




    // The first null check skips the lock on every later call, and the second one inside the lock
    // stops two threads that both saw null from each building a database. The application context
    // is used so the instance does not hold on to the caller's Activity.
    public static TripsDb getDatabase(final Context context) {
        if (DB_INSTANCE == null) {
            synchronized (TripsDb.class) {
                if (DB_INSTANCE == null) {
                    RoomDatabase.Builder<TripsDb> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            TripsDb.class,
                            DATABASE_NAME
                    );

                    // Room runs the registered migrations in sequence from the file's version; for
                    // example, a file at version 3 gets MIGRATION_3_4 and then MIGRATION_4_5.
                    builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5);
                    DB_INSTANCE = builder.build();
                }
            }
        }
        return DB_INSTANCE;

    }
}
