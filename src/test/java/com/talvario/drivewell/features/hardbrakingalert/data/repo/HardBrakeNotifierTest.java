package com.talvario.drivewell.features.hardbrakingalert.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager;
import com.talvario.sdk.hardbrake.HardBrakeEvent;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Hard-braking audio alerts: a hard brake from the SDK plays the alert (the device's notification
 * sound), stores when, and schedules the one-time opt-out notification; a driver who turned the
 * alerts off hears nothing; the opt-out notification leads to the alert settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HardBrakeNotifierTest {
    private static final BackendServer backend = new BackendServer();
    private Application app;
    private HardBrakeDataStoreManager store;

    /** The opt-out notification's texts are marketing materials from the server. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"HBA.OptOutTitle\":{\"text\":\"Hard-braking alerts\"},"
                + "\"HBA.OptOutBody\":{\"text\":\"You can turn the alerts off in the settings.\"}}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = HardBrakeDataStoreManager.get(app);
        // the alert sound as the device has it: 100 ms long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Lets the main looper's clock run (the player's playback) until the condition holds. */
    private static void playUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void hardBrakePlaysTheAlertUnlessTheDriverTurnedAlertsOff() throws Exception {
        run((s, c) -> store.updateOptOutPreference(false, c));
        long before = (Long) run((s, c) -> store.getHBALastExecutedTime(c));

        // alerts turned off in the settings: nothing plays, nothing is stored
        run((s, c) -> store.updateHardBrakeUserPreference(false, c));
        HardBrakeNotifier.get(app).onHardBrake(new HardBrakeEvent(new Date(), "trip-1-brake-1"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, (long) (Long) run((s, c) -> store.getHBALastExecutedTime(c)));
        assertFalse((Boolean) run((s, c) -> store.getOptOutPreference(c)));

        // alerts on: the alert plays to its end, and only then the opt-out notification is scheduled, once
        run((s, c) -> store.updateHardBrakeUserPreference(true, c));
        HardBrakeNotifier.get(app).onHardBrake(new HardBrakeEvent(new Date(), "trip-1-brake-2"));
        playUntil(() -> (Boolean) run((s, c) -> store.getOptOutPreference(c)));
        assertTrue((Long) run((s, c) -> store.getHBALastExecutedTime(c)) > before);
    }

    @Test
    public void optOutNotificationOpensTheAudioAlertSettings() throws Exception {
        MarketingMaterialsManager.get(app).fetchOnBackgroundThread();
        new OptOutReceiver().onReceive(app, new Intent());

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(51);
        assertEquals("Hard-braking alerts", shadowOf(notification).getContentTitle());
        assertEquals("You can turn the alerts off in the settings.", shadowOf(notification).getContentText());
        assertTrue(shadowOf(notification.contentIntent).getSavedIntent().getBooleanExtra("showAudioAlertFragment", false));
    }
}
