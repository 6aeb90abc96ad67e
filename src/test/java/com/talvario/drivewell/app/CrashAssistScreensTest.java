package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.impact.ImpactActivity;
import com.talvario.drivewell.app.impact.ImpactReceiver;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.sdk.PassThruRequester;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Crash detection's response screen and crash assist's screens for a signed-in driver on DwApp, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashAssistScreensTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // This HTML is served as the crash assist requirements text; the second test expects it
        // unchanged in the web view.
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"CRASH_ASSIST_REQUIREMENTS_ANDROID\":{\"text\":\"<p>Keep location on</p>\"}}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void verifiedImpactOpensTheResponseScreenAndTheAnswerReachesTheBackend() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // WorkManager that runs delayed work when the test says its delay is over
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new androidx.work.Configuration.Builder().build());
        // Signs a driver in and shows the dashboard; the other test signs in a different number.
        DwApp main = MainScreen.show(backend, "+15550191", "DashboardFragment");
        // the phone reports an impact alert; the server verifies it and sends it back as the app's impact
        assertEquals(200, PassThruRequester.get(app).synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, "/mobile/v3/impact_alert",
                null, null, "{\"sequence\":1,\"impact_source\":\"phone\"}", false).httpCode);
        // Takes the alert stored by the post above, the only one this test creates.
        JsonObject alert = backend.store().crashAlerts().values().iterator().next();
        // Builds the impact as the server would send it back: the alert's own id and user id,
        // intensity 3, the current UTC time, a location and cmt_verified true.
        String impact = "{\"id\":" + alert.get("id").getAsLong() + ",\"user_id\":" + alert.get("user_id").getAsLong() + ",\"intensity\":3,"
                + "\"crash_datetime\":\"" + DateTime.now(DateTimeZone.UTC) + "\",\"crash_location\":{\"lat\":45.76,\"lon\":4.84},\"cmt_verified\":true}";
        // setPackage limits the broadcast to this app's receivers; the JSON goes in the extra that
        // ImpactReceiver reads.
        app.sendBroadcast(new Intent(ImpactReceiver.ACTION_IMPACT_DETECTED).setPackage(app.getPackageName())
                .putExtra("com.talvario.extra.EXTRA_IMPACT_JSON", impact));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for a notification whose title is the impact_detected string.
        FeatureSession.await(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> app.getString(R.string.impact_detected).equals(n.extras.getString(Notification.EXTRA_TITLE))));
        // Yields the intent only when it starts ImpactActivity and null otherwise;
        // getNextStartedActivity removes each intent it returns.
        Intent opened = FeatureSession.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next == null || !ImpactActivity.class.getName().equals(next.getComponent().getClassName()) ? null : next;
        });

        // Robolectric only records the start, so the recorded intent is used to build and run
        // ImpactActivity here.
        ImpactActivity screen = Robolectric.buildActivity(ImpactActivity.class, opened).setup().get();
        // Waits until the answer buttons have been inflated.
        View yes = FeatureSession.await(() -> screen.findViewById(R.id.yes_button));
        String texts = MainScreen.texts(screen.getWindow().getDecorView());
        // Checks that the question and both answers are shown; the collected texts become the
        // failure message.
        assertTrue(texts, texts.contains("[" + app.getString(R.string.impact_question) + "]") && texts.contains("[Yes]") && texts.contains("[No]"));
        screenshot(screen, "impact-detected");
        yes.performClick();
        // The close button appears once the answer has been taken.
        FeatureSession.await(() -> screen.findViewById(R.id.response_close_button));
        screenshot(screen, "impact-answered-yes");

        // the verification goes out 15 s later and the backend's crash alert holds the driver's answer
        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosByTag(alert.get("id").getAsString()).get()) {
            // The work is found by the alert id tag. Both calls are needed, since work whose
            // constraints or initial delay are unmet stays queued.
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
            WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.getId());
        }
        // The backend adds user_verified to the same stored alert object, so the wait can poll it
        // directly.
        FeatureSession.await(() -> alert.has("user_verified"));
        assertTrue(alert.get("user_verified").getAsBoolean());
    }

    @Test
    public void crashAssistTabLeadsToTheRequirements() throws Exception {
        DwApp main = MainScreen.show(backend, "+15550192", "CrashAssistFragment");
        CrashAssistFragment tab = MainScreen.fragment(main, CrashAssistFragment.class);
        // The rows may not exist yet when the tab first appears, hence the polling below.
        ListView list = tab.getView().findViewById(R.id.list);
        String requirements = main.getString(R.string.crash_detection_requirements);
        // Polls until some row shows the requirements title as a whole text, then returns that
        // row.
        View row = FeatureSession.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (MainScreen.texts(list.getChildAt(i)).contains("[" + requirements + "]")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
        screenshot(main, "crash-assist-tab");
        // The row's more_layout opens CrashRequirementsFragment.
        row.findViewById(R.id.more_layout).performClick();
        CrashRequirementsFragment shown = MainScreen.fragment(main, CrashRequirementsFragment.class);
        WebView text = shown.getView().findViewById(R.id.crab_requirements_text);
        // The HTML served in the class setup must reach the web view unchanged.
        assertEquals("<p>Keep location on</p>", shadowOf(text).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Idles the main looper once, then draws the window. A view not yet laid out has width 0, so
     * the bitmap is at least 320 by 480. The file is named after the screen and is overwritten on
     * each run.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 320), Math.max(root.getHeight(), 480), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
