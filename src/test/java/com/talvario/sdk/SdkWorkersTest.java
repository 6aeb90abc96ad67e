/*
 * Runs each background worker of the SDK synchronously through TestWorkerBuilder and checks what
 * it leaves behind: settings in AppConfiguration, rows in VehicleDb, DriveDb and the trip store,
 * or records kept by the BackendCalls server in its store and per-user data. Each test gets a
 * freshly started BackendCalls server and the UserManager for the application. tearDown signs that
 * UserManager out before stopping the server, so no session carries into the next test. Tests that
 * need a session sign in first, each with its own number, since SyncWorker fails while signed out.
 */
package com.talvario.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.testing.TestWorkerBuilder;

import backend.BackendCalls;

import com.google.gson.JsonObject;
import com.talvario.sdk.clog.UploadDeviceLogsWorker;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.util.Sp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/** The SDK's background workers, run as WorkManager runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkWorkersTest {
    private BackendCalls calls;
    private UserManager users;
    private Application app;

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Runs once per class, before any setUp starts a server or reads UserManager.
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        // start() returns the instance, so each test begins with a newly started server.
        calls = new BackendCalls().start();
        app = RuntimeEnvironment.getApplication();
        // The tests share this UserManager, which is why tearDown has to sign it out.
        users = UserManager.get(app);
    }

    @After
    public void tearDown() {
        // Clears the session on the shared UserManager so the next test starts signed out; the
        // server is stopped only after that.
        BackendCalls.signOut(users);
        calls.stop();
    }

    private <W extends Worker> ListenableWorker.Result run(Class<W> worker, Data input) {
        // Builds the worker with its own single-thread executor and calls doWork directly on the
        // test thread. There is no WorkManager scheduling, no constraints and no rescheduling, so
        // a retry() result is simply returned to the caller.
        return TestWorkerBuilder.from(app, worker, Executors.newSingleThreadExecutor()).setInputData(input).build().doWork();
    }

    private void post(String path, String json) {
        // Sends raw JSON through PassThruRequester synchronously and fails the test unless the
        // server answers 200. The tests use it to seed the server the way a phone would.
        assertEquals(200, PassThruRequester.get(app).synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null, json, false).httpCode);
    }

    @Test
    public void configFetchStoresTheServersSettings() {
        // The flag is a string in mobileConfiguration; the worker has to turn it into the boolean
        // read back below.
        calls.server.store().mobileConfiguration.put("upload_on_wifi_only", "true");
        assertEquals(ListenableWorker.Result.success(), run(ConfigFetchWorker.class, Data.EMPTY));
        assertTrue(AppConfiguration.getConfiguration(app).isUploadOnWifiOnly());
        // Flipping the flag back to false proves that a second fetch overwrites the stored true,
        // not only that the first fetch sets it.
        calls.server.store().mobileConfiguration.put("upload_on_wifi_only", "false");
        assertEquals(ListenableWorker.Result.success(), run(ConfigFetchWorker.class, Data.EMPTY));
        assertFalse(AppConfiguration.getConfiguration(app).isUploadOnWifiOnly());
    }

    @Test
    public void syncSendsTheDeviceSettingsAndFollowsTheProfileToTheTagVehicles() throws Exception {
        // Signed out, SyncWorker reports failure rather than retry.
        assertEquals(ListenableWorker.Result.failure(), run(SyncWorker.class, Data.EMPTY));
        calls.signIn(users, "+15550121");
        // meanwhile the account became a tag user with a vehicle (linked on another phone)
        JsonObject car = new JsonObject();
        // 7 is the id that VehicleDb.getVehicle(7) looks up at the end.
        car.addProperty("short_vehicle_id", 7);
        car.addProperty("nickname", "Van");
        calls.user().vehicles.add(car);
        // The tag_user flag in the profile is what should switch the active drive detector to TAG.
        calls.user().profile.addProperty("tag_user", true);

        assertEquals(ListenableWorker.Result.success(), run(SyncWorker.class, Data.EMPTY));
        // Takes the first stored settings entry, expecting it to be the one this sync just sent.
        JsonObject settings = calls.server.store().deviceSettings.values().iterator().next();
        assertEquals(app.getPackageName(), settings.get("package_name").getAsString());
        assertEquals(DriveDetectorType.TAG, AppConfiguration.getConfiguration(app).getActiveDriveDetector());
        assertEquals("Van", VehicleDb.get(app).getVehicle(7).nickname);
    }

    @Test
    public void newResultsStoreTheProcessedTripAndItsRoute() throws Exception {
        calls.signIn(users, "+15550122");
        // Two points for drive nr-1, 600 s apart, followed by its uploaded file, give the server a
        // processed drive whose route has two points.
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"nr-1\",\"location\":{\"lat\":51.5,\"lon\":-0.12,\"epoch\":1765700000}}");
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"nr-1\",\"location\":{\"lat\":51.51,\"lon\":-0.13,\"epoch\":1765700600}}");
        post("/mobile/v3/trip_files_uploaded", "{\"trips\":[{\"drive_id\":\"nr-1\",\"file\":\"nr-1.bz2\"}]}");

        assertEquals(ListenableWorker.Result.success(), run(FetchNewResultsWorker.class, Data.EMPTY));
        ProcessedTripSummary trip = new FetchNewResultsModel(app).getTripManager().getStoredTrips().get(0);
        assertEquals("nr-1", trip.driveId);
        // Compares against the distance the server stored for the drive rather than a constant,
        // within 0.001 km.
        assertEquals(calls.user().drives.get("nr-1").get("distance_mapmatched_km").getAsFloat(), trip.distanceMapmatchedKm, 0.001f);
        // The two waypoints are the two live points posted above.
        assertEquals(2, new MapDataReader(app).getScoredDrive("nr-1").waypoints.size());
    }

    @Test
    public void newResultsRetryWhileTheServerIsDown() throws Exception {
        calls.signIn(users, "+15550125");
        // The session stays on the phone, but nothing answers; the worker must report retry, not
        // failure.
        calls.stop();
        assertEquals(ListenableWorker.Result.retry(), run(FetchNewResultsWorker.class, Data.EMPTY));
    }

    @Test
    public void liveTrackingPostsTheDrivesLastPoint() throws Exception {
        calls.signIn(users, "+15550123");
        ContentValues drive = new ContentValues();
        drive.put("drive_id", "lt-1");
        // Only end_lat and end_lon are checked later; the worker is expected to post this drive's
        // end point.
        drive.put("start_ts", System.currentTimeMillis());
        drive.put("end_ts", 2L);
        drive.put("end_lat", 48.85);
        drive.put("end_lon", 2.35);
        drive.put("last_update_ts", 2L);
        // Written straight into the pending_drives table; CONFLICT_REPLACE lets a leftover row
        // with the same id be replaced.
        DriveDb.get(app).getDb().insertWithOnConflict("pending_drives", null, drive, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);

        // The worker reads this input key; the value "driver" is passed through as is.
        Data input = new Data.Builder().putString(LiveTracker.LIVE_TRACKER_WORK_TAG_MAC_ADDRESS_KEY, "driver").build();
        assertEquals(ListenableWorker.Result.success(), run(LiveTrackingUploadWorker.class, input));
        JsonObject posted = calls.user().liveTracking.get(0);
        assertEquals("lt-1", posted.get("drive_id").getAsString());
        assertEquals(48.85, posted.getAsJsonObject("location").get("lat").getAsDouble(), 0.001);
    }

    @Test
    public void phoneIdleAndAStaleInterruptedTripEndQuietly() {
        // PhoneIsIdleWorker succeeds with no sign-in and no input.
        assertEquals(ListenableWorker.Result.success(), run(PhoneIsIdleWorker.class, Data.EMPTY));
        // The stored interrupted drive is it-2 while the worker is asked to end it-1; for that
        // mismatch it reports failure.
        DriveDb.get(app).setInterruptedDriveId("it-2");
        Data other = new Data.Builder().putString("DRIVE_ID_DATA_KEY", "it-1").build();
        assertEquals(ListenableWorker.Result.failure(), run(EndInterruptedTripWorker.class, other));
    }

    /** The interrupted drive is ended; a newer drive still open is left open. */
    @Test
    public void interruptedTripIsEndedAndTheNewerDriveLeftOpen() {
        for (String id : new String[]{"it-3", "it-4"}) {
            ContentValues drive = new ContentValues();
            drive.put("drive_id", id);
            // it-3 starts at 5 and it-4 at 6, so it-4 is the newer drive.
            drive.put("start_ts", id.equals("it-3") ? 5L : 6L);
            DriveDb.get(app).getDb().insertWithOnConflict("pending_drives", null, drive, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        }
        DriveDb.get(app).setInterruptedDriveId("it-3");
        Data input = new Data.Builder().putString("DRIVE_ID_DATA_KEY", "it-3").build();
        assertEquals(ListenableWorker.Result.success(), run(EndInterruptedTripWorker.class, input));
        // Ordered by drive_id, so the first row is it-3 and the second it-4.
        try (Cursor c = DriveDb.get(app).getDb().rawQuery("SELECT drive_id, end_ts FROM pending_drives WHERE drive_id IN (?, ?) ORDER BY drive_id",
                new String[]{"it-3", "it-4"})) {
            c.moveToFirst();
            // The ended drive has had end_ts written.
            assertNotEquals(0L, c.getLong(1));
            c.moveToNext();
            // it-4 never had end_ts set; a NULL column reads as 0 through getLong.
            assertEquals(0L, c.getLong(1));
        }
    }

    @Test
    public void rotatedDeviceLogIsUploadedAndDropped() throws Exception {
        calls.signIn(users, "+15550124");
        // what the configuration fetch stores and CLog's rotation leaves (both bound to the process's first context here)
        Sp.get(app).edit().putString("remote_logging_base_url", calls.server.getBaseUrl()).commit();
        // The file name is the timestamp the upload should report, with a .bz2 suffix.
        File log = new File(app.getDir("logs-upload", 0), "1765700000.bz2");
        // A short fixed payload is enough; only the upload record and the deletion are checked.
        Files.write(log.toPath(), "BZh91AY&SY".getBytes(StandardCharsets.US_ASCII));

        assertEquals(ListenableWorker.Result.success(), run(UploadDeviceLogsWorker.class, Data.EMPTY));
        JsonObject upload = calls.server.store().logUploads.get(0);
        // Uploads from this worker carry the prefix "clog" and the file name without its suffix as
        // the timestamp.
        assertEquals("clog", upload.get("prefix").getAsString());
        assertEquals("1765700000", upload.get("timestamp").getAsString());
        // A successful upload deletes the local file.
        assertFalse(log.exists());
    }
}
