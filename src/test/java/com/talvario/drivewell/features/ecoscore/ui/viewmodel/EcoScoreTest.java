package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import backend.BackendCalls;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.WelcomeFragment;
import com.talvario.drivewell.cards.DashboardCardsTest;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.ecoscore.ui.presentation.EcoScoreDetailsFragment;
import org.robolectric.RuntimeEnvironment;

import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Eco score screens: the vehicle class and fuel type a driver picks are saved at the server (a new
 * vehicle, then an update of it; or the profile's fields) and read back; the details screen's scores and tutorials.
 */
@RunWith(RobolectricTestRunner.class)
public class EcoScoreTest {
    private static final BackendServer backend = new BackendServer();
    private DwApp main;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    /**
     * The driver signs out in the app (which clears the eco score it keeps) and the app closes: left running, it would follow
     * the later tests' sign-outs and sign-ins on the process-wide bus (a dashboard shown signed out, then paused signed in).
     */
    @After
    public void signOutAndCloseTheApp() throws Exception {
        if (main != null) {
            BackendCalls.signOut(UserManager.get(main));
            MainScreen.fragment(main, WelcomeFragment.class);
            MainScreen.closeAll();
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void createsAVehicleThenChangesItsClassAndFuel() throws Exception {
        FeatureSession.signIn(backend, "+15550401");
        VehicleClassViewModel viewModel = FeatureSession.viewModel(VehicleClassViewModel.class);

        viewModel.createVehicle("suv", "petrol");
        assertEquals(Boolean.TRUE, FeatureSession.await(viewModel.getAddVehicleSuccess()::getValue));
        VehicleList.Vehicle vehicle = FeatureSession.await(viewModel.getPrimaryVehicle()::getValue);
        assertEquals("suv", vehicle.getEcoClass());

        viewModel.updateVehicle("compact", "diesel", vehicle.getShortVehicleId());
        FeatureSession.await(viewModel.getUpdateVehicleSuccess()::getValue);
        FeatureSession.await(() -> "diesel".equals(viewModel.getAppProfileFuelType().getValue()));
        assertEquals("compact", viewModel.getPrimaryVehicle().getValue().getEcoClass());
        assertEquals(vehicle.getShortVehicleId(), viewModel.getPrimaryVehicle().getValue().getShortVehicleId());
    }

    @Test
    public void savesTheProfilesClassAndFuel() throws Exception {
        FeatureSession.signIn(backend, "+15550402");
        VehicleClassViewModel viewModel = FeatureSession.viewModel(VehicleClassViewModel.class);

        viewModel.updateProfile("van", "electric");
        FeatureSession.await(viewModel.getUpdateVehicleSuccess()::getValue);
        FeatureSession.await(() -> "electric".equals(viewModel.getAppProfileFuelType().getValue()));
        assertEquals("van", viewModel.getAppProfileVehicleClass().getValue());
    }

    @Test
    public void detailsOfANewDriverShowNoFuelUsedAndNoTrips() throws Exception {
        Profile me = FeatureSession.signIn(backend, "+15550403");
        EcoScoreViewModel viewModel = FeatureSession.viewModel(EcoScoreViewModel.class);

        viewModel.getEcoScore(false, me.shortUserId);
        assertEquals(0.0, FeatureSession.await(viewModel.getVehicleEcoScore()::getValue).getFuelConsumed(), 0);
        viewModel.getUserDrivingScore(me.shortUserId);
        assertEquals(Integer.valueOf(0), FeatureSession.await(viewModel.getUserBehaviourScore()::getValue).getTrips());
    }

    @Test
    public void emissionsCardOpensTheEcoScoreScreenWithTheDriversFuelAndEmissions() throws Exception {
        // the eco score's emissions card is switched on in the configuration; its texts come from the server's materials
        backend.store().mobileConfiguration.put(RuntimeEnvironment.getApplication().getString(R.string.eco_score_mobile_config),
                "{\"enabled\":true,\"emissions_summary\":{\"enabled\":true,\"emissions_messages\":\"ECO_MESSAGES\",\"unit_info\":{\"emissions_unit\":\"kg CO\"}},"
                        + "\"risk_categories\":[{\"name\":\"braking\",\"risk_scale\":{\"label\":\"RISK_SCALE\",\"range\":[0,100]}},"
                        + "{\"name\":\"speeding\",\"risk_scale\":{\"label\":\"RISK_SCALE\",\"range\":[0,100]}},"
                        + "{\"name\":\"acceleration\",\"risk_scale\":{\"label\":\"RISK_SCALE\",\"range\":[0,100]}}]}");
        // the materials that the configuration names; the fixed texts and the tutorials' icons are the stand-in's own
        String[][] materials = {{"ECO_MESSAGES", "{\"labels\":[\"Drive to see your emissions.\",\"Your eco score is %d%\"]}"},
                {"RISK_SCALE", "{\"labels\":[\"Often\",\"Rarely\"]}"}};
        for (String[] m : materials) {
            JsonObject text = new JsonObject();
            text.addProperty("text", m[1]);
            backend.store().marketingMaterials.getAsJsonObject("materials").add(m[0], text);
        }
        FeatureSession.signIn(backend, "+15550404");
        DashboardCardsTest.drive("eco-1", System.currentTimeMillis() / 1000 - 600);

        main = MainScreen.show(backend, "+15550404", "DashboardFragment");
        MainScreen.chooseVehicleClass(main);
        DashboardFragment dash = FeatureSession.await(() -> (DashboardFragment) MainScreen.shown(main).stream()
                .filter(f -> f instanceof DashboardFragment && f.getView() != null).findFirst().orElse(null));
        View card = FeatureSession.await(() -> dash.isCardPresent(R.string.emissions_summary_card_name)
                ? dash.getCardManager(R.string.emissions_summary_card_name).getView() : null);
        // the driver's CO2 (one 5.5 km town drive: 0.44 l, 1.0 kg) and eco score (the only driver, so the best 100 %)
        String shown = FeatureSession.await(() -> MainScreen.texts(card).contains("[Your eco score is 100]") ? MainScreen.texts(card) : null);
        MainScreen.screenshot(card, "eco-card");
        assertTrue(shown, shown.contains("[1.0 kg CO2]"));
        card.findViewById(R.id.eco_score_dashboard_card_parent).performClick();
        EcoScoreDetailsFragment details = MainScreen.fragment(main, EcoScoreDetailsFragment.class);
        FeatureSession.await(() -> MainScreen.texts(details.requireView()).contains("[1.0 kg CO2]"));
        MainScreen.screenshot(main, "eco-details");

        // the driver taps "How is it measured?": the tutorial pop-up shows its texts and the server's icon
        details.requireView().findViewById(R.id.fragment_eco_score_details_tutorial_him_tv).performClick();
        View popup = FeatureSession.await(() -> {
            DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EcoScoreTutorialFragment");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands over its images in 200 ms batches
            return f != null && f.getView() != null && ((ImageView) f.requireView().findViewById(R.id.ecoScoreTutorialsIcon))
                    .getDrawable() != null ? f.requireDialog().getWindow().getDecorView() : null;
        });
        assertTrue(MainScreen.texts(popup), MainScreen.texts(popup).startsWith("[How is it measured?][Your emissions are worked out"));
        MainScreen.screenshot(popup, "eco-tutorial");
    }
}
