package com.talvario.drivewell.features.segment;

import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.faq.ui.FAQFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's analytics: a screen the driver opens is logged by the activity's analytics logger and
 * reaches the SDK, which writes it into the trip data as an "app_events" tuple.
 * (Segment, the other analytics path, is never initialised by the program: see report-h13.md.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void openedScreenIsLoggedIntoTheTripData() throws Exception {
        DwApp main = MainScreen.show(backend, "+15551305", "HelpFragment");
        MainScreen.fragment(main, com.talvario.drivewell.app.HelpFragment.class);
        ShadowLog.clear();
        main.showFragment(FAQFragment.TAG);
        MainScreen.fragment(main, FAQFragment.class);
        FeatureSession.await(() -> logged("AppAnalyticsLogger", "Screen Analytics Event Message: cmt_faq"));
        FeatureSession.await(() -> logged("TupleWriter", "writing app_events tuple"));
        assertTrue(ShadowLog.getLogsForTag("AppAnalyticsManager").isEmpty());
    }
}
