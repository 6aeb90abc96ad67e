/*
 * Keeps pending drives in one SQLite table and reads them back as TripSummary objects, newest
 * start first. A drive counts as unfinished while end_ts is 0, and both the recording drive and
 * the interrupted drive are found that way. The explicit interrupted mark lives outside the table,
 * in a SharedPreferences file named like the database, and is stamped with the current time when
 * read.
 */
package com.talvario.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.TripSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The drives recorded on this phone that the backend has not processed yet (table pending_drives),
 * and which of them was interrupted (the app died while recording).
 */
public class DriveDb extends SQLiteOpenHelper {
    private static final String TAG = "DriveDb";
    private static final String NAME = "cmt_drives.db";
    private static final int VERSION = 1;
    private static final String KEY_INTERRUPTED = "interrupted_drive_id";
    private static DriveDb instance;

    private final Context context;

    DriveDb(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    /**
     * Holds the application context when there is one, so the long-lived instance does not keep an
     * activity alive; the first caller's context is the one kept.
     */
    public static synchronized DriveDb get(Context context) {
        if (instance == null) {
            instance = new DriveDb(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // end_ts and last_update_ts default to 0, and the queries below treat end_ts = 0 as a
        // drive with no end yet.
        db.execSQL("CREATE TABLE pending_drives (drive_id TEXT PRIMARY KEY, start_ts INTEGER NOT NULL DEFAULT 0, "
                + "end_ts INTEGER NOT NULL DEFAULT 0, start_lat REAL, start_lon REAL, end_lat REAL, end_lon REAL, "
                + "last_update_ts INTEGER NOT NULL DEFAULT 0, tag_mac_address TEXT, tag_trip_number INTEGER, "
                + "tag_connection_count INTEGER NOT NULL DEFAULT 0, trip_state TEXT NOT NULL DEFAULT 'RECORDING')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every pending drive and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS pending_drives");
        onCreate(db);
    }

    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    private List<TripSummary> query(String selection, String[] args) {
        List<TripSummary> list = new ArrayList<>();
        // The column order here fixes the cursor indexes read below, so adding a column means
        // shifting them.
        try (Cursor c = getDb().query("pending_drives",
                new String[]{"drive_id", "start_ts", "end_ts", "start_lat", "start_lon", "end_lat", "end_lon", "tag_mac_address", "trip_state"},
                selection, args, null, null, "start_ts desc")) {
            while (c.moveToNext()) {
                TripSummary t = new TripSummary();
                t.driveId = c.getString(0);
                t.start = new DateTimePosition(new Date(c.getLong(1)), c.getDouble(3), c.getDouble(4), null, null, null);
                // end_ts 0 leaves end null, so a drive still recording has only a start point.
                t.end = c.getLong(2) == 0 ? null : new DateTimePosition(new Date(c.getLong(2)), c.getDouble(5), c.getDouble(6), null, null, null);
                t.tagMacAddress = c.getString(7);
                // valueOf throws IllegalArgumentException for trip_state text that names no
                // TripState constant, which ends the whole query.
                t.tripState = TripState.valueOf(c.getString(8));
                list.add(t);
            }
        }
        return list;
    }

    public List<TripSummary> getPendingDriveSummaries() {
        return query(null, null);
    }

    /** The drive being recorded (no end yet), or null. */
    public TripSummary getRecordingDriveSummary() {
        List<TripSummary> list = query("end_ts = 0", null);
        // Rows come newest first, so with several unfinished drives the latest started one is
        // returned.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The latest unfinished drive, which is the interrupted one after a restart, or null. */
    public DriveId getInterruptedDrive() {
        try (Cursor c = getDb().query("pending_drives", new String[]{"drive_id", "last_update_ts"}, "end_ts = 0",
                null, null, null, "start_ts desc", "1")) {
            return c.moveToNext() ? new DriveId(c.getString(0), c.getLong(1)) : null;
        }
    }

    /** The drive marked interrupted by {@link #setInterruptedDriveId}, or null. */
    public DriveId getInterruptedDriveId() {
        String id = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_INTERRUPTED, null);
        // The stored mark carries no time, so it is paired with Clock.now(); isRestartable(15) on
        // the result is then true until 15 minutes pass from this call.
        return id == null ? null : new DriveId(id, Clock.now());
    }

    public void setInterruptedDriveId(String driveId) {
        CLog.v(TAG, "setInterruptedDriveId " + driveId);
        // apply writes in the background; a null driveId removes the key, after which
        // getInterruptedDriveId returns null.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_INTERRUPTED, driveId).apply();
    }
}
