/*
 * Feeds push messages to the app's push service as the messaging library delivers them and checks
 * the notifications, WorkManager work and activities that follow. A NEW_RESULTS push posts a
 * notification and enqueues the unique FetchNewResultsWorker work. An empty command still shows as
 * an ordinary notification. The notification receiver opens a target URL in a view intent. With no
 * URL it falls back to the app's main activity and the named fragment, and for a dismissal it
 * starts nothing. One test signs in on the main screen and taps two notifications to see each open
 * its own screen.
 */
package com.talvario.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import backend.BackendCalls;

import com.google.firebase.messaging.RemoteMessage;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwNotificationHelper;
import com.talvario.drivewell.app.DwPushMessageIntentService;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages as the app's push service gets them, and the actions on their notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Runs once for the class, before the app is created for any test.
        BackendCalls.pointAppAtStandIn();
    }

    @Test
    public void newResultsPushIsShownAndFetchesTheResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DwPushMessageIntentService service = Robolectric.buildService(DwPushMessageIntentService.class).create().get();
        // Called directly on the built service, so the push needs no messaging connection.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey("NEW_RESULTS")
                .addData("custom_text", "Your trip is scored").build());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Looked up by its unique name: exactly one fetch is enqueued for the push.
        List<WorkInfo> fetch = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FetchNewResultsWorker").get();
        assertEquals(1, fetch.size());
    }

    @Test
    public void pushWithAnEmptyCommandIsShownAsAnOrdinaryPush() {
        Application app = RuntimeEnvironment.getApplication();
        DwPushMessageIntentService service = Robolectric.buildService(DwPushMessageIntentService.class).create().get();
        // The empty cmt_command is expected not to be treated as a command; the push still shows.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey("NEW_RESULTS")
                .addData("cmt_command", "").addData("custom_text", "Your trip is scored").build());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void eachOfTwoTappedNotificationsOpensTheScreenItNames() throws Exception {
        // Server calls started for this test only, and stopped in the finally block.
        BackendCalls calls = new BackendCalls().start();
        // no eco score: its one-time vehicle-class prompt would come over the trips tab
        calls.server.store().mobileConfiguration.put("Eco score mobile config", "{\"enabled\":false}");
        try {
            // Signs in and shows the main screen on the dashboard before the pushes arrive.
            MainScreen.show(calls.server, "+15550193", "DashboardFragment");
            Application app = RuntimeEnvironment.getApplication();
            DwPushMessageIntentService service = Robolectric.buildService(DwPushMessageIntentService.class).create().get();
            // a badge push, then a NEW_RESULTS push while the badge's notification still shows
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                    .addData("custom_text", "You earned a badge").addData("target_view", "achievements").build());
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey("NEW_RESULTS")
                    .addData("custom_text", "Your trip is scored").addData("target_view", "triplist").build());

            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The results notification is found by its fixed id, NOTE_ID_NEW_RESULTS.
            Notification results = shadowOf(notifications).getNotification(PushMessage.NOTE_ID_NEW_RESULTS);
            // The badge's notification is taken as the first shown one that is not the results
            // notification.
            Notification badge = shadowOf(notifications).getAllNotifications().stream().filter(n -> n != results).findFirst().get();
            // the badge's opens the achievements
            MainScreen.fragment(open(badge), com.talvario.drivewell.app.AchievementsFragment.class);
            // the results' opens the tabs, on the Trips tab
            DwApp main = open(results);
            // Waits until the activity reports TabFragment as its current fragment before looking
            // inside it.
            FeatureSession.await(() -> "TabFragment".equals(main.getCurrentFragmentTag()));
            android.view.View tabs = MainScreen.fragment(main, com.talvario.drivewell.app.TabFragment.class).requireView();
            // Waits until the view pager's current page is index 1.
            FeatureSession.await(() -> ((androidx.viewpager.widget.ViewPager) tabs.findViewById(com.talvario.drivewell.R.id.viewpager)).getCurrentItem() == 1);
        } finally {
            calls.stop();
        }
    }

    /** The main activity as a tap on the notification starts it (the last of its intents). */
    private static DwApp open(Notification shown) {
        // The content intent holds a stack of intents; the last one is the activity a tap brings
        // to the front, and the earlier ones lie behind it.
        Intent[] opens = shadowOf(shown.contentIntent).getSavedIntents();
        // setup() takes the activity through create, start and resume, so its fragments are in
        // place for the checks.
        return Robolectric.buildActivity(DwApp.class, opens[opens.length - 1]).setup().get();
    }

    @Test
    public void openedNotificationWithoutUrlOpensTheMainScreenTheAppNamed() {
        Application app = RuntimeEnvironment.getApplication();
        new DwNotificationHelper(app); // the app's notification helper names its main screen
        Bundle extras = new Bundle();
        // The extra's value names the fragment the main screen should show.
        extras.putString("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION", "TripListFragment");
        new PushNotificationActionReceiver().onReceive(app, new Intent(PushNotificationActionReceiver.ACTION_PUSH_NOTIFICATION_OPENED)
                .putExtra(PushNotificationActionReceiver.BUNDLE_EXTRA_KEY, extras));
        // Takes the next activity start that the receiver asked for.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(DwApp.class.getName(), shown.getComponent().getClassName());
        assertEquals("TripListFragment", shown.getStringExtra("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION"));
    }

    @Test
    public void openedNotificationShowsItsTargetAndADismissedOneNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent dismissed = new Intent(PushNotificationActionReceiver.ACTION_PUSH_NOTIFICATION_DISMISSED)
                .putExtra(PushNotificationActionReceiver.TARGET_URL_KEY, "https://example.com/trips");
        new PushNotificationActionReceiver().onReceive(app, dismissed);
        // A dismissed notification starts nothing, even though it carries a URL.
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent opened = new Intent(PushNotificationActionReceiver.ACTION_PUSH_NOTIFICATION_OPENED)
                .putExtra(PushNotificationActionReceiver.TARGET_URL_KEY, "https://example.com/trips");
        new PushNotificationActionReceiver().onReceive(app, opened);
        Intent shown = shadowOf(app).getNextStartedActivity();
        // An opened notification with a URL becomes a view intent for that URL, not a start of the
        // main activity.
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        assertEquals(Uri.parse("https://example.com/trips"), shown.getData());
    }
}
