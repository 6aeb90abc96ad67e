/*
 * Signs in, saves a three-point trip through the engine's data store and checks the LocationData
 * row count, then runs the recording store's upload coroutine directly. One test expects a
 * non-empty chunk at the backend under the device id and an empty table afterwards. The other test
 * stops the backend first and expects every row to stay. All database work and the blocking
 * coroutine go through onWorker, off the main thread. Row counts are compared with the count taken
 * before recording, because rows may remain from earlier tests.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;
import app.sensor.SensorDataStore;

import backend.BackendStore;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;
import com.talvario.drivewell.api.AppSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The engine the app builds, signed in: trip data saved through the engine's data store lands in its database, and
 * the engine's uploader sends it in chunks to the backend stand-in, then clears the rows it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDataUploadTest {
    private AppComponent engine;
    private SensorEngineDatabase db;
    /** Rows in LocationData after recording (the engine and its database outlive each test's Application). */
    private int stored;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppSession.startBackend();
    }

    @Before
    public void signInAndRecord() throws Exception {
        AppSession.signIn("+15550901");
        engine = GlobalScopeHolder.sensorEngineComponent;
        // Waits for a non-null id provider state, whose deviceId the upload test later uses as the
        // upload key.
        AppSession.waitFor(() -> engine.getIdProvider().getState() != null);
        // The database and the data store come from the component's cached providers, cast to
        // their concrete types.
        db = (SensorEngineDatabase) engine.cachedServiceProviderFactoryCase7.get();
        SensorDataStore store = (SensorDataStore) engine.cachedProviderFactory2Case21.get();
        int before = locationRows();
        List<Object> trip = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Three fixes, one second apart and each 0.0001 degree further north, so exactly before +
        // 3 rows are expected.
        for (int i = 0; i < 3; i++) {
            trip.add(new LocationData(10, 0.5f, 90, 5, 51.5 + i * 1e-4, -0.12, 1, 12, "gps", now + i * 1000L, 0, 3, 1,
                    "none", "wifi", "1", "DRIVING", 0));
        }
        // onWorker blocks until saveChunk returns or 30 s pass, so the row count below sees the
        // finished write.
        onWorker(() -> {
            store.saveChunk(trip);
            return null;
        });
        stored = locationRows();
        assertEquals(before + 3, stored);
    }

    @Test
    public void recordedTripIsUploadedAndCleared() throws Exception {
        upload();

        String deviceId = engine.getIdProvider().getState().deviceId;
        byte[] sent = null;
        // The chunk may be recorded under any user the backend knows, so the first non-null entry
        // keyed by the device id is kept.
        for (BackendStore.User user : AppSession.backend.store().users.values()) {
            sent = sent != null ? sent : user.uploads.get(deviceId);
        }
        assertTrue("no chunk uploaded", sent != null && sent.length > 0);
        assertEquals(0, locationRows());
    }

    @Test
    public void unreachableServerKeepsTheRowsForTheNextPass() throws Exception {
        // With the server stopped the upload cannot reach it; the finally block restarts the
        // server even if upload throws.
        AppSession.backend.stop();
        try {
            upload();
        } finally {
            AppSession.startBackend();
        }
        // The failed pass must leave every row stored in setup in place.
        assertEquals(stored, locationRows());
    }

    private void upload() throws Exception {
        // runBlocking drives the suspending upload to completion on the worker thread, passing its
        // continuation as the function's last argument.
        onWorker(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, k) -> engine.getRecordingStore().upload((Continuation) k)));
    }

    private int locationRows() throws Exception {
        return onWorker(() -> {
            // The cursor is closed by try-with-resources; moveToFirst is needed before getInt, and
            // COUNT(*) always returns one row.
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM LocationData")) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    /** Room refuses the main thread. */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // Each call creates a new single-thread executor; get throws a TimeoutException if the
        // call takes more than 30 s.
        return Executors.newSingleThreadExecutor().submit(call).get(30, TimeUnit.SECONDS);
    }
}
