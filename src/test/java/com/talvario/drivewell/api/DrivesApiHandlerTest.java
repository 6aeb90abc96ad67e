/*
 * Signs in and seeds the trips database with a drive "gone", then posts a trip-files-uploaded
 * request for drive d1 so the backend has a processed drive to return. Calling
 * onTripListChangedApp with only d1 in the list must fetch d1 into the database and purge "gone",
 * which the test checks by polling the stored ids. A second test checks that the geocode adapter
 * gives no label for a trip with no end position. Every Room call runs on a fresh single-thread
 * executor, off the main thread.
 */
package com.talvario.drivewell.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvario.drivewell.adapters.GeocodeAdapter;
import com.talvario.drivewell.api.database.TripsDb;
import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.DriveV1;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.UserTransportationMode;

import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.DateTimePosition;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drives: on a trip list change the handler fetches the changed drives from the backend into the trips database and purges drives the SDK no longer lists. */
@RunWith(RobolectricTestRunner.class)
public class DrivesApiHandlerTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    /**
     * The ids are sorted so the list printed on failure comes out in a fixed order.
     */
    private static List<String> storedIds() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() ->
                TripsDb.getDatabase(AppSession.app()).drivesDao().getAllTripsSynchronous()
                        .stream().map(d -> d.id).sorted().collect(Collectors.toList())).get();
    }

    @Test
    public void changedDriveIsFetchedAndDroppedDrivesArePurged() throws Exception {
        AppSession.signIn();
        DriveV1 old = new DriveV1();
        old.id = "gone";
        old.start = new DateTimePosition(new Date(1000), 37.77, -122.42, null, null, null);
        old.end = new DateTimePosition(new Date(2000), 37.80, -122.27, null, null, null);
        // get waits for the insert to finish before the handler runs, so "gone" is present when
        // the purge is checked.
        Executors.newSingleThreadExecutor().submit(() -> TripsDb.getDatabase(AppSession.app()).drivesDao().insert(old)).get();

        // the trip's files reach the backend, which processes them into a drive
        PassThruRequester.SynchronousResponse uploaded = PassThruRequester.get(AppSession.app()).synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/mobile/v3/trip_files_uploaded", null, null,
                "{\"trips\": [{\"drive_id\": \"d1\", \"file\": \"d1.bz2\"}]}", false);
        // On a non-200 code the failure message is the response body.
        assertEquals(uploaded.response, 200, uploaded.httpCode);

        // Only driveId is set, and the handler receives a list that holds just d1, so "gone" is
        // absent from it.
        ProcessedTripSummary trip = new ProcessedTripSummary();
        trip.driveId = "d1";
        // as the main screen runs it on a trip list change: on a background thread
        Executors.newSingleThreadExecutor().submit(() -> DrivesApiHandler.getInstance().onTripListChangedApp(
                Collections.singletonList(trip), AppSession.app(), AppSession.app())).get(30, TimeUnit.SECONDS);
        // AppSession.waitFor returns quietly when its 10 s run out, so the assertion below is what
        // fails the test.
        AppSession.waitFor(() -> {
            try {
                return storedIds().contains("d1") && !storedIds().contains("gone");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(storedIds().toString(), storedIds().contains("d1") && !storedIds().contains("gone"));
        DriveDetailsNew d1 = Executors.newSingleThreadExecutor().submit(() ->
                TripsDb.getDatabase(AppSession.app()).drivesDao().getDriveDetailsJoined("d1")).get();
        // The joined details for d1 must carry the drive row fetched from the backend.
        assertEquals("d1", d1.driveV1.id);
    }

    @Test
    public void aTripWithNoEndYetGetsNoLocationLabel() {
        DateTimePosition start = new DateTimePosition(new Date(1000), 37.77, -122.42, null, null, null);
        // A null end position makes getGeoLocation return null.
        assertNull(new GeocodeAdapter(AppSession.app()).getGeoLocation(start, null, GeocodeAdapter.Length.LONG, UserTransportationMode.DRIVER));
    }
}
