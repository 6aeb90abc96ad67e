package com.talvario.drivewell.cards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;

import com.talvario.drivewell.api.AppSession;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.ProvideEmailFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dashboard cards: a signed-in user's main screen shows the dashboard with its cards, each with its view. */
@RunWith(RobolectricTestRunner.class)
public class DashboardCardsTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    private static DashboardFragment dashboard(DwApp main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                return (DashboardFragment) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DashboardFragment) {
                    return (DashboardFragment) child;
                }
            }
        }
        return null;
    }

    @Test
    public void signedInMainScreenShowsTheDashboardCards() {
        AppSession.signIn();
        // a user who has granted what the permission screens ask for
        shadowOf(AppSession.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // and whose Bluetooth is on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // and who skipped the email prompt
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        DwApp main = Robolectric.buildActivity(DwApp.class).setup().get();
        AppSession.waitFor(() -> dashboard(main) != null);
        // dismissible notices (e.g. Bluetooth off) are dismissed, as a user does
        for (int i = 0; i < 3 && dashboard(main) == null; i++) {
            View dismiss = main.findViewById(R.id.dismiss_button);
            if (dismiss != null && dismiss.isShown()) {
                dismiss.performClick();
            }
            // the eco-score vehicle class prompt is left for later with Back, as a user may
            if ("VehicleClassFragment".equals(main.getCurrentFragmentTag())) {
                main.getOnBackPressedDispatcher().onBackPressed();
            }
            AppSession.waitFor(() -> dashboard(main) != null);
        }
        DashboardFragment dash = dashboard(main);
        assertNotNull("no dashboard in " + main.getSupportFragmentManager().getFragments(), dash);
        List<DashboardCardManager> cards = dash.getCardManagersPresent();
        assertFalse(cards.isEmpty());
        for (DashboardCardManager card : cards) {
            assertNotNull(card.getClass().getSimpleName(), card.getView());
            assertTrue(card.isInDashboard());
        }
    }
}
