package com.talvario.drivewell.features.trends.domain;

import static org.junit.Assert.assertSame;

import backend.BackendServer;

import com.talvario.drivewell.features.FeatureSession;
import com.talvario.sdk.types.Profile;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trends screen: its view model asks the score history of the signed-in driver; a new driver has none. */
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
    public void newDriverHasNoTrends() throws Exception {
        Profile me = FeatureSession.signIn(backend, "+15550202");
        TrendsViewModel viewModel = FeatureSession.viewModel(TrendsViewModel.class);

        viewModel.fetchScoreHistoryData(me.shortUserId, null, Collections.emptyList(), false);
        Object state = FeatureSession.await(() -> viewModel.getStateFlow().getValue() == TrendsViewModel.TrendsState.Loading.INSTANCE
                ? null : viewModel.getStateFlow().getValue());
        assertSame(TrendsViewModel.TrendsState.NoData.INSTANCE, state);
    }
}
