package com.talvario.drivewell.features.streaks.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import backend.BackendServer;

import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.streaks.data.model.Streaks;
import com.talvario.drivewell.features.streaks.domain.repo.StreaksRepo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Streaks screen: its view model (from the app's Hilt graph) loads the user's streaks from get_streaks. */
@RunWith(RobolectricTestRunner.class)
public class StreaksViewModelTest {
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
    public void loadsTheOverallStreakOfANewDriver() throws Exception {
        FeatureSession.signIn(backend, "+15550201");
        StreaksViewModel viewModel = FeatureSession.viewModel(StreaksViewModel.class);

        Streaks streaks = FeatureSession.await(() -> viewModel.getMStreaksDetails().getValue().getStreaks().isEmpty()
                ? null : viewModel.getMStreaksDetails().getValue());
        assertEquals(Streaks.Handle.OVERALL, streaks.getStreaks().get(0).getHandle());
        assertEquals(0, streaks.getStreaks().get(0).getCurrent().getTripCount());
        assertSame(streaks, StreaksRepo.mStreaks.getValue());
    }
}
