/*
 * Configures the insurer's discount on the backend, signs a driver in, and sets that driver's
 * discount at the server. It then starts the app on the dashboard, answers the vehicle-class
 * prompt, and waits for the discount card. The test checks the card's texts, taps the card, and
 * checks the same figures on the about screen. Screenshots of both are written for a person to
 * look at.
 */
package com.talvario.drivewell.features.discount.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.discount.ui.details.AboutDiscountFragment;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.Profile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discount card: with the insurer's discount configured, the dashboard's card shows the driver's discount set at the server and opens the about screen. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCardViewModelTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        // Points the app at this server, which must happen before any sign-in or request.
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void dashboardCardShowsTheDriversDiscountAndOpensItsAboutScreen() throws Exception {
        // Stored before the app starts, so that the configuration fetched by the launcher activity
        // enables the discount, with a 0 to 30 range.
        backend.store().mobileConfiguration.put(RuntimeEnvironment.getApplication().getString(R.string.config_discount_key),
                "{\"enable\":true,\"unit_conversion\":{\"unit_convert\":false,\"discount_current_unit\":\"%\",\"discount_unit\":\"%\"},"
                        + "\"discount_scale\":{\"range\":[0,30],\"label\":\"Discount\"},"
                        + "\"discount_message\":{\"message_list\":\"DISCOUNT_MESSAGES\",\"discount_range\":[0,10,20,30]},"
                        + "\"discount_risk_categories\":[{\"name\":\"Low risk\",\"description\":\"Few hard brakes\"}]}");
        // Signs in first to learn the shortUserId that the discount POST body needs.
        Profile me = FeatureSession.signIn(backend, "+15550501");
        // Sets 12.5 % as the current discount and 18 % as the secondary one.
        PassThruRequester.SynchronousResponse set = PassThroughManager.get().getPassThruRequester().synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/api/v1/discounts/", null, null,
                "{\"user_id\":" + me.shortUserId + ",\"discount\":12.5,\"discount_unit\":\"%\",\"discount_secondary\":18,\"discount_secondary_unit\":\"%\"}", true);
        assertEquals(200, set.httpCode);

        // show signs in again; FeatureSession.signIn first drops the earlier sign-in, so the same
        // mobile number is used.
        DwApp main = MainScreen.show(backend, "+15550501", "DashboardFragment");
        // The dashboard's one-time vehicle-class prompt covers the screen until it is answered.
        MainScreen.chooseVehicleClass(main);
        // shown includes tab pages, so the dashboard is found whether or not it sits inside the
        // tabs.
        DashboardFragment dash = FeatureSession.await(() -> (DashboardFragment) MainScreen.shown(main).stream()
                .filter(f -> f instanceof DashboardFragment && f.getView() != null).findFirst().orElse(null));
        // Waits until the dashboard has created the card registered under the discount card name.
        DiscountCardFragment card = FeatureSession.await(() -> (DiscountCardFragment) dash.getCardManager(R.string.discount_card_name));
        View view = FeatureSession.await(card::getView);
        // the projected discount (the server's secondary one) and the current saving (12.5 % rounded)
        String shown = FeatureSession.await(() -> MainScreen.texts(view).contains("[18%]") ? MainScreen.texts(view) : null);
        MainScreen.screenshot(view, "discount-card");
        // Asserted after the await, so a missing saving prints every text the card shows.
        assertTrue(shown, shown.contains("[Current saving: 13%]"));
        // The card's container is the tap target that opens AboutDiscountFragment.
        view.findViewById(R.id.discount_container).performClick();
        AboutDiscountFragment about = MainScreen.fragment(main, AboutDiscountFragment.class);
        // the about screen fills in once the driver's score has come
        String aboutShown = FeatureSession.await(() -> MainScreen.texts(about.requireView()).contains("[Current saving: 13%]")
                ? MainScreen.texts(about.requireView()) : null);
        MainScreen.screenshot(main, "discount-about");
        assertTrue(aboutShown, aboutShown.contains("[18%]"));
    }
}
