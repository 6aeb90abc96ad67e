/*
 * Exercises TripsDb through its DAOs: it inserts, replaces, counts and deletes drives, then joins
 * one drive with its events and waypoints. Every DAO call goes through offMain, which runs it on a
 * fresh single-thread executor and waits for the result. The database is shared by the whole
 * process, so counts are taken relative to what earlier tests left behind.
 */
package com.talvario.drivewell.api.database;

import static org.junit.Assert.assertEquals;

import com.talvario.drivewell.api.dao.DrivesDAO;
import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.DriveV1;
import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.WaypointV1;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Trips database: drives stored through the app's TripsDb, counted and deleted by id set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TripsDbTest {

    /**
     * Blocks until the call ends; an exception thrown inside comes back wrapped in
     * ExecutionException. The finally block shuts the executor down even when the call fails, so
     * no thread is left per call.
     */
    private static <T> T offMain(Callable<T> c) throws Exception {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            return ex.submit(c).get();
        } finally {
            ex.shutdown();
        }
    }

    /**
     * Only id and score are set. The score is read back after the deletions to show that the
     * surviving row kept its data.
     */
    private static DriveV1 drive(String id) {
        DriveV1 d = new DriveV1();
        d.id = id;
        d.score = 80f;
        return d;
    }

    @Test
    public void storesDrivesAndDeletesOnlyTheSelectedOnes() throws Exception {
        DrivesDAO dao = TripsDb.getDatabase(RuntimeEnvironment.getApplication()).drivesDao();
        // Baseline count, since other tests in this process may already have stored drives.
        int before = offMain(dao::getNumberOfTrips); // the database is one per process
        offMain(() -> {
            dao.insert(drive("a"));
            dao.insert(drive("b"));
            dao.insert(drive("c"));
            dao.insert(drive("c")); // same id replaces, no second row
            return null;
        });
        // Four inserts over three distinct ids raise the count by exactly 3.
        assertEquals(before + 3, (int) offMain(dao::getNumberOfTrips));

        // The id that was never stored is ignored, so the count is 2, for a and b. blockingGet
        // waits for the DAO's reactive result.
        int deleted = offMain(() -> dao.deleteTrips(new HashSet<>(Arrays.asList("a", "b", "missing"))).blockingGet());
        assertEquals(2, deleted);
        List<DriveV1> left = offMain(dao::getAllTripsSynchronous);
        assertEquals(before + 1, left.size());
        // get() throws if c is gone, so this line also checks that c survived the deletion.
        DriveV1 c = left.stream().filter(d -> d.id.equals("c")).findFirst().get();
        assertEquals(80f, c.score, 0f);
    }

    private static EventV1 event(String driveId, int index) {
        // The event time is index seconds after the epoch, so index 1 gives 1000 ms. The other
        // constructor values are not checked.
        EventV1 e = new EventV1(1, new Date(1000L * index), 1f, 2f, 0.5, false, false, 30.0, 2f, 5f, 1f, 0f, 50.0, null);
        // Set to the owning drive's id, which the join for x uses to pick two of the three events.
        e.id = driveId;
        e.eventIndex = index;
        return e;
    }

    private static WaypointV1 waypoint(String driveId, int index) {
        // The outer constructor takes the drive id, the index that is read back as order_index,
        // and the inner point.
        return new WaypointV1(driveId, index, new WaypointV1(1f, 2f, new Date(1000L * index), 20.0, 30.0, 50.0, null, null, false));
    }

    @Test
    public void tripDetailJoinsOnlyThatDrivesEventsAndWaypoints() throws Exception {
        TripsDb db = TripsDb.getDatabase(RuntimeEnvironment.getApplication());
        offMain(() -> {
            db.drivesDao().insert(drive("x"));
            db.drivesDao().insert(drive("y"));
            db.eventsDao().addEventList(Arrays.asList(event("x", 0), event("x", 1), event("y", 0)));
            db.wayPointsDao().addListWayPoint(Arrays.asList(waypoint("x", 0), waypoint("y", 0), waypoint("y", 1)));
            return null;
        });
        // x owns events 0 and 1 and waypoint 0; none of y's rows may appear in its detail.
        DriveDetailsNew detail = offMain(() -> db.drivesDao().getDriveDetailsJoined("x"));
        assertEquals("x", detail.driveV1.id);
        assertEquals(2, detail.eventsList.size());
        assertEquals(1, detail.wayPointsV1List.size());
        // The only waypoint of x was built with index 0.
        assertEquals(Integer.valueOf(0), detail.wayPointsV1List.get(0).order_index);
    }
}
