/*
 * Drives the trip detail screen from end to end. openTrip signs a driver in and posts two tracking
 * points, an impact alert and a trip-files notice through PassThruRequester. It then loads the
 * user configuration, starts DwApp, taps the first trip row and builds TripDetailActivity from the
 * intent DwApp started. Tests act on that screen and use FeatureSession.await until the driver's
 * BackendStore record shows the labels or support mail. Two tests call TripUtils or Utils directly
 * and open no screen. All tests share the one static backend, so configuration they put into its
 * store is made on the same server.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import backend.BackendCalls;
import backend.BackendServer;
import backend.BackendStore;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.adapters.TransportationModeDefinitionAdapter;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.util.TripUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.MapEvent;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.UserTransportationMode;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Trip detail (job 6): a driver's recorded drive, opened from the trip list, shows its score and
 * distance; the labels the driver gives it there reach the backend stand-in; its map (the maps
 * stand-in) shows the route and events, and feedback on an event reaches the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailScreenTest {
    /**
     * Each test signs in a different mobile number. driver() returns the first record with a
     * matching number, so a reused number could return another test's record.
     */
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // no eco score (R.string.eco_score_mobile_config): its one-time vehicle-class prompt would come over the trips tab
        backend.store().mobileConfiguration.put("Eco score mobile config", "{\"enabled\":false}");
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * JUnit makes a new instance for each test, so these fields are null in tests that never call
     * openTrip, and closeScreens skips them.
     */
    private ActivityController<DwApp> main;
    private ActivityController<TripDetailActivity> detail;

    /**
     * Sends the POST synchronously as the signed-in driver, so it must follow signIn. The response
     * body becomes the assertion message when the status is not 200.
     */
    private static void post(String path, String body) {
        PassThruRequester.SynchronousResponse r = PassThruRequester.get(RuntimeEnvironment.getApplication())
                .synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null, body, false);
        assertEquals(r.response, 200, r.httpCode);
    }

    /**
     * A driver whose drive td-1 (two tracked points 5.5 km apart, one hard brake: score 90, 4.5
     * stars) was processed by the backend opens the trip list and taps the trip.
     */
    private TripDetailActivity openTrip(String mobile) throws Exception {
        FeatureSession.signIn(backend, mobile);
        // Epoch seconds; the two points are 900 s (15 min) apart. 0.04° of latitude is about 4.45
        // km and 0.04° of longitude at 42.4° N is about 3.29 km. Together that is about 5.53 km,
        // the "5.5 km" the first test expects.
        long now = System.currentTimeMillis() / 1000;
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"td-1\",\"location\":{\"lat\":42.36,\"lon\":-71.06,\"epoch\":" + (now - 900) + "}}");
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"td-1\",\"location\":{\"lat\":42.40,\"lon\":-71.10,\"epoch\":" + now + "}}");
        // The alert sits midway between the points, at 42.38,-71.08, which is the position the map
        // test expects for the hard-brake marker.
        post("/mobile/v3/impact_alert", "{\"drive_id\":\"td-1\",\"lat\":42.38,\"lon\":-71.08}");
        post("/mobile/v3/trip_files_uploaded", "{\"trips\":[{\"drive_id\":\"td-1\",\"file\":\"td-1.bz2\"}]}");
        // commit(), unlike apply(), writes synchronously, so the flag is stored before DwApp is
        // built.
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // the phone's Bluetooth is on (with it off, the dashboard beside the trips tab pushes its Bluetooth lockout)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Fetching happens after signIn and after any configuration a test put into the store. The
        // map test's popup restrictions therefore become active before the screens open.
        DwApplication.mClientConfigManager.setActiveConfiguration(DwApplication.mClientConfigManager
                .getProvider(ConfigType.USER_CONFIG).fetchConfiguration());
        main = Robolectric.buildActivity(DwApp.class).setup();
        // Waiting for DwApp's first fragment makes the trip list come after the app's own start-up
        // screen rather than racing it.
        FeatureSession.await(() -> main.get().getCurrentFragmentTag() != null);
        main.get().showFragment(TripListFragment.TAG);
        TripListFragment list = MainScreen.fragment(main.get(), TripListFragment.class);
        // Rows come from the backend asynchronously; an empty adapter would leave nothing to tap.
        FeatureSession.await(() -> list.mAdapter.getCount() > 0);
        ListView rows = list.requireView().findViewById(R.id.triplist_list);
        // List positions count header views, so the first trip row sits after them: with one
        // header it is position 1.
        int row = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getAdapter().getItemId(row));
        // Under Robolectric the tap only records the intent. Building the activity from that
        // intent gives the detail screen the tapped trip's extras.
        detail = Robolectric.buildActivity(TripDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        return detail.get();
    }

    /** The stand-in's record of the driver with that mobile number. */
    private static BackendStore.User driver(String mobile) {
        // findFirst().get() throws NoSuchElementException when no record has that mobile number.
        return backend.store().users.values().stream()
                .filter(u -> u.profile.has("mobile") && mobile.equals(u.profile.get("mobile").getAsString())).findFirst().get();
    }

    @After
    public void closeScreens() {
        // The detail screen, opened from main, is torn down first. Signing out last makes the next
        // test start signed out.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tappedTripShowsItsScoreAndDistanceAndItsLabelReachesTheBackend() throws Exception {
        TripDetailActivity screen = openTrip("+15552101");
        assertEquals("td-1", screen.mProcessedTripSummary.driveId);
        // Only one of the three rating bars is visible for a given score; this takes whichever is
        // shown and falls back to the low one. Score 90 shows 4.5 stars.
        RatingBar stars = screen.mRatingBar.isShown() ? screen.mRatingBar
                : screen.mRatingBarMedium.isShown() ? screen.mRatingBarMedium : screen.mRatingBarLow;
        assertEquals(4.5f, stars.getRating(), 0.01f);
        String distance = ((TextView) screen.findViewById(R.id.distance_for_duration)).getText().toString();
        assertTrue(distance, distance.contains("5.5 km"));

        screen.findViewById(R.id.tripClassificationButton).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.main_dialog_grid_view);
        TransportationModeDefinitionAdapter modes = (TransportationModeDefinitionAdapter) grid.getAdapter();
        // The loop finds PASSENGER's position in the adapter instead of fixing an index, so a
        // reordered mode list still works.
        int passenger = 0;
        while (modes.getMode(passenger) != UserTransportationMode.PASSENGER) {
            passenger++;
        }
        // The position also serves as the id; no row view is passed.
        grid.performItemClick(null, passenger, passenger);
        BackendStore.User user = driver("+15552101");
        // The label is uploaded asynchronously, so the test polls the store record instead of
        // reading it right away.
        FeatureSession.await(() -> user.labels.containsKey("td-1"));
        assertEquals("PASSENGER", user.labels.get("td-1").get("user_transportation_mode").getAsString());
    }

    @Test
    public void businessTripWithANoteReachesTheBackend() throws Exception {
        TripDetailActivity screen = openTrip("+15552102");
        MenuItem edit = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.edit);
        assertTrue(edit.isVisible());
        screen.onOptionsItemSelected(edit);
        // Idling runs the work the menu action posted, so the edit dialog exists before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rbBusiness)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.editText)).setText("client visit");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendStore.User user = driver("+15552102");
        FeatureSession.await(() -> user.labels.containsKey("td-1"));
        assertTrue(user.labels.get("td-1").get("business").getAsBoolean());
        assertEquals("client visit", user.labels.get("td-1").get("business_note").getAsString());
    }

    /** Events after a drive's last tracked point all stay on its route, in time order. */
    @Test
    public void routeKeepsEveryEventAfterItsLastPoint() {
        // Brake (t=2000) and turn (t=3000) come after start's only point (t=1000) and are passed
        // in reverse order. The expected latitudes 42.36, 42.38, 42.40 show that neither event is
        // dropped and that they are sorted by time.
        MapWaypoint start = new MapWaypoint(42.36, -71.06, new Date(1000), 0, 0, 0, 0, new int[]{0, 0}, false);
        MapEvent brake = new MapEvent(new Date(2000), 42.38, -71.08, 0, 0, 0, true, false, 0, 0, 0, 0, 2, null);
        MapEvent turn = new MapEvent(new Date(3000), 42.40, -71.10, 0, 0, 0, true, false, 0, 0, 0, 0, 3, null);
        List<MapWaypoint> route = TripUtils.mergeEventsIntoWaypoints(List.of(start), List.of(turn, brake));
        assertEquals(List.of(42.36, 42.38, 42.40), route.stream().map(w -> w.lat).collect(Collectors.toList()));
    }

    /** The operator's configuration suppresses idle time events: an idle time event (type 9) is suppressed. */
    @Test
    public void idleTimeEventFollowsItsSuppressionSetting() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        FeatureSession.signIn(backend, "+15552104");
        // The value is put after signIn and then fetched again on the next line. Only after that
        // fetch does Utils.shouldSuppressEvent see it.
        backend.store().mobileConfiguration.put(app.getString(R.string.config_suppress_idle_time_events_key), "true");
        DwApplication.mClientConfigManager.setActiveConfiguration(DwApplication.mClientConfigManager
                .getProvider(ConfigType.USER_CONFIG).fetchConfiguration());
        assertTrue(Utils.shouldSuppressEvent(app, 9));
    }

    /**
     * The operator's configuration offers "Contact us" on hard brakes (it hides it for phone motion
     * only); the driver taps the brake's marker, its info window, then Contact us, and sends a note.
     */
    @Test
    public void tripMapShowsRouteAndHardBrakeWhoseFeedbackReachesTheBackend() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The excluded-events value is itself a JSON string holding a list, nested inside the
        // restrictions object. Hard brakes are not in that list, so their details dialog offers
        // Contact us.
        backend.store().mobileConfiguration.put(app.getString(R.string.trip_details_popup_restrictions),
                "{\"" + app.getString(R.string.trip_details_popup_excluded_events) + "\":\"[1]\"}");
        TripDetailActivity screen = openTrip("+15552103");
        // The map fills in asynchronously, so the test waits until it exists and has at least one
        // polyline.
        GoogleMap map = FeatureSession.await(() -> screen.mMap != null && !screen.mMap.getPolylines().isEmpty() ? screen.mMap : null);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertTrue(route.toString(), route.containsAll(List.of(new LatLng(42.36, -71.06), new LatLng(42.40, -71.10))));
        // The marker is found by the severe hard-brake title; get() throws if no marker has it.
        Marker brake = map.getMarkers().stream()
                .filter(m -> screen.getString(R.string.marker_title_hardbrake_severe).equals(m.getTitle())).findFirst().get();
        assertEquals(new LatLng(42.38, -71.08), brake.getPosition());

        // The marker tap comes before the info-window tap, as a driver would do it; the details
        // dialog opens from the info window.
        map.tapMarker(brake);
        map.tapInfoWindow(brake);
        android.app.AlertDialog details = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button of the details dialog is the Contact us button.
        details.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling shows the feedback dialog the click posted; without it, getLatestDialog would
        // still return the details dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.feedbackComment)).setText("I braked for a deer");
        assertEquals(screen.getString(R.string.common_send), feedback.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // no email on file yet: the app asks for one, then sends
        AlertDialog email = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.editText_email)).setText("driver@example.com");
        email.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        BackendStore.User user = driver("+15552103");
        // The mail is sent asynchronously after the email dialog, so the test polls the driver's
        // supportMails.
        FeatureSession.await(() -> !user.supportMails.isEmpty());
        String sent = user.supportMails.get(0).toString();
        // One mail must carry the drive id, the event type and the typed note, which ties the
        // feedback to that brake on td-1.
        assertTrue(sent, sent.contains("td-1") && sent.contains("HARD_BRAKE") && sent.contains("I braked for a deer"));
    }
}
