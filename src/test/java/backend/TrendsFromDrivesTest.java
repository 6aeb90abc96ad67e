/*
 * Drives a signed-in user's trips through the local backend's mobile endpoints and checks that the
 * trends view model turns them into a per-day overall score history. The class-wide backend is
 * started once and set as the app's endpoint before any test, then stopped after all of them. Each
 * drive is two synchronous POSTs, or three when it reports a hard brake, with JSON bodies built by
 * string concatenation. The test then asks the view model for the history and polls its state flow
 * until a loaded state appears.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.trends.domain.TrendsViewModel;
import com.talvario.drivewell.types.ScoreHistory;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.Profile;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trends: a driver's drives on two days give a score history; a hard brake lowers the 14-day score of its day. */
@RunWith(RobolectricTestRunner.class)
public class TrendsFromDrivesTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void post(String path, String body) {
        PassThruRequester.SynchronousResponse r = PassThroughManager.get().getPassThruRequester()
                .synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null, body, true);
        // The response body is the failure message, so a non-200 status shows what the backend
        // answered.
        assertEquals(r.response, 200, r.httpCode);
    }

    /** A drive located by its live-tracking point at the given time, reported with a hard brake or not. */
    private static void drive(String id, long epochSeconds, boolean hardBrake) {
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"" + id + "\",\"location\":{\"lat\":42.36,\"lon\":-71.06,\"epoch\":" + epochSeconds + "}}");
        if (hardBrake) {
            post("/mobile/v3/impact_alert", "{\"drive_id\":\"" + id + "\"}");
        }
        // The notice names the file as the id plus ".bz2"; for id t1 the body lists drive t1 with
        // file t1.bz2.
        post("/mobile/v3/trip_files_uploaded", "{\"trips\":[{\"drive_id\":\"" + id + "\",\"file\":\"" + id + ".bz2\"}]}");
    }

    @Test
    public void drivesOnTwoDaysMakeTheTrends() throws Exception {
        Profile me = FeatureSession.signIn(backend, "+15550411");
        // Epoch seconds, the unit the tracking point's epoch field takes; t1 is placed 86400
        // seconds earlier so the two drives fall on different days.
        long now = System.currentTimeMillis() / 1000;
        drive("t1", now - 24 * 3600, false);
        drive("t2", now, true);

        TrendsViewModel viewModel = FeatureSession.viewModel(TrendsViewModel.class);
        viewModel.fetchScoreHistoryData(me.shortUserId, null, Collections.emptyList(), false);
        // the view model's first state, before the history arrives, is NoData
        TrendsViewModel.TrendsState.ScoreLoaded state = FeatureSession.await(() -> viewModel.getStateFlow().getValue()
                instanceof TrendsViewModel.TrendsState.ScoreLoaded ? (TrendsViewModel.TrendsState.ScoreLoaded) viewModel.getStateFlow().getValue() : null);
        // findFirst().get() throws if no OVERALL history came back, which fails the test at this
        // point.
        ScoreHistory overall = state.getScoreHistory().stream().filter(h -> h.handle == ScoreHistory.Handle.OVERALL).findFirst().get();
        assertEquals(2, overall.data.size());
        // There is one entry per day with a drive; the lower score, 95, is expected first and 100
        // second.
        assertEquals(95.0, overall.data.get(0).score, 0.01);
        assertEquals(100.0, overall.data.get(1).score, 0.01);
    }
}
