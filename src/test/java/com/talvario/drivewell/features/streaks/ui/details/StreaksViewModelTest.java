/*
 * Drives the real app against a BackendServer that serves as the app endpoint and is started once
 * for the class. The first test signs a driver in, records a drive, opens Streaks from the More
 * menu, and checks both the rendered list texts and the repository's cached streaks. The second
 * signs the driver out locally and checks that the view model leaves its loading state even though
 * the request is refused. Each test uses its own phone number, so the two drivers are kept apart
 * on the shared server.
 */
package com.talvario.drivewell.features.streaks.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.cards.DashboardCardsTest;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.streaks.data.model.Streaks;
import com.talvario.drivewell.features.streaks.domain.repo.StreaksRepo;
import com.talvario.sdk.UserManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Streaks screen: after a drive, Streaks from More shows the driver's streaks that get_streaks worked out. */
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
    public void streaksFromMoreShowTheDriversRunAfterADrive() throws Exception {
        FeatureSession.signIn(backend, "+15550201");
        // The drive start is given in epoch seconds, so the current time in milliseconds is
        // divided by 1000 before the 600 s are taken off.
        DashboardCardsTest.drive("st-1", System.currentTimeMillis() / 1000 - 600);

        DwApp main = MainScreen.show(backend, "+15550201", "DashboardFragment");
        StreaksFragment screen = MainScreen.fromMore(main, "StreaksFragment", StreaksFragment.class);
        RecyclerView list = screen.requireView().findViewById(com.talvario.drivewell.R.id.streaks_list);
        // Streaks arrive asynchronously, so this waits until the list is shown and has bound at
        // least one row; reading the texts earlier would see an empty list.
        FeatureSession.await(() -> list.isShown() && list.getChildCount() > 0);
        MainScreen.screenshot(main, "streaks");
        String shown = MainScreen.texts(screen.requireView());
        // the first configured streak (speeding): the one drive is its best and its current run
        assertTrue(shown, shown.startsWith("[Speeding streak][Best streak][1 trip][][6 km in 15 min]"));
        // StreaksRepo.mStreaks is static repository state. The server's list starts with the
        // overall streak while the screen starts with speeding, so the screen's order comes from
        // the config and not from the server.
        Streaks streaks = StreaksRepo.mStreaks.getValue();
        assertEquals(Streaks.Handle.OVERALL, streaks.getStreaks().get(0).getHandle());
        assertEquals(1, streaks.getStreaks().get(0).getCurrent().getTripCount());
    }

    @Test
    public void streaksLoadingEndsWhenTheServerRefusesTheRequest() throws Exception {
        FeatureSession.signIn(backend, "+15550202");
        UserManager users = UserManager.get(RuntimeEnvironment.getApplication());
        // This signs out only on the device, so the next get_streaks request is sent
        // unauthenticated.
        users.deauthorizeLocal();
        // Sign-out completes asynchronously, and the view model below must not be created before
        // it has finished.
        FeatureSession.await(() -> !users.isAuthenticated());

        // The view model is created only after sign-out, which makes its request a signed-out one.
        // The wait then needs a state that is neither Init nor IsLoading(true).
        StreaksViewModel model = FeatureSession.viewModel(StreaksViewModel.class);
        // get_streaks answers the signed-out request with an error: loading ends all the same
        FeatureSession.await(() -> model.getMState().getValue() != StreaksViewModel.StreaksUiState.Init.INSTANCE
                && !new StreaksViewModel.StreaksUiState.IsLoading(true).equals(model.getMState().getValue()));
    }
}
