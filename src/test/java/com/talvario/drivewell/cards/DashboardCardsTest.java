package com.talvario.drivewell.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.talvario.drivewell.R;

import com.talvario.drivewell.app.AchievementsFragment;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DistractionSummaryFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.SettingsFragment;
import com.talvario.drivewell.app.TripListFragment;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.VehicleDb;

import io.reactivex.observers.TestObserver;

import java.util.List;


import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dashboard cards: a signed-in driver with two drives starts the app, answers the eco score's vehicle-class
 * prompt and sees the dashboard's cards, each with its view, its texts and the driver's score.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DashboardCardsTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void start() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @After
    public void closeScreens() {
        MainScreen.closeAll();
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A drive the backend processed: two tracked points about 5.5 km apart, no hard brake (score 100). */
    public static void drive(String driveId, long endSeconds) {
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"" + driveId + "\",\"location\":{\"lat\":42.36,\"lon\":-71.06,\"epoch\":" + (endSeconds - 900) + "}}");
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"" + driveId + "\",\"location\":{\"lat\":42.40,\"lon\":-71.10,\"epoch\":" + endSeconds + "}}");
        post("/mobile/v3/trip_files_uploaded", "{\"trips\":[{\"drive_id\":\"" + driveId + "\",\"file\":\"" + driveId + ".bz2\"}]}");
    }

    private static void post(String path, String body) {
        PassThruRequester.SynchronousResponse r = PassThruRequester.get(RuntimeEnvironment.getApplication())
                .synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null, body, false);
        assertEquals(r.response, 200, r.httpCode);
    }

    private static DashboardFragment dashboard(DwApp main) {
        for (Fragment f : MainScreen.shown(main)) {
            if (f instanceof DashboardFragment && f.getView() != null) {
                return (DashboardFragment) f;
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsItsCardsOnceTheDriverChoosesAVehicleClass() throws Exception {
        // the switches of the rewards, mileage and footer cards are on in the driver's configuration
        for (int k : new int[] {R.string.dash_is_rewards_card_enabled, R.string.pref_dashboard_footer_text_card,
                R.string.key_rewards, R.string.config_key_rewards_enabled}) {
            backend.store().mobileConfiguration.put(key(k), "true");
        }
        backend.store().mobileConfiguration.put(key(R.string.key_mileagesummaryconfig), "{\"enable_credit\":true,\"enable_history\":true}");
        String mobile = "+15552701";
        FeatureSession.signIn(backend, mobile);
        long now = System.currentTimeMillis() / 1000;
        drive("dc-1", now - 7200);
        drive("dc-2", now - 600);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        DwApp main = MainScreen.show(backend, mobile, "DashboardFragment");
        MainScreen.chooseVehicleClass(main);
        DashboardFragment dash = FeatureSession.await(() -> dashboard(main));
        FeatureSession.await(() -> dash.isCardPresent(R.string.job_status_card_name)
                && dash.isCardPresent(R.string.dashboard_footer_text_card_name)
                && dash.isCardPresent(R.string.mileage_credit_card_name));
        List<DashboardCardManager> cards = dash.getCardManagersPresent();
        assertFalse(cards.isEmpty());
        for (DashboardCardManager card : cards) {
            assertNotNull(card.getClass().getSimpleName(), card.getView());
            assertTrue(card.isInDashboard());
        }
        // the latest trip card shows the last drive's score as its stars (100 gives 5)
        RatingBar stars = dash.getCardManager(R.string.latest_trip_card_name).getView().findViewById(R.id.rating_bar);
        FeatureSession.await(() -> stars.isShown() && stars.getRating() == 5f);
        String shown = MainScreen.texts(dash.requireView());
        MainScreen.screenshot(main, "dashboard");
        MainScreen.screenshot(((ViewGroup) dash.requireView()).getChildAt(0), "dashboard-cards");
        assertFalse(shown, shown.contains("card name"));
        // the achievements card opens the achievements screen
        View achievements = dash.getCardManager(R.string.achievements_card_name).getView().findViewById(R.id.overlay);
        assertTrue(achievements.getHeight() > 0);
        achievements.performClick();
        // it lists the badges of the configured achievements, the first level of each earned with the two drives
        AchievementsFragment badges = MainScreen.fragment(main, AchievementsFragment.class);
        GridView grid = badges.requireView().findViewById(R.id.fragment_achievements_grid);
        String badgeTexts = FeatureSession.await(() -> grid.getChildCount() > 0 ? MainScreen.texts(grid) : null);
        MainScreen.screenshot(main, "achievements");
        assertTrue(badgeTexts, badgeTexts.contains("[Good drives: 1 drive]") && badgeTexts.contains("[Phone left alone: 10 drives]"));
    }

    @Test
    public void distractionCardOpensItsScreenWithTheLatestDrive() throws Exception {
        String mobile = "+15552703";
        FeatureSession.signIn(backend, mobile);
        drive("dd-1", System.currentTimeMillis() / 1000 - 600);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // from the start (MainScreen.fragment opens the dashboard again if the vehicle-class prompt comes over it)
        DwApp main = MainScreen.show(backend, mobile, "DashboardFragment");
        DashboardFragment dash = MainScreen.fragment(main, DashboardFragment.class);
        FeatureSession.await(() -> dash.isCardPresent(R.string.distraction_card_name));
        // the driver taps the card's tips row
        dash.getCardManager(R.string.distraction_card_name).getView().findViewById(R.id.distraction_your_tips_layout).performClick();
        View screen = MainScreen.fragment(main, DistractionSummaryFragment.class).requireView();
        // the latest drive's card shows the drive as a trip row, with its time
        View latest = screen.findViewById(R.id.ll_latest_trip_card_data);
        TextView time = latest.findViewById(R.id.startTime);
        FeatureSession.await(() -> latest.isShown() && time.length() > 0);
        MainScreen.screenshot(main, "distraction-summary");
    }

    /**
     * On a phone without a gyroscope (Robolectric has none), with neither the configuration nor the build hiding them,
     * the dashboard warns of it and shows the speedometer card.
     */
    @Test
    public void dashboardWithoutGyroscopeWarnsAndShowsTheSpeedometerCard() throws Exception {
        String mobile = "+15552705";
        FeatureSession.signIn(backend, mobile);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DwApp main = MainScreen.show(backend, mobile, "DashboardFragment");
        View dashboard = MainScreen.fragment(main, DashboardFragment.class).requireView();
        TextView banner = dashboard.findViewById(R.id.ll_warning);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(main.getString(R.string.no_gyro_warning_dash), banner.getText().toString());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.tripmeter_card).getVisibility());
    }

    @Test
    public void tripListRowsShowEachDrive() throws Exception {
        String mobile = "+15552702";
        FeatureSession.signIn(backend, mobile);
        long now = System.currentTimeMillis() / 1000;
        drive("tl-1", now - 7200);
        drive("tl-2", now - 600);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // from the start (MainScreen.fragment opens the tabs again if the vehicle-class prompt comes over them)
        DwApp main = MainScreen.show(backend, mobile, "TabFragment");
        TripListFragment trips = MainScreen.tab(main, R.string.trips_list_title, TripListFragment.class);
        ListView rows = trips.requireView().findViewById(R.id.triplist_list);
        // both drives are in the list; the first row is read as a driver reads it: time, distance for duration, label
        FeatureSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2
                && rows.getChildCount() > rows.getHeaderViewsCount());
        String shown = MainScreen.texts(rows.getChildAt(rows.getHeaderViewsCount()));
        MainScreen.screenshot(main, "trip-list");
        assertTrue(shown, shown.contains("[5.5 km in 15 min]") && shown.contains("[" + main.getString(R.string.trip_label_driver) + "]"));
    }

    /** A plan bought for a car that the mileage credit card already shows reaches the card's page. */
    @Test
    public void vehiclePlanBoughtForAShownCarReachesTheCreditCard() throws Exception {
        backend.store().mobileConfiguration.put(key(R.string.key_mileagesummaryconfig), "{\"enable_credit\":true}");
        String mobile = "+15552704";
        FeatureSession.signIn(backend, mobile);
        post("/mobile/v3/add_vehicle_v2", "{\"make\": \"Volvo\", \"model\": \"V60\", \"nickname\": \"Family car\"}");
        DwApp main = MainScreen.show(backend, mobile, "DashboardFragment");
        DashboardFragment dash = MainScreen.fragment(main, DashboardFragment.class);
        FeatureSession.await(() -> dash.isCardPresent(R.string.mileage_credit_card_name));
        View card = dash.getCardManager(R.string.mileage_credit_card_name).getView();
        // the car's vehicles download: the card shows the car, with no plan yet
        VehicleDb.get(main).getVehicles(new TestObserver<>());
        FeatureSession.await(() -> MainScreen.texts(card).contains("Family car"));
        DateTime start = new DateTime().minusDays(3), end = new DateTime().plusDays(27);
        PassThruRequester.SynchronousResponse plan = PassThruRequester.get(main).synchronousRequest(PassThruRequester.REQUEST_METHOD.POST,
                "/api/v1/vehicle_driving_plans/", null, null, "{\"short_vehicle_id\": 1, \"start_date\": \"" + start
                        + "\", \"end_date\": \"" + end + "\", \"distance_km_purchased\": 1000}", true);
        assertEquals(plan.response, 200, plan.httpCode);
        // the next download brings the car's plan: its page shows the plan's period
        VehicleDb.get(main).getVehicles(new TestObserver<>());
        String period = DateTimeFormat.forPattern("MMM d").print(start) + " - " + DateTimeFormat.forPattern("MMM d").print(end);
        FeatureSession.await(() -> MainScreen.texts(card).contains("[" + period + "]"));
        // one page still, the car's
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) card.findViewById(R.id.mileage_view_pager)).getAdapter().getCount());
    }

    /** The tick of the shown "Good drives: 1 drive" badge, once the achievements grid shows it. */
    private static View firstGoodDrivesTick(DwApp main) throws Exception {
        GridView grid = MainScreen.fragment(main, AchievementsFragment.class).requireView().findViewById(R.id.fragment_achievements_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.badge_title);
            if (title != null && "Good drives: 1 drive".contentEquals(title.getText())) {
                return grid.getChildAt(i).findViewById(R.id.badge_progressbar_image);
            }
        }
        return null;
    }

    // runs last (by name): run before the dashboard tests above, it kept their cards from showing
    @Test
    public void wonBadgeShowsWhenTheAchievementsScreenIsShownAgain() throws Exception {
        String mobile = "+15552707";
        FeatureSession.signIn(backend, mobile);
        DwApp main = MainScreen.show(backend, mobile, "AchievementsFragment");
        // a driver without drives: the first good-drives badge is not earned
        assertFalse(FeatureSession.await(() -> firstGoodDrivesTick(main)).isShown());
        // the driver drives, opens another screen and comes back to the achievements, which fetch the badges again
        drive("ab-1", System.currentTimeMillis() / 1000 - 600);
        main.showFragment("SettingsFragment");
        MainScreen.fragment(main, SettingsFragment.class);
        main.onBackPressed();
        FeatureSession.await(() -> firstGoodDrivesTick(main) != null && firstGoodDrivesTick(main).isShown());
    }
}
