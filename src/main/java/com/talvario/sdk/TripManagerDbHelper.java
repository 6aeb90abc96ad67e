/*
 * Creates, versions and migrates the local SQLite store for trips and their drive labels, and
 * hands out one shared writable connection. getInstance opens the database once per process, and
 * that first open is what makes SQLiteOpenHelper call onCreate for a new file or onUpgrade when
 * the stored version is below 10. Both paths can call resetTaskSequences, which zeroes two
 * sequence counters in shared preferences, so preference state moves together with the table
 * contents. Upgrades from version 9 or older always finish by rebuilding drive_labels through
 * convertDriveLabelsTableModeToNull.
 */
package com.talvario.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvario.sdk.types.TripLabel;
import com.talvario.sdk.types.UserTransportationMode;
import com.talvario.sdk.util.Sp;

class TripManagerDbHelper extends SQLiteOpenHelper {
    /**
     * Lazily opens one writable database and caches it in the static field, and synchronized keeps
     * two first callers from opening it twice. The helper object is not kept, and only the Context
     * passed on the first call is used.
     */
    public static synchronized SQLiteDatabase getInstance(Context context) {
        if (database == null) {
            TripManagerDbHelper dbHelper = new TripManagerDbHelper(context);
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Shared connection for the whole process, set once by getInstance and never cleared in this
     * class.
     */
    private static SQLiteDatabase database = null;

    private TripManagerDbHelper(Context context) {
        // Version 10 here must match the check in onUpgrade; raising one without the other makes
        // every upgrade throw.
        super(context, "trips.ui.talvario.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CLog.d("TripManagerDb", "Creating database");
        // The schema does not make drive_id unique, so one drive may have several label rows; the
        // index below serves lookups by drive_id.
        db.execSQL("CREATE TABLE drive_labels(_id INTEGER not null primary key, drive_id TEXT not null, mode INTEGER default null,is_dirty INTEGER not null default 0,business_mode INTEGER default null,business_note TEXT default null)");
        db.execSQL("CREATE INDEX drive_labels_drive_id_idx on drive_labels(drive_id)");

        db.execSQL("CREATE TABLE trips(drive_id TEXT not null primary key, state INTEGER default 0, " +
                "start_ts INTEGER not null, start_lat REAL default 0, start_lon REAL default 0, " +
                "end_ts INTEGER default 0, end_lat REAL default 0,end_lon REAL default 0," +
                "star_rating real default 0,processing_sequence INTEGER default -1," +
                "trip_distance REAL default -1, tz TEXT not null," +
                "hide INTEGER default 0,hash TEXT default null,star_rating_accel real default 0," +
                "star_rating_brake real default 0,star_rating_turn real default 0," +
                "star_rating_speeding real default 0,star_rating_motion real default 0," +
                "night INTEGER default 0,tag_mac_address TEXT default null,primary_driver INTEGER default 0" +
                ",passenger_star_rating real default 0,tag_only INTEGER default 0,classification_label INTEGER default 0" +
                ",star_rating_night real default 0,star_rating_smoothness real default 0,star_rating_awareness real default 0," +
                "drive_score REAL DEFAULT 0,passenger_score REAL DEFAULT 0,stop_reason INTEGER default 1,star_rating_roads real default 0," +
                "start_geo_status INTEGER default 0,start_geo_locality TEXT default null,start_geo_admin_area TEXT default null,start_geo_country_code TEXT default null," +
                "end_geo_status INTEGER default 0,end_geo_locality TEXT default null,end_geo_admin_area TEXT default null,end_geo_country_code TEXT default null)");

        db.execSQL("CREATE INDEX geocode_start_status_idx on trips(start_geo_status)");
        db.execSQL("CREATE INDEX geocode_end_status_idx on trips(end_geo_status)");

        // The two triggers set a geocode status back to 0 whenever the matching start or end
        // coordinates change in an update, so the status recorded for the old point does not carry
        // over to the new one.
        db.execSQL("CREATE TRIGGER update_start_geocode UPDATE OF start_lat, start_lon ON trips WHEN old.start_lat != new.start_lat OR old.start_lon != new.start_lon BEGIN UPDATE trips SET start_geo_status = 0 WHERE drive_id = new.drive_id; END;");
        db.execSQL("CREATE TRIGGER update_end_geocode UPDATE OF end_lat, end_lon ON trips WHEN old.end_lat != new.end_lat OR old.end_lon != new.end_lon BEGIN UPDATE trips SET end_geo_status = 0 WHERE drive_id = new.drive_id; END;");

        // Zeroes the two stored sequence counters so they start over along with the empty tables.
        resetTaskSequences();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any target version other than 10 aborts the open with an SQLiteException instead of
        // running migrations written for version 10.
        if (newVersion != 10) {
            String s = "someone updated the sqlite db version without updating OpenHelper";
            CLog.w("TripManagerDb", s);
            throw new SQLiteException(s);
        }
        CLog.i("TripManagerDb", "Upgrading database " + oldVersion + "->" + newVersion);
        // older versions fall through and apply every later migration step
        switch (oldVersion) {
            case 1:
            case 2:
                db.execSQL("ALTER TABLE drive_labels ADD COLUMN business_mode INTEGER default null");
                db.execSQL("ALTER TABLE drive_labels ADD COLUMN business_note TEXT default null");
                // Only databases coming from versions 1 and 2 reset the sequence counters during
                // an upgrade.
                resetTaskSequences();
            case 3:
            case 4:
                db.execSQL("ALTER TABLE trips ADD COLUMN star_rating_roads real default 0");
            // For example, oldVersion 5 adds the eight geocode columns and both triggers, then
            // passenger_score, then rebuilds drive_labels, and stops at the break.
            case 5:
            case 6:
                db.execSQL("ALTER TABLE trips ADD COLUMN start_geo_status INTEGER default 0");
                db.execSQL("ALTER TABLE trips ADD COLUMN start_geo_locality TEXT default null");
                db.execSQL("ALTER TABLE trips ADD COLUMN start_geo_admin_area TEXT default null");
                db.execSQL("ALTER TABLE trips ADD COLUMN start_geo_country_code TEXT default null");
                db.execSQL("ALTER TABLE trips ADD COLUMN end_geo_status INTEGER default 0");
                db.execSQL("ALTER TABLE trips ADD COLUMN end_geo_locality TEXT default null");
                db.execSQL("ALTER TABLE trips ADD COLUMN end_geo_admin_area TEXT default null");
                db.execSQL("ALTER TABLE trips ADD COLUMN end_geo_country_code TEXT default null");

                db.execSQL("CREATE TRIGGER update_start_geocode UPDATE OF start_lat, start_lon ON trips WHEN old.start_lat != new.start_lat OR old.start_lon != new.start_lon BEGIN UPDATE trips SET start_geo_status = 0 WHERE drive_id = new.drive_id; END;");
                db.execSQL("CREATE TRIGGER update_end_geocode UPDATE OF end_lat, end_lon ON trips WHEN old.end_lat != new.end_lat OR old.end_lon != new.end_lon BEGIN UPDATE trips SET end_geo_status = 0 WHERE drive_id = new.drive_id; END;");
            case 7:
            case 8:
                db.execSQL("ALTER TABLE trips ADD COLUMN passenger_score real default 0");
            case 9:
                // Versions 9 and older rebuild drive_labels. The rows are copied in memory and written
                // into a freshly created table.
                convertDriveLabelsTableModeToNull(db);
                break;
            // Any oldVersion outside 1 to 9 loses all stored trips and labels: both tables are
            // dropped and onCreate rebuilds them, which also resets the sequence counters.
            default:
                CLog.i("TripManagerDb", "Upgrading database by dropping tables and recreating.");
                db.execSQL("DROP TABLE IF EXISTS drive_labels");
                db.execSQL("DROP TABLE IF EXISTS trips");
                onCreate(db);
                break;
        }
    }

    /**
     * Copies every readable drive_labels row into memory, drops and recreates the table with the
     * current schema, then inserts the rows back. Rows are keyed by drive_id in a HashMap, so when
     * several rows share one drive_id only the last one read survives, and the old _id values are
     * not carried over.
     */
    private void convertDriveLabelsTableModeToNull(SQLiteDatabase db) {
        CLog.i("TripManagerDb", "convertDriveLabelsTableModeToNull");
        java.util.Map<String,TripLabel> labelMap = new java.util.HashMap<>();
        java.util.Map<String,Integer> dirtyMap = new java.util.HashMap<>();
        Cursor cursor = null;
        try {
            cursor = db.query("drive_labels",
                    new String[]{"drive_id","mode","is_dirty", "business_mode", "business_note"},
                    null,null,null,null,null,null);
            while (cursor.moveToNext()) {
                String driveId = null;
                // A row that fails to parse is logged and skipped, and because the table is
                // dropped afterwards, that row is not restored.
                try {
                    driveId = cursor.getString(0);
                    int modeCode = cursor.getInt(1);
                    // The integer mode is turned into a UserTransportationMode here and back into
                    // a code on insert, so the stored value afterwards is whatever
                    // getUserTransportationModeCode returns for that mode.
                    UserTransportationMode mode = UserTransportationMode.getUserTransportationMode(modeCode);

                    Boolean business = null;
                    if (!cursor.isNull(3)) {
                        int iBool = cursor.getInt(3);
                        // Only the value 1 counts as true: a stored 2 reads as false and is
                        // written back as 0, while NULL stays NULL because the key is then left
                        // out of the insert.
                        business = Boolean.valueOf(iBool==1);
                    }

                    String businessNote = null;
                    if (!cursor.isNull(4)) {
                        businessNote = cursor.getString(4);
                    }

                    TripLabel tripLabel = new TripLabel(cursor.getString(1), mode, business, businessNote);
                    CLog.i("TripManagerDb", "Read "+driveId+"->"+tripLabel);
                    labelMap.put(driveId,tripLabel);
                    dirtyMap.put(driveId, cursor.getInt(2));
                } catch(Exception e) {
                    CLog.e("TripManagerDb", "Failed to read driveId="+driveId,e);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // create the new table
        db.execSQL("DROP TABLE IF EXISTS drive_labels");
        db.execSQL("CREATE TABLE drive_labels(_id INTEGER not null primary key, drive_id TEXT not null, mode INTEGER default null,is_dirty INTEGER not null default 0,business_mode INTEGER default null,business_note TEXT default null)");
        for (java.util.Map.Entry<String,TripLabel> entry : labelMap.entrySet()) {
            try {
                ContentValues values = new ContentValues();
                values.put("drive_id", entry.getKey());
                values.put("mode", UserTransportationMode.getUserTransportationModeCode(entry.getValue().userTransportationMode));
                // is_dirty comes from the same source row as the label, since both maps are filled
                // together under one key.
                values.put("is_dirty", dirtyMap.get(entry.getKey()));
                if (entry.getValue().business != null) {
                    values.put("business_mode", entry.getValue().business ? 1 : 0);
                }
                if (entry.getValue().businessNote != null) {
                    values.put("business_note", entry.getValue().businessNote);
                }
                // Exceptions while building or inserting one row are logged and that row is
                // skipped, so one bad entry does not stop the rest from being written.
                db.insert("drive_labels", null, values);
            } catch (Exception e) {
                CLog.e("TripManagerDb", "Failed to read insert=" + entry.getKey(), e);
            }
        }
    }

    private void resetTaskSequences() {
        CLog.v("TripManagerDb", "resetTaskSequences");
        // Sp.get() supplies the shared preferences, and apply() commits them in memory at once but
        // may write them to disk after this method returns.
        SharedPreferences.Editor editor = Sp.get().edit();
        editor.putLong("com.talvario.drivewell.DRIVE_LIST_SEQUENCE", 0);
        editor.putLong("com.talvario.drivewell.DRIVE_LABEL_SEQUENCE", 0);
        editor.apply();
    }
}
