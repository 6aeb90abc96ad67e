/*
 * Checks three ways of signing out and one deep link, each on a driver signed in through
 * FeatureSession and opened in DwApp under Robolectric. open prepares the phone and builds the
 * activity, passing the intent it is given. tapLogOut waits for the start-up vehicle-class prompt,
 * then goes More → Settings → log out. The tests then press the confirmation dialog's positive
 * button and follow what comes next. Between steps they change the backend store, such as whether
 * the configuration is available. One test stops the server and starts it again in a finally
 * block, so later tests in the class can still reach it.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.darkmode.DarkFragment;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.sdk.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing out from Settings (More → Settings → log out → confirm) or the dark-mode screen, and a
 * deep link opened in the main activity, for a signed-in driver against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutAndDeepLinkTest {
    /**
     * Shared by every test in the class. Each test signs in with its own phone number and so gets
     * its own backend user.
     */
    private static final BackendServer backend = new BackendServer();
    private ActivityController<DwApp> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // Gives the server an empty marketing-materials document with sequence 1.
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** A signed-in driver (permissions granted, Bluetooth on, e-mail prompt skipped) opens DwApp with the intent. */
    private DwApp open(String mobile, Intent intent) throws Exception {
        // Signs the number in at the backend before the activity exists, so DwApp opens already
        // signed in.
        FeatureSession.signIn(backend, mobile);
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // A null intent builds the activity without one. A given intent, such as a link, is the
        // one the activity starts with.
        controller = Robolectric.buildActivity(DwApp.class, intent).setup();
        return controller.get();
    }

    /** The dashboard first opens its one-time vehicle-class prompt; the driver then taps More → Settings → log out. */
    private static void tapLogOut(DwApp main) throws Exception {
        // The vehicle-class prompt is the screen the dashboard opens first. Waiting for it means
        // start-up is done before More is shown over it.
        FeatureSession.await(() -> "VehicleClassFragment".equals(main.getCurrentFragmentTag()));
        main.showFragment("MoreFragment");
        ListView more = MainScreen.fragment(main, MoreFragment.class).requireView().findViewById(R.id.moreList);
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            // Finds the Settings entry by its item's tag rather than by its position, and clicks
            // the row view the adapter builds for it.
            if ("SettingsFragment".equals(((MoreFragment.MoreItem) more.getAdapter().getItem(i)).tag)) {
                more.getAdapter().getView(i, null, more).performClick();
            }
        }
        // The deregister button opens the log-out confirmation, which each test answers itself.
        MainScreen.fragment(main, SettingsFragment.class).requireView().findViewById(R.id.deregister).performClick();
    }

    @Test
    public void signingOutInSettingsOpensWelcome() throws Exception {
        DwApp main = open("+15552601", null);
        tapLogOut(main);
        // Confirms the log-out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeatureSession.await(() -> "WelcomeFragment".equals(main.getCurrentFragmentTag()));
        assertFalse(UserManager.get(main).isAuthenticated());
        // the "Logging out" notice over Welcome closes with its OK
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work, so the dismissal has taken effect before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        // Welcome is a root: Back leaves the app rather than opening the signed-out Settings
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on welcome finishes the activity.
        assertTrue(main.isFinishing());
        // The backend marked a user's profile with deauthorized_device when the device signed out.
        assertTrue(backend.store().users.values().stream().anyMatch(u -> u.profile.has("deauthorized_device")));
    }

    @Test
    public void signingOutWithoutTheConfigurationShowsItsErrorAndRetryOpensWelcome() throws Exception {
        DwApp main = open("+15552603", null);
        tapLogOut(main);
        // the server signs the device out but can't give the configuration
        backend.store().configurationAvailable = false;
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MobileConfigErrorScreenFragment error = MainScreen.fragment(main, MobileConfigErrorScreenFragment.class);
        // Saves an image of the error screen under the name config_error.
        MainScreen.screenshot(main, "config_error");
        backend.store().configurationAvailable = true;
        // With the configuration available again, fetching again leads on to welcome.
        error.requireView().findViewById(R.id.button_fetch_again).performClick();
        FeatureSession.await(() -> "WelcomeFragment".equals(main.getCurrentFragmentTag()));
    }

    @Test
    public void deepLinkOpensItsScreen() throws Exception {
        // the rewards link's rule opens rewards for a driver whose configuration has rewards on
        backend.store().mobileConfiguration.put(RuntimeEnvironment.getApplication().getString(R.string.config_key_rewards_enabled), "true");
        DwApp main = open("+15552602", new Intent(Intent.ACTION_VIEW, Uri.parse("https://drivewell.link/open?page=rewards")));
        // (shown by the link itself, whether or not the vehicle-class prompt comes over it later)
        FeatureSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("RewardsFragment") instanceof RewardsFragment);
    }

    @Test
    public void aDarkModeDeregisterThatCannotReachTheServerSaysSoAndCanBeTriedAgain() throws Exception {
        DwApp main = open("+15554801", null);
        // Waits until the start-up prompt is showing before the dark-mode screen is opened over
        // it.
        FeatureSession.await(() -> "VehicleClassFragment".equals(main.getCurrentFragmentTag()));
        main.showFragment("DarkFragment", DarkFragment.newInstance());
        Button deregister = MainScreen.fragment(main, DarkFragment.class).requireView().findViewById(R.id.dark_mode_deregister_btn);
        // Opens the confirmation dialog for deregistering.
        deregister.performClick();
        // the connection is lost as the driver confirms
        backend.stop();
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The button becomes enabled again once the call has failed, which means it can be
            // tried again.
            FeatureSession.await(deregister::isEnabled);
            // The failure dialog's message is the server_comm_failed_msg string.
            assertEquals(main.getString(R.string.server_comm_failed_msg),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Restarts the server and makes it the app's endpoint again even if an assertion
            // failed, so tests run after this one still reach it.
            backend.start();
            backend.useAsAppEndpoint();
        }
    }
}
