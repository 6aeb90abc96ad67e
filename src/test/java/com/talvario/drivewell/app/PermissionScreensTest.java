package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import backend.BackendCalls;
import backend.BackendServer;
import backend.BackendStore;

import com.google.gson.reflect.TypeToken;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Permission screens and lockouts as a signed-in driver meets them on DwApp: the onboarding location
 * screen and the trial-expired screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    private static final BackendServer backend = new BackendServer();
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    private static int driver;
    private ActivityController<DwApp> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // no eco score (R.string.eco_score_mobile_config): its one-time vehicle-class prompt would come over the lockouts
        backend.store().mobileConfiguration.put("Eco score mobile config", "{\"enabled\":false}");
        // the app's clock (Joda's) reads noon, inside the safety reminder's hours (safety_reminder_window_*)
        DateTimeUtils.setCurrentMillisOffset(new LocalTime(12, 0).getMillisOfDay() - LocalTime.now().getMillisOfDay());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        DateTimeUtils.setCurrentMillisSystem();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** A driver with every permission but location, Bluetooth on and the email prompt skipped. */
    private static void withoutLocation() {
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
    }

    /** A driver who registered days ago, signed in before the app starts, with profile dates set at the backend. */
    private DwApp returningDriver(String expirationDate) throws Exception {
        Profile signedIn = FeatureSession.signIn(backend, "+1555080" + driver++);
        for (BackendStore.User u : backend.store().users.values()) {
            if (u.profile.get("short_user_id").getAsLong() == signedIn.shortUserId) {
                u.profile.addProperty("registration_date", iso(-10));
                if (expirationDate != null) {
                    u.profile.addProperty("expiration_date", expirationDate);
                }
            }
        }
        DataCache.get().post(BackendCalls.<Profile>await(o -> UserManager.get(RuntimeEnvironment.getApplication())
                .getProfile(new TypeToken<Profile>() {
                }.getType(), o)));
        controller = Robolectric.buildActivity(DwApp.class).setup();
        return controller.get();
    }

    private static String iso(int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    @Test
    public void newDriverWithoutLocationGetsTheLocationScreenThenLeadsOn() throws Exception {
        withoutLocation();
        // signed in right after registering
        FeatureSession.signIn(backend, "+1555080" + driver++);
        controller = Robolectric.buildActivity(DwApp.class).setup();
        DwApp main = controller.get();
        FeatureSession.await(() -> main.getCurrentFragmentTag() != null);
        main.showFragment("TabFragment");
        RequestAllLocationPermissionsFragment screen = MainScreen.fragment(main, RequestAllLocationPermissionsFragment.class);
        screen.requireView().findViewById(com.talvario.drivewell.R.id.permission_primer_next).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // the driver allows it in the system dialog and comes back to the screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        FeatureSession.await(() -> {
            String tag = main.getCurrentFragmentTag();
            return tag != null && !tag.equals("RequestAllLocationPermissionsFragment");
        });
        assertNotEquals("PermissionsLockout", main.getCurrentFragmentTag());
    }

    @Test
    public void returningDriverWhoRevokedLocationIsLockedOut() throws Exception {
        withoutLocation();
        DwApp main = returningDriver(null);
        PermissionLockoutFragment lockout = MainScreen.fragment(main, PermissionLockoutFragment.class);
        assertEquals("PermissionsLockout", lockout.getTag());
        // its button opens the app's settings, where the driver allows location again
        lockout.requireView().findViewById(com.talvario.drivewell.R.id.fix_it_button_id).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        controller.pause().resume();
        // the dashboard on its tabs, or what it opens over itself: the one-time vehicle-class prompt, or a returning
        // driver's safety reminder (due at the class's noon)
        FeatureSession.await(() -> List.of("TabFragment", "VehicleClassFragment", "SafetyReminderFragment").contains(main.getCurrentFragmentTag()));
    }

    @Test
    public void driverWhoseTrialIsOverGetsTrialExpiredFromTheDashboard() throws Exception {
        withoutLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        DwApp main = returningDriver(iso(-2));
        // every screen the app opens from here (the dashboard may open further screens over it)
        List<Fragment> opened = new CopyOnWriteArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                opened.add(f);
            }
        }, true);
        main.showFragment("TabFragment");
        TrialExpiredFragment trial = (TrialExpiredFragment) FeatureSession.await(() -> opened.stream()
                .filter(f -> f instanceof TrialExpiredFragment && f.isResumed()).findFirst().orElse(null));
        // the lockout's one way on is to contact the app's support
        trial.requireView().findViewById(com.talvario.drivewell.R.id.button_contact_us).performClick();
        MainScreen.fragment(main, ContactUsByEmailFragment.class);
        // Back returns to the lockout, alone (the safety reminder that was due too is not under it); Up leaves the app
        main.onBackPressed();
        MainScreen.fragment(main, TrialExpiredFragment.class);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        MainScreen.up(main);
        assertTrue(main.isFinishing());
    }
}
