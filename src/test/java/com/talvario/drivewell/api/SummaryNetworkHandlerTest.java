package com.talvario.drivewell.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Summaries: the user's daily, weekly and monthly trip metrics fetched from the backend reach the summary manager. */
@RunWith(RobolectricTestRunner.class)
public class SummaryNetworkHandlerTest {
    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class, before either test; both tests then use the same
        // AppSession.app().
        AppSession.startBackend();
    }

    @Test
    public void fetchedMetricsReachTheSummaryManager() throws Exception {
        AppSession.signIn();
        // Tells the backend that trip file s1 is uploaded, so the summary fetch below has a trip
        // to count.
        PassThruRequester.SynchronousResponse uploaded = PassThruRequester.get(AppSession.app()).synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/mobile/v3/trip_files_uploaded", null, null,
                "{\"trips\": [{\"drive_id\": \"s1\", \"file\": \"s1.bz2\"}]}", false);
        // The response body is the failure message, shown only when the code is not 200.
        assertEquals(uploaded.response, 200, uploaded.httpCode);

        SummaryManager summaries = AppSession.app().getSummaryManager();
        SummaryNetworkHandler handler = AppSession.app().getSummaryNetworkHandler();
        // Subscribing before the fetch lets the fetched metrics reach this manager.
        handler.subscribeToSummaryChanges(summaries);
        // The profile id is the signed-in user's id, so the fetch asks for that user's summaries.
        handler.forceRefreshProfileId(UserManager.get(AppSession.app()).getUserID());
        // as the tab screen runs it: off the main thread
        Executors.newSingleThreadExecutor().submit(handler::fetchSummaryDataSynchronous).get(30, TimeUnit.SECONDS);

        // One trip gives one daily entry and one monthly entry; the weekly map is not checked.
        assertEquals(1, summaries.mDailySummaryMap.size());
        TripMetric day = summaries.mDailySummaryMap.values().iterator().next();
        assertTrue(day.getDriverScore() > 0);
        assertEquals(1, summaries.mMonthlySummaryMap.size());
    }

    @Test
    public void tripsArrivingLaterMoveTheWeekWithTheVisibleDate() {
        SummaryManager summaries = new SummaryManager(AppSession.app());
        // With this flag on, a trip list change makes the manager choose the visible date from the
        // trips.
        summaries.setShouldFindDefaultVisibleDate(true);
        ProcessedTripSummary trip = new ProcessedTripSummary();
        // Only the start time matters here, 30 days back; the coordinates are not checked and the
        // last three fields are null.
        trip.start = new DateTimePosition(new DateTime().minusDays(30).toDate(), 42.36, -71.06, null, null, null);
        summaries.onTripListChanged(new TripList(Collections.singletonList(trip), null));

        DateTime visible = summaries.getCurrentVisibleDate();
        DateTime[] week = summaries.getEdgesOfWeek();
        // Inclusive check, week[0] <= visible <= week[1], so a visible date on either edge still
        // passes.
        assertTrue(!week[0].isAfter(visible) && !week[1].isBefore(visible));
    }
}
