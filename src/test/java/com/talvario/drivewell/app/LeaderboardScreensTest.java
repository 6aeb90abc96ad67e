package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import backend.BackendCalls;
import backend.BackendStore;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Leaderboards and friends (jobs 7 and 8) for a signed-in driver on DwApp, against the backend
 * stand-in: the leaderboards list and a category's standings worked out from posted drives, and
 * adding a friend by username.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardScreensTest {
    private static int driver;
    private BackendCalls calls;
    private ActivityController<DwApp> controller;

    @BeforeClass
    public static void pointAppAtStandIn() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void startBackend() throws Exception {
        calls = new BackendCalls().start();
        calls.server.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"SHARE_TITLE_LEADERBOARD\":{\"text\":\"Share\"},\"DRIVE_WELL_AND_WIN\":{\"text\":\"<p>Win a prize</p>\"}}}")
                .getAsJsonObject();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        calls.stop();
    }

    /** Another driver, signed in at the stand-in on their own phone, named (first name and username) as given. */
    private void otherDriver(String name) throws Exception {
        calls.login("+1555074" + driver++, null);
        BackendStore.User user = calls.user();
        user.profile.addProperty("first_name", name);
        user.profile.addProperty("username", name.toLowerCase());
    }

    /** A drive of the last other driver, located by a live-tracking point, with a hard brake or not. */
    private void drive(String id, boolean hardBrake) {
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"" + id + "\",\"location\":{\"lat\":42.36,\"lon\":-71.06,\"epoch\":"
                + System.currentTimeMillis() / 1000 + "}}");
        if (hardBrake) {
            post("/mobile/v3/impact_alert", "{\"drive_id\":\"" + id + "\"}");
        }
        post("/mobile/v3/trip_files_uploaded", "{\"trips\":[{\"drive_id\":\"" + id + "\",\"file\":\"" + id + ".bz2\"}]}");
    }

    private void post(String path, String body) {
        PassThruRequester.SynchronousResponse r = calls.requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null, body, true);
        assertEquals(r.response, 200, r.httpCode);
    }

    /**
     * The app's driver, named as given, signs in on DwApp (permissions granted, Bluetooth on, email
     * prompt skipped), which sets up the driver's managers, and comes back to the app later (on the
     * first DwApp the sign-in's follow-up screens, such as the vehicle class, come over the one shown).
     */
    private DwApp signedIn(String name) throws Exception {
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
        // a new start of the app: no managers left from an earlier driver
        DataCache.get().clear();
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ActivityController<DwApp> signIn = Robolectric.buildActivity(DwApp.class).setup();
        FeatureSession.await(() -> signIn.get().getCurrentFragmentTag() != null);
        Profile p = FeatureSession.signIn(calls.server, "+1555075" + driver++);
        calls.server.store().users.values().stream().filter(u -> u.shortUserId == p.shortUserId).findFirst().get()
                .profile.addProperty("first_name", name);
        FeatureSession.await(() -> DataCache.get().friendManager.getValue());
        signIn.pause().stop().destroy();
        MarketingMaterialsManager.get(RuntimeEnvironment.getApplication()).setupOnBackgroundThread();
        controller = Robolectric.buildActivity(DwApp.class).setup();
        DwApp main = controller.get();
        FeatureSession.await(() -> main.getCurrentFragmentTag() != null);
        return main;
    }

    /** The driver opens the screen (MainScreen.fragment opens it again if the vehicle-class prompt comes over it). */
    private static <T extends Fragment> T open(DwApp main, String tag, Class<T> type) throws Exception {
        main.showFragment(tag);
        return MainScreen.fragment(main, type);
    }

    @Test
    public void leaderboardsListRanksTheDriverAndOpensACategorysStandings() throws Exception {
        otherDriver("Ann");
        drive("ann-1", false);
        otherDriver("Bea");
        drive("bea-1", true);
        DwApp main = signedIn("Cal");
        VariableLeaderboardFragment list = open(main, "VariableLeaderboardFragment", VariableLeaderboardFragment.class);
        ViewGroup rows = (ViewGroup) list.requireView();
        FeatureSession.await(() -> rows.getChildCount() == 2);
        String overall = MainScreen.texts(rows.getChildAt(0));
        assertEquals("[Overall][" + String.format(list.getString(R.string.leaderboard_rank_and_users), 3, 3) + "]", overall);

        rows.getChildAt(0).performClick();
        LeaderboardFragment standings = MainScreen.fragment(main, LeaderboardFragment.class);
        // Ann (no hard brake: 100) leads Bea (90); Cal, who has not driven, is unscored
        View standingsList = standings.requireView().findViewById(R.id.list_leaderboard);
        String shown = FeatureSession.await(() -> {
            String t = MainScreen.texts(standingsList);
            return t.contains("[Bea]") ? t : null;
        });
        assertTrue(shown, shown.contains("[1][Ann][100]") && shown.contains("[2][Bea][90]") && shown.contains("[3][Cal][--]"));
    }

    @Test
    public void sharingStandingsWithOnlyAShareTitleOpensTheChooser() throws Exception {
        DwApp main = signedIn("Cal");
        VariableLeaderboardFragment list = open(main, "VariableLeaderboardFragment", VariableLeaderboardFragment.class);
        ViewGroup rows = (ViewGroup) list.requireView();
        FeatureSession.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        LeaderboardFragment standings = MainScreen.fragment(main, LeaderboardFragment.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        MenuItem share = FeatureSession.await(() -> toolbar.getMenu().findItem(R.id.action_leaderboard_share));
        // the materials hold the share title only: no share URL or text
        standings.onOptionsItemSelected(share);
        Intent sent = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\n\nShare", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addingAFriendByUsernameSendsTheInvite() throws Exception {
        otherDriver("Eve");
        DwApp main = signedIn("Cal");
        AddFriendFragment add = open(main, "AddFriendFragment", AddFriendFragment.class);
        SearchView search = searchView(main);
        ListView results = add.requireView().findViewById(R.id.add_friend_list);
        // a search that finds no one shows what was typed, with no add button
        search.setQuery("qqq", false);
        // the search runs once the driver stops typing for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FeatureSession.await(() -> results.getChildCount() == 1
                && "qqq".contentEquals(((TextView) results.getChildAt(0).findViewById(R.id.add_friend_row_username)).getText()));
        assertFalse(results.getChildAt(0).findViewById(R.id.add_friend_row_add_button).isShown());
        // the next search shows its own result
        search.setQuery("eve", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = FeatureSession.await(() -> results.getChildCount() == 1
                && "eve".contentEquals(((TextView) results.getChildAt(0).findViewById(R.id.add_friend_row_username)).getText())
                ? results.getChildAt(0) : null);

        row.findViewById(R.id.add_friend_row_add_button).performClick();
        FeatureSession.await(() -> row.findViewById(R.id.add_friend_row_added).isShown());
        // Eve (still signed in on her phone) has Cal's request
        String received = calls.requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET,
                "/mobile/v3/get_friend_requests_received", null, null, null, false).response;
        assertTrue(received, received.contains("\"from_name\":\"Cal\""));
    }

    @Test
    public void leavingTheSearchWithinASecondOfTypingRunsNoSearch() throws Exception {
        DwApp main = signedIn("Cal");
        open(main, "AddFriendFragment", AddFriendFragment.class);
        searchView(main).setQuery("eve", false);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("AddFriendFragment".equals(main.getCurrentFragmentTag()));
    }

    @Test
    public void aSearchThatFailsHidesTheSpinner() throws Exception {
        DwApp main = signedIn("Cal");
        AddFriendFragment add = open(main, "AddFriendFragment", AddFriendFragment.class);
        SearchView search = searchView(main);
        // the network is gone
        calls.stop();
        search.setQuery("eve", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View spinner = add.requireView().findViewById(R.id.add_friend_progress_bar);
        FeatureSession.await(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void anInviteAnsweredAfterTheDriverLeftTheSearchIsStillMarked() throws Exception {
        otherDriver("Eve");
        DwApp main = signedIn("Cal");
        AddFriendFragment add = open(main, "AddFriendFragment", AddFriendFragment.class);
        ListView results = add.requireView().findViewById(R.id.add_friend_list);
        searchView(main).setQuery("eve", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = FeatureSession.await(() -> results.getChildCount() == 1
                && results.getChildAt(0).findViewById(R.id.add_friend_row_add_button).isShown() ? results.getChildAt(0) : null);
        row.findViewById(R.id.add_friend_row_add_button).performClick();
        // the driver goes back before the backend answers
        main.onBackPressed();
        FeatureSession.await(() -> row.findViewById(R.id.add_friend_row_added).getVisibility() == View.VISIBLE);
    }

    /** The search box in the toolbar, once the screen's menu shows it. */
    private static SearchView searchView(DwApp main) throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return FeatureSession.await(() -> {
            MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
            return item == null ? null : (SearchView) item.getActionView();
        });
    }

    @Test
    public void friendRequestsAreAcceptedAndIgnoredFromTheDashboardsDialog() throws Exception {
        // Eve and Dan invite the driver who signs in next (by his mobile number)
        otherDriver("Eve");
        String cal = "+1555075" + (driver + 1);
        post("/mobile/v3/invite_friends", "{\"to\":[{\"mobile\":\"" + cal + "\"}]}");
        otherDriver("Dan");
        post("/mobile/v3/invite_friends", "{\"to\":[{\"mobile\":\"" + cal + "\"}]}");
        DwApp main = signedIn("Cal");
        // the dashboard asks about one request: Cal accepts it
        AlertDialog first = friendRequestDialog(null);
        String accepted = shadowOf(first).getMessage().toString().contains("Eve") ? "Eve" : "Dan";
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the next time the app opens, it asks about the other one: Cal ignores it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(DwApp.class).setup();
        friendRequestDialog(first).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the backend has both answers: no request left, and only the accepted inviter is Cal's friend
        calls.login(cal, null);
        String left = FeatureSession.await(() -> {
            String r = calls.requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET,
                    "/mobile/v3/get_friend_requests_received", null, null, null, false).response;
            return r.contains("from_name") ? null : r;
        });
        String friends = calls.requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET,
                "/mobile/v3/get_friend_leaderboard", null, null, null, false).response;
        String ignored = accepted.equals("Eve") ? "Dan" : "Eve";
        assertTrue(left + friends, friends.contains(accepted) && !friends.contains(ignored));
    }

    /** The dashboard's friend-request dialog once it shows (another than the one given). */
    private static AlertDialog friendRequestDialog(AlertDialog not) throws Exception {
        String title = RuntimeEnvironment.getApplication().getString(R.string.friend_request_title);
        return FeatureSession.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != not && d.isShowing() && title.contentEquals(shadowOf(d).getTitle()) ? d : null;
        });
    }

    @Test
    public void contestInfoShowsTheContestTextFromTheBackend() throws Exception {
        DwApp main = signedIn("Cal");
        WebView page = open(main, "ContestInfoFragment", ContestInfoFragment.class).requireView().findViewById(R.id.contestInfo);
        assertEquals("<html><p>Win a prize</p></html>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
