package com.talvario.drivewell.features.trends.domain;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import backend.BackendServer;

import com.robinhood.ticker.TickerView;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.cards.DashboardCardsTest;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.trends.ui.TrendsFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trends screen: after drives on two days, Trends from More shows the driver's score history that the backend worked out. */
@RunWith(RobolectricTestRunner.class)
public class TrendsViewModelTest {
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

    @Test
    public void trendsFromMoreShowTheScoresAfterDrivesOnTwoDays() throws Exception {
        FeatureSession.signIn(backend, "+15550202");
        // trends show from two days with drives on
        long now = System.currentTimeMillis() / 1000;
        DashboardCardsTest.drive("tr-1", now - 2 * 24 * 3600);
        DashboardCardsTest.drive("tr-2", now - 24 * 3600);

        DwApp main = MainScreen.show(backend, "+15550202", "DashboardFragment");
        TrendsFragment screen = MainScreen.fromMore(main, "TrendsFragment", TrendsFragment.class);
        ListView list = screen.requireView().findViewById(R.id.trendsList);
        FeatureSession.await(() -> list.isShown() && list.getChildCount() > 0);
        MainScreen.screenshot(main, "trends");
        String shown = MainScreen.texts(screen.requireView());
        // the overall trend first, its latest score that of the two drives without a hard brake
        assertTrue(shown, shown.startsWith("[][Overall score ]"));
        assertTrue(((TickerView) list.getChildAt(0).findViewById(R.id.trend_graph_score)).getText().startsWith("100"));
    }
}
