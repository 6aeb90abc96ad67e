package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.features.FeatureSession;

import org.joda.time.DateTimeUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The boot notifications of a signed-in driver whose app is not exempt from battery optimisation: BootReceiver
 * started by the boot and by the alarms it schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private static final BackendServer backend = new BackendServer();
    private static final long HOUR = 3_600_000L;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The app's user configuration as the backend serves it now. */
    private static void fetchConfiguration() {
        DwApplication.mClientConfigManager.setActiveConfiguration(DwApplication.mClientConfigManager
                .getProvider(ConfigType.USER_CONFIG).fetchConfiguration());
    }

    /** The system fires the alarm that BootReceiver scheduled for the action (the app's clock, Joda's, hours on). */
    private static void alarm(String action, long hoursLater) {
        DateTimeUtils.setCurrentMillisOffset(hoursLater * HOUR);
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.operation != null && action.equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                alarms.fireAlarm(a);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(ShadowNotificationManager notifications, int id) {
        Notification n = notifications.getNotification(id);
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void signedInDriverGetsTheBatteryNoticeAgainAfterItsIntervalAndTheAutoResetNoticeWhenConfigured() throws Exception {
        DwApplication app = (DwApplication) RuntimeEnvironment.getApplication();
        FeatureSession.signIn(backend, "+15550460001");
        fetchConfiguration();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        alarm("BATTERY_OPTIMIZATION", 0);
        assertEquals("Trips may not be recorded", title(notifications, BootReceiver.BATTERY_NOTIFICATION));
        // the driver swipes it away; an hour later it does not come back, a day (the interval's 24 hours) later it does
        manager.cancel(BootReceiver.BATTERY_NOTIFICATION);
        alarm("BATTERY_OPTIMIZATION", 1);
        assertNull(title(notifications, BootReceiver.BATTERY_NOTIFICATION));
        alarm("BATTERY_OPTIMIZATION", 24);
        assertEquals("Trips may not be recorded", title(notifications, BootReceiver.BATTERY_NOTIFICATION));

        // no auto-reset notice until the backend's configuration turns app_whitelist_workaround on
        alarm("AUTO_RESET", 24);
        assertNull(title(notifications, BootReceiver.AUTO_RESET_NOTIFICATION));
        backend.store().mobileConfiguration.put(app.getString(R.string.app_whitelist_workaround), "true");
        fetchConfiguration();
        alarm("AUTO_RESET", 48);
        assertEquals("Permissions may be removed", title(notifications, BootReceiver.AUTO_RESET_NOTIFICATION));
    }
}
