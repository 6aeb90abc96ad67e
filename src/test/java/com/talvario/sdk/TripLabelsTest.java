/*
 * Checks trip labels through TripManager in both directions. A label set on this phone is sent to
 * the server and leaves the local change list empty. A label set through the server's
 * set_drive_labels endpoint is pulled into the trips database, but a pulled label does not
 * overwrite a local change not yet sent. A pull with a session the server does not know ends in
 * deauthorized and a sign-out. Label work finishes asynchronously, so the tests poll with waitFor,
 * which also runs the Robolectric main looper so callbacks posted there are delivered.
 */
package com.talvario.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.BackendCalls;

import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripLabel;
import com.talvario.sdk.types.TripLabelsRequest;
import com.talvario.sdk.types.TripLabelsResponse;
import com.talvario.sdk.types.UserTransportationMode;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/** Trip labels: one set on this phone goes to the backend, one set elsewhere comes back into the trips database. */
@RunWith(RobolectricTestRunner.class)
public class TripLabelsTest {
    private BackendCalls calls;
    private UserManager users;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
        users = UserManager.get(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BackendCalls.signOut(users);
        calls.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Deadline of 10 s from the first call.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before the deadline, so one that already holds returns at once.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs queued main-looper tasks each round; without this, callbacks posted to the main
            // thread would never run and the wait would time out.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void labelsGoUpAndComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        calls.signIn(users, "+15550141");
        // The same TripManager route the worker tests use to read stored trips.
        TripManager trips = new FetchNewResultsModel(app).getTripManager();

        trips.setUserTransportationMode("lb-1", UserTransportationMode.PASSENGER);
        // Waits for both the server to hold lb-1 and the local change list to be empty, so the
        // upload has finished and the change is no longer pending.
        waitFor(() -> calls.user().labels.containsKey("lb-1") && trips.getChangedDriveLabels().isEmpty());
        // The mode travels as the enum name.
        assertEquals("PASSENGER", calls.user().labels.get("lb-1").get("user_transportation_mode").getAsString());

        // the same trip relabelled on another phone of the account
        TripLabelsRequest elsewhere = new TripLabelsRequest(0, Collections.singletonList(
                new TripLabel("lb-1", UserTransportationMode.DRIVER, null, null)));
        // Schedulers.trampoline runs the request on the calling thread. await hands in the
        // observer o and returns what it receives.
        BackendCalls.<TripLabelsResponse>await(o -> PassThruRequester.get(app).post("/mobile/v3/set_drive_labels", null, elsewhere,
                TripLabelsRequest.class, null, null, TripLabelsResponse.class, o, Schedulers.trampoline()));
        AtomicReference<Object> answer = new AtomicReference<>();
        // FORCED asks for the pull now.
        trips.pullTripLabels(Delay.FORCED, new QueuedNetworkCallback<TripLabelsResponse>() {
            @Override
            public void post(TripLabelsResponse response) {
                // Either callback fills answer, so the wait below ends on success or
                // deauthorization; only the stored label is asserted.
                answer.set(response);
            }

            @Override
            public void deauthorized(TripLabelsResponse response) {
                answer.set("deauthorized");
            }
        });
        waitFor(() -> answer.get() != null);
        // The label set on the server has replaced the PASSENGER sent earlier.
        assertEquals(UserTransportationMode.DRIVER, trips.getDriveLabel("lb-1").userTransportationMode);
    }

    @Test
    public void pulledLabelLeavesAChangeNotYetSentAlone() throws Exception {
        TripManager trips = new FetchNewResultsModel(RuntimeEnvironment.getApplication()).getTripManager();
        // signed out, so the change stays on this phone
        trips.setUserTransportationMode("lb-3", UserTransportationMode.PASSENGER);

        // Saves a label as a pull would, with a different mode for the same trip.
        trips.saveDriveLabels(Collections.singletonList(new TripLabel("lb-3", UserTransportationMode.DRIVER, null, null)));
        // The pending local PASSENGER wins over the saved DRIVER, and the change list still holds
        // exactly that one entry.
        assertEquals(UserTransportationMode.PASSENGER, trips.getDriveLabel("lb-3").userTransportationMode);
        assertEquals(1, trips.getChangedDriveLabels().size());
    }

    @Test
    public void sessionTheServerNoLongerKnowsSignsTheUserOut() throws Exception {
        calls.signIn(users, "+15550142");
        calls.stop();
        // The UserManager still holds the old session id, which this server has never seen.
        calls = new BackendCalls().start(); // a new server: no sessions
        AtomicReference<Object> answer = new AtomicReference<>();
        new FetchNewResultsModel(RuntimeEnvironment.getApplication()).getTripManager().pullTripLabels(Delay.FORCED,
                new QueuedNetworkCallback<TripLabelsResponse>() {
                    @Override
                    public void post(TripLabelsResponse response) {
                    }

                    @Override
                    public void deauthorized(TripLabelsResponse response) {
                        // The response reaches deauthorized instead of post.
                        answer.set(response);
                    }
                });
        waitFor(() -> answer.get() != null);
        // Sign-out may land after the callback, so it is waited for on its own.
        waitFor(() -> !users.isAuthenticated());
    }
}
