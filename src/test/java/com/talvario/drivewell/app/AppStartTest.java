package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
 * The program's start, as a new user meets it: the backend stand-in, the real Application, the
 * launcher activity SplashActivity, the main activity it starts (DwApp) and the onboarding screens a
 * new user taps through (welcome, registration, terms, tutorial). A screenshot of each screen goes
 * to target/screens/. The README's start command runs this class alone.
 * Real pixels need Robolectric's native graphics ({@code -Drobolectric.graphicsMode=NATIVE}), which
 * ships for x86_64 Linux, macOS and Windows only; elsewhere (aarch64 Linux) the legacy mode runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Buttons that move a new user on, in the order they are tried on each screen. */
    private static final String[] NEXT_BUTTONS = {"register", "continue_button",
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
