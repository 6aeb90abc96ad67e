package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendCalls;
import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.sdk.StandbyModeManager;
import com.talvario.sdk.UserManager;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.features.MainScreen;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The main activity's screens (part F) for a signed-in driver, each shown the way the app shows it
 * (DwApp.showFragment by tag), against the backend stand-in with the mobile configuration and
 * marketing texts the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private static final BackendServer backend = new BackendServer();
    /** Feature switches of the mobile configuration that the dashboard and menus read. */
    private static final int[] SWITCHES = {R.string.ln_feature_career_group, R.string.key_rewards, R.string.key_familysharing,
            R.string.family_sharing_enabled_key, R.string.enable_vehicle_card_name, R.string.enable_embedded_learning_card,
            R.string.dash_is_rewards_card_enabled, R.string.config_key_rewards_enabled, R.string.config_key_family_mode_enabled,
            R.string.enable_tappingevents_beta_flag, R.string.pref_dashboard_footer_text_card};
    private static int driver;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // no eco score (R.string.eco_score_mobile_config): its one-time vehicle-class prompt would come over the tab pages
        backend.store().mobileConfiguration.put("Eco score mobile config", "{\"enabled\":false}");
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"SHARE_TITLE_LEADERBOARD\":{\"text\":\"Share\"},\"SHARE_TITLE_SCORE\":{\"text\":\"Share\"},"
                + "\"SHARE_URL\":{\"text\":\"https://example.org\"},\"SHARE_TEXT_LEADERBOARD\":{\"text\":\"Join me\"},"
                + "\"SHARE_TEXT_SCORE\":{\"text\":\"My score\"}}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private ActivityController<DwApp> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * A signed-in driver (who granted the permissions, turned Bluetooth on and skipped the email
     * prompt) on DwApp with the user's mobile configuration and the marketing texts the splash loads,
     * showing the screen.
     */
    private DwApp show(String tag, boolean signInOnScreen) throws Exception {
        closeScreen();
        // the driver of the previous test signs out before the app starts again
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
        for (int key : SWITCHES) {
            backend.store().mobileConfiguration.put(RuntimeEnvironment.getApplication().getString(key), "true");
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        if (!signInOnScreen) {
            signIn();
        }
        controller = Robolectric.buildActivity(DwApp.class).setup();
        DwApp main = controller.get();
        if (signInOnScreen) {
            // signed in while the main activity runs, as on its sign-in screens (it then sets up the driver's managers)
            signIn();
        }
        FeatureSession.await(() -> main.getCurrentFragmentTag() != null);
        main.showFragment(tag);
        return main;
    }

    private static void signIn() throws Exception {
        FeatureSession.signIn(backend, "+1555070" + driver++);
        DwApplication.mClientConfigManager.setActiveConfiguration(DwApplication.mClientConfigManager
                .getProvider(ConfigType.USER_CONFIG).fetchConfiguration());
        MarketingMaterialsManager.get(RuntimeEnvironment.getApplication()).setupOnBackgroundThread();
    }

    private <T extends Fragment> T shown(String tag, Class<T> type) throws Exception {
        return shown(tag, type, false);
    }

    private <T extends Fragment> T shown(String tag, Class<T> type, boolean signInOnScreen) throws Exception {
        DwApp main = show(tag, signInOnScreen);
        // a tab page shows on the tabs
        String shownTag = main.isTabFragment(tag) ? "TabFragment" : tag;
        // when the dashboard's one-time vehicle-class prompt comes over the screen first, the driver opens it again
        T f = FeatureSession.await(() -> {
            for (Fragment shown : MainScreen.shown(main)) {
                if (type.isInstance(shown) && shown.isResumed() && shown.getView() != null) {
                    return type.cast(shown);
                }
            }
            if (!shownTag.equals(main.getCurrentFragmentTag())) {
                main.showFragment(tag);
            }
            return null;
        });
        FeatureSession.await(() -> shownTag.equals(main.getCurrentFragmentTag()) || f.isVisible());
        return f;
    }

    @Test
    public void tripListOfANewDriverSaysNoRecentTrips() throws Exception {
        TripListFragment trips = shown("TripListFragment", TripListFragment.class);
        TextView caption = trips.requireView().findViewById(R.id.nodata_caption);
        assertTrue(caption.isShown());
        assertEquals(trips.getString(R.string.no_recent_trips), caption.getText().toString());
    }

    @Test
    public void achievementsShow() throws Exception {
        assertTrue(shown("AchievementsFragment", AchievementsFragment.class).isVisible());
    }

    @Test
    public void invitingAFriendByEmailReachesTheBackend() throws Exception {
        InviteFriendsFragment invite = shown("InviteFriendsFragment", InviteFriendsFragment.class, true);
        ((EditText) invite.requireView().findViewById(R.id.email_input)).setText("friend@example.org");
        invite.requireView().findViewById(R.id.send_invites_button).performClick();
        String success = invite.getString(R.string.invite_friends_success);
        FeatureSession.await(() -> success.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vehiclesOfADriverWithoutOneOpenAddVehicle() throws Exception {
        DwApp main = show("VehiclesFragment", false);
        assertTrue(MainScreen.fragment(main, AddVehicleFragment.class).isVisible());
        assertEquals("AddVehicleFragment", main.getCurrentFragmentTag());
    }

    @Test
    public void editVehicleAndSettingsShow() throws Exception {
        assertTrue(shown("EditVehicleFragment", EditVehicleFragment.class).isVisible());
        assertTrue(shown("SettingsFragment", SettingsFragment.class).isVisible());
    }

    @Test
    public void settingsPauseTripRecordingAndResumeIt() throws Exception {
        SettingsFragment settings = shown("SettingsFragment", SettingsFragment.class);
        Spinner pause = settings.requireView().findViewById(R.id.standby_spinner);
        TextView until = settings.requireView().findViewById(R.id.standby_until);
        // the trip recording service runs (as the system runs it), ready to record
        ServiceController<DwService> service = Robolectric.buildService(DwService.class).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(settings.requireContext().getSystemService(NotificationManager.class));
        String ready = settings.getString(R.string.drivewell_service_notification_listening_text);
        // the driver picks "30 minutes": recording pauses and the screen says until when
        pause.setSelection(2);
        FeatureSession.await(until::isShown);
        assertTrue(StandbyModeManager.get(settings.requireContext()).isInStandby());
        // the pause notification (STANDBY_MODE, id 19040) says for how long, the service's that recording is paused
        FeatureSession.await(() -> notifications.getNotification(19040) != null);
        assertEquals("Trip recording paused for 30 minutes", notifications.getNotification(19040).extras.getString(Notification.EXTRA_TEXT));
        FeatureSession.await(() -> settings.getString(R.string.drivewell_service_notification_nonstart_reason_standby_enabled)
                .equals(shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT)));
        // the service started again during the pause (as the system starts it) still reads that recording is paused
        service.startCommand(0, 2);
        assertEquals(settings.getString(R.string.drivewell_service_notification_nonstart_reason_standby_enabled),
                shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        // Settings opened again from the More menu during the pause says until when too
        SettingsFragment again = MainScreen.fromMore((DwApp) settings.requireActivity(), "SettingsFragment", SettingsFragment.class);
        TextView untilAgain = again.requireView().findViewById(R.id.standby_until);
        FeatureSession.await(untilAgain::isShown);
        MainScreen.screenshot(again.requireActivity(), "settings-paused");
        // then the first entry, "Don't pause": recording resumes
        ((Spinner) again.requireView().findViewById(R.id.standby_spinner)).setSelection(0);
        FeatureSession.await(() -> !untilAgain.isShown());
        assertFalse(StandbyModeManager.get(again.requireContext()).isInStandby());
        // the pause notification goes and the service's reads as before
        FeatureSession.await(() -> notifications.getNotification(19040) == null
                && ready.equals(shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT)));
        service.destroy();
    }

    @Test
    public void helpShows() throws Exception {
        assertTrue(shown("HelpFragment", HelpFragment.class).isVisible());
    }

    @Test
    public void tagScreensShow() throws Exception {
        assertTrue(shown("LinkTagSuccessFragment", LinkTagSuccessFragment.class).isVisible());
        assertTrue(shown("TagStatementFragment", TagStatementFragment.class).isVisible());
    }

    @Test
    public void crashAssistShowsItsCardsAndScreens() throws Exception {
        String shownTexts = MainScreen.texts(shown("CrashAssistFragment", CrashAssistFragment.class).requireView());
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(shownTexts, shownTexts.contains(c.getString(R.string.crash_assist_title)));
        assertTrue(shownTexts.contains(c.getString(R.string.crash_detection_requirements)));
        assertTrue(shown("CrashRequirementsFragment", CrashRequirementsFragment.class).isVisible());
        assertTrue(shown("CrashAssistInfoFragment", CrashAssistInfoFragment.class).isVisible());
        assertTrue(shown("CrashAssistSceneTipsFragment", CrashAssistSceneTipsFragment.class).isVisible());
    }
}
