/*
 * Opens TripManagerDbHelper's database under Robolectric with a plain Application and checks three
 * side effects. Creating the database sets the stored drive-list sequence back to 0. Writing a
 * different start latitude to a trip sets start_geo_status to 0, while writing the same value
 * keeps it. Upgrading a version 9 file keeps a drive label marked as not yet sent. Before each
 * test, reflection clears the helper's static database field so getInstance opens the file again.
 */
package com.talvario.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvario.sdk.util.Sp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SDK trips database: a new database restarts the trip and label syncs, moving a trip's start asks for a new geocode, and an upgrade keeps the labels not yet sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TripManagerDbHelperTest {

    private static int startGeoStatus(SQLiteDatabase db) {
        // Assumes row d1 exists; moveToFirst on an empty result would make getInt throw.
        try (Cursor c = db.rawQuery("SELECT start_geo_status FROM trips WHERE drive_id = 'd1'", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The helper opens one database per process; tests share the process, so each starts with none open. */
    @Before
    public void noDatabaseOpen() throws Exception {
        // The name must match the helper's private static field, or getDeclaredField throws
        // NoSuchFieldException.
        java.lang.reflect.Field open = TripManagerDbHelper.class.getDeclaredField("database");
        open.setAccessible(true);
        open.set(null, null);
    }

    @Test
    public void newDatabaseResetsSyncAndMovedStartResetsGeocode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the database is created, so the reset to 0 is visible afterwards.
        Sp.get(app).edit().putLong("com.talvario.drivewell.DRIVE_LIST_SEQUENCE", 9).commit();
        SQLiteDatabase db = TripManagerDbHelper.getInstance(app);
        // The default of -1 separates a missing key from one reset to 0.
        assertEquals(0, Sp.get(app).getLong("com.talvario.drivewell.DRIVE_LIST_SEQUENCE", -1));

        ContentValues v = new ContentValues();
        v.put("drive_id", "d1");
        v.put("start_ts", 1L);
        v.put("tz", "UTC");
        v.put("start_lat", 51.5);
        v.put("start_lon", -0.1);
        // Starts with geocode status 2.
        v.put("start_geo_status", 2);
        db.insert("trips", null, v);

        // Writing the same latitude, 51.5, keeps status 2.
        db.execSQL("UPDATE trips SET start_lat = 51.5 WHERE drive_id = 'd1'");
        assertEquals(2, startGeoStatus(db));
        // Moving the latitude from 51.5 to 52.0 sets status 0. The change comes from the database
        // itself, since this is a raw SQL update.
        db.execSQL("UPDATE trips SET start_lat = 52.0 WHERE drive_id = 'd1'");
        assertEquals(0, startGeoStatus(db));
    }

    @Test
    public void upgradeFromVersion9KeepsLabelsNotYetSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a version 9 database with one label changed on this phone and not yet sent
        java.io.File file = app.getDatabasePath("trips.ui.talvario.db");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // The version 9 shape of drive_labels.
            old.execSQL("CREATE TABLE drive_labels(_id INTEGER not null primary key, drive_id TEXT not null, mode INTEGER not null default 0,is_dirty INTEGER not null default 0,business_mode INTEGER default null,business_note TEXT default null)");
            old.execSQL("CREATE TABLE trips(drive_id TEXT not null primary key)");
            // Mode 2 with is_dirty 1 is a label changed here and not yet sent.
            old.execSQL("INSERT INTO drive_labels(drive_id, mode, is_dirty) VALUES ('d1', 2, 1)");
            old.setVersion(9);
        }

        SQLiteDatabase db = TripManagerDbHelper.getInstance(app);
        try (Cursor c = db.rawQuery("SELECT mode, is_dirty FROM drive_labels WHERE drive_id = 'd1'", null)) {
            c.moveToFirst();
            // Both mode and is_dirty survive the upgrade: 2 and 1.
            assertEquals(2, c.getInt(0));
            assertEquals(1, c.getInt(1));
        }
    }
}
