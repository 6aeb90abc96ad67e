package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The program's start, as a new user meets it: the backend stand-in, the real Application, the
 * launcher activity SplashActivity, the main activity it starts (DwApp) and the onboarding screens a
 * new user taps through (welcome, registration, the permission screens and the lockouts they lead to,
 * up to the dashboard). A screenshot of each screen goes
 * to target/screens/. The README's start command runs this class alone.
 * Real pixels need Robolectric's native graphics ({@code -Drobolectric.graphicsMode=NATIVE}), which
 * run on x86-64 and on Arm.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Buttons that move a new user on, in the order they are tried on each screen. */
    private static final String[] NEXT_BUTTONS = {"register", "reg_submit_button", "continue_button",
            "fragment_register_policy_continue_button", "tutorial_skip_button"};

    private static final BackendServer backend = new BackendServer();
    private final List<String> screens = new ArrayList<>();
    private final Set<String> fragmentsSeen = new HashSet<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private int shots;

    /** Runs before the Application is created, so the SDK reads the stand-in's endpoint from the start. */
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
    public void startsAtSplashAndLeadsOn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DwApplication);
        Activity screen = start(Robolectric.buildActivity(SplashActivity.class));
        screenshot(screen, "start");

        // The splash fetches the client configuration (from the backend stand-in) and then starts
        // the main activity; a failed start finishes it with an error toast instead.
        Intent main = nextStarted(screen);
        assertNotNull("SplashActivity started no activity", main);
        assertEquals(DwApp.class.getName(), main.getComponent().getClassName());

        for (int step = 0; step < 6 && main != null; step++) {
            Class<? extends Activity> cls = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
            screen = start(Robolectric.buildActivity(cls, main));
            screenshot(screen, "start");
            main = tapThrough(screen);
        }

        // A new user lands on the welcome screen of the main activity.
        assertTrue("no welcome screen in " + screens, fragmentsSeen.contains(WelcomeFragment.class.getName()));
        // Its register button leads on to another screen (the registration form).
        assertTrue("the welcome screen led nowhere: " + screens, fragmentsSeen.size() >= 2);

        // The new driver goes on through the permission screens as the app leads: allows location
        // while the app is in use, refuses motion, allows nearby devices and notifications.
        DwApp app = (DwApp) screen;
        ActivityController<? extends Activity> appScreen = started.get(started.size() - 1);
        tap(app, RequestAllLocationPermissionsFragment.class, R.id.permission_primer_next);
        answer(app, appScreen, true);
        tap(app, RequestActivityRecognitionPermissionFragment.class, R.id.activity_permission_continue_button);
        answer(app, appScreen, false);
        tap(app, OnboardingBluetoothPermissionFragment.class, R.id.permission_continue);
        answer(app, appScreen, true);
        tap(app, OnboardingNotificationsPermissionFragment.class, R.id.permission_continue);
        answer(app, appScreen, true);

        // Location all the time and motion are missing: the combined lockout holds the app and its
        // button opens the app's settings, where the driver allows location all the time only.
        tap(app, PermissionLockoutFragment.class, R.id.fix_it_button_id);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        appScreen.pause().resume();
        // back in the app, the motion lockout holds on; the driver allows motion in the settings too
        TextView details = MainScreen.fragment(app, PermissionLockoutFragment.class).requireView().findViewById(R.id.description);
        assertEquals(app.getString(R.string.permission_lockout_permission_motion, app.getString(R.string.app_name), app.getString(R.string.your)),
                details.getText().toString());
        tap(app, PermissionLockoutFragment.class, R.id.fix_it_button_id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        appScreen.pause().resume();
        // Bluetooth is off: its lockout's button asks the system to turn it on
        tap(app, DismissibleLockoutFragment.class, R.id.fix_button);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // with nothing left missing, the app leads on to the dashboard
        List<Fragment> opened = new CopyOnWriteArrayList<>();
        app.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                opened.add(f);
            }
        }, true);
        appScreen.pause().resume();
        FeatureSession.await(() -> opened.stream().anyMatch(f -> f instanceof DashboardFragment));
        screenshot(app, "shown");
    }

    /** Taps a button of the shown screen of that type (after a screenshot of the screen). */
    private void tap(DwApp app, Class<? extends Fragment> screen, int button) throws Exception {
        View view = MainScreen.fragment(app, screen).requireView().findViewById(button);
        screenshot(app, "shown");
        view.performClick();
    }

    /** The driver answers the system's permission dialog; the app's screen resumes after it. */
    private static void answer(DwApp main, ActivityController<? extends Activity> controller, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        controller.pause().resume();
    }

    private Activity start(ActivityController<? extends Activity> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    /** Ends the activities as the system would, so none stays registered on the SDK's bus for later test classes. */
    @After
    public void endActivities() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Taps the first visible "next" button of each screen, a few screens deep; returns a started activity. */
    private Intent tapThrough(Activity activity) throws Exception {
        for (int taps = 0; taps < 4 && !activity.isFinishing(); taps++) {
            Intent started = nextStarted(activity);
            if (started != null) {
                return started;
            }
            fillIn(activity.getWindow().getDecorView());
            View button = findNextButton(activity);
            if (button == null) {
                return null;
            }
            String name = activity.getResources().getResourceEntryName(button.getId());
            button.performClick();
            screenshot(activity, name);
        }
        return nextStarted(activity);
    }

    /** Types into each empty field a new user sees: an e-mail address where one is asked, else a name. */
    private static void fillIn(View v) {
        if (v instanceof EditText && v.isShown() && ((EditText) v).length() == 0) {
            boolean email = (((EditText) v).getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            ((EditText) v).setText(email ? "new.driver@example.org" : "Alex");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                fillIn(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private View findNextButton(Activity activity) {
        for (String name : NEXT_BUTTONS) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view != null && view.isShown() && view.isEnabled()) {
                return view;
            }
        }
        return null;
    }

    private Intent nextStarted(Activity activity) throws InterruptedException {
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void settle() throws InterruptedException {
        // PAUSED looper mode: AsyncTask and Rx work run on real threads and post back to the main
        // looper, so the main looper is idled a few times while they finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Names a screen by its activity and its topmost visible fragment. */
    private String screenName(Activity activity) {
        String name = activity.getClass().getSimpleName();
        String top = name;
        if (activity instanceof FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    fragmentsSeen.add(f.getClass().getName());
                    top = name + "-" + f.getClass().getSimpleName();
                }
            }
        }
        return top;
    }

    private void screenshot(Activity activity, String after) throws Exception {
        settle();
        String name = screenName(activity);
        screens.add(name);
        View root = activity.getWindow().getDecorView().getRootView();
        int w = Math.max(root.getWidth(), 320), h = Math.max(root.getHeight(), 480);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s-after-%s.png", ++shots, name, after));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
